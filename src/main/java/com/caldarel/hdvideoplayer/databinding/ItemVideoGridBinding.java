/*
 * Keeps direct references to the nine views of the item_video_grid layout and offers static
 * factories that either inflate that layout or wrap a view tree that already exists. Each overload
 * without a component fills in DataBindingUtil's default component and forwards. The
 * component-taking overloads hand the layout resource to ViewDataBinding, which creates the
 * concrete binding class for it. Subclasses supply every view through the protected constructor,
 * so the public view fields cannot change after construction.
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

public abstract class ItemVideoGridBinding extends ViewDataBinding {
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

  /**
   * Only stores the views it is given. _localFieldCount is passed to ViewDataBinding unchanged;
   * the subclass in this package passes 0.
   */
  protected ItemVideoGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, TextView date, ImageView imageView, CardView mainImage, TextView name,
      TextView size, TextView time, ImageView videoMenu, View view) {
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
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered through DataBindingUtil and is null when none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters for the inflated root. When attachToRoot is true it
    // also becomes the root's parent, and the returned binding's root is then already in that
    // container.
    return ViewDataBinding.<ItemVideoGridBinding>inflateInternal(inflater, R.layout.item_video_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a root that sits outside any view tree, so
    // the caller must add it to a container.
    return ViewDataBinding.<ItemVideoGridBinding>inflateInternal(inflater, R.layout.item_video_grid, null, false, component);
  }

  public static ItemVideoGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id resolves to a subclass of this type. The view must have
    // been inflated from item_video_grid for the lookup by that id to match.
    return (ItemVideoGridBinding)bind(component, view, R.layout.item_video_grid);
  }
}
