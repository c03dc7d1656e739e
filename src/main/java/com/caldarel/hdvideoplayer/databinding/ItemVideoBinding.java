/*
 * Declares typed view references for the item_video layout and the static entry points that
 * produce them. Each inflate overload inflates R.layout.item_video through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view already inflated from that
 * layout. The overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated Object-typed variants, so every path ends in one of two library
 * calls. Subclasses pass the nine located views to the constructor, which stores them in final
 * fields.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mainImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView videoMenu;

  @NonNull
  public final View view;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, TextView date, ImageView imageView, CardView mainImage, TextView name,
      TextView size, TextView time, ImageView videoMenu, View view) {
    // The local field count sizes the base class's table of observed objects; ItemVideoBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.date = date;
    this.imageView = imageView;
    this.mainImage = mainImage;
    this.name = name;
    this.size = size;
    this.time = time;
    this.videoMenu = videoMenu;
    this.view = view;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout_ attributes on the XML root are not
    // turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the library build the binding for item_video, and the cast to
    // this type relies on that id.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
