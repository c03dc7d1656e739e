/*
 * Wraps the views of the songs_recycler_items layout as typed final fields: an anchor View, an
 * ImageView, title and artist TextViews, a songOptions ImageView and the ConstraintLayout that
 * holds them. Static inflate overloads create the layout, and bind overloads attach to a view
 * already inflated from it. Every overload without a component argument passes DataBindingUtil's
 * default component to the one that takes it. The constructor stores the views it receives, so a
 * subclass must locate them all before calling it.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class SongsRecyclerItemsBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView songArtistName;

  @NonNull
  public final ImageView songOptions;

  @NonNull
  public final TextView songTitle;

  /**
   * Protected so that only a subclass can create it. The subclass supplies each view in this
   * parameter order, and anchorView is typed as a plain View.
   */
  protected SongsRecyclerItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, ImageView imageView, ConstraintLayout layout, TextView songArtistName,
      ImageView songOptions, TextView songTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.imageView = imageView;
    this.layout = layout;
    this.songArtistName = songArtistName;
    this.songOptions = songOptions;
    this.songTitle = songTitle;
  }

  @NonNull
  public static SongsRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SongsRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the songs_recycler_items resource id, so the returned binding's fields always refer
    // to views of that layout.
    return ViewDataBinding.<SongsRecyclerItemsBinding>inflateInternal(inflater, R.layout.songs_recycler_items, root, attachToRoot, component);
  }

  @NonNull
  public static SongsRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SongsRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag make the layout inflate standalone.
    return ViewDataBinding.<SongsRecyclerItemsBinding>inflateInternal(inflater, R.layout.songs_recycler_items, null, false, component);
  }

  public static SongsRecyclerItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SongsRecyclerItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses any binding already tagged on the view or creates one for it. The view must come from
    // songs_recycler_items for the cast to hold.
    return (SongsRecyclerItemsBinding)bind(component, view, R.layout.songs_recycler_items);
  }
}
