/*
 * Exposes the views of the app_header layout through the data-binding base class ViewDataBinding:
 * a back image, a grid image, a SearchView, a sort image and a title TextView. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the app_header id. Both bind overloads end
 * in ViewDataBinding.bind with that same id. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent. The class is abstract, so instances come only from
 * these factories.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class AppHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gridImg;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sortVideos;

  @NonNull
  public final TextView startname;

  /**
   * The component, root view and local field count go to the base class first. The five child
   * views are then stored as final fields for direct access.
   */
  protected AppHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView back, @NonNull ImageView gridImg, @NonNull SearchView searchView,
      @NonNull ImageView sortVideos, @NonNull TextView startname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.gridImg = gridImg;
    this.searchView = searchView;
    this.sortVideos = sortVideos;
    this.startname = startname;
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form, which is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate. The root and attachToRoot
    // values are passed through unchanged.
    return ViewDataBinding.<AppHeaderBinding>inflateInternal(inflater, R.layout.app_header, root, attachToRoot, component);
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the inflated root comes back standalone.
    return ViewDataBinding.<AppHeaderBinding>inflateInternal(inflater, R.layout.app_header, null, false, component);
  }

  public static AppHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The base method returns a general binding type, hence
    // the cast to AppHeaderBinding.
    return (AppHeaderBinding)bind(component, view, R.layout.app_header);
  }
}
