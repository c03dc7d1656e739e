/*
 * Declares the data-binding type for a favourite song row, exposing an anchor view, artwork, title
 * and artist text, an options icon, and two nested layouts. The inflate and bind overloads add the
 * default component when none is given. They then route to ViewDataBinding's inflateInternal or
 * bind with the row layout id. Those calls produce the concrete subclass, which fills these fields
 * from the views it maps.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;

public abstract class FavouriteRecyclerItemsBinding extends ViewDataBinding {
  /**
   * A plain View with no content type, so callers can use it only for its position or size, for
   * example as a popup anchor.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView songArtistName;

  @NonNull
  public final ConstraintLayout songData;

  @NonNull
  public final ImageView songOptions;

  @NonNull
  public final TextView songTitle;

  /**
   * Subclasses pass the views in this exact order. The Impl class reads each one from a fixed slot
   * of its mapped array.
   */
  protected FavouriteRecyclerItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, ShapeableImageView imageView, ConstraintLayout layout,
      TextView songArtistName, ConstraintLayout songData, ImageView songOptions,
      TextView songTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.imageView = imageView;
    this.layout = layout;
    this.songArtistName = songArtistName;
    this.songData = songData;
    this.songOptions = songOptions;
    this.songTitle = songTitle;
  }

  @NonNull
  public static FavouriteRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row its list's layout params without
    // adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument selects the return type. The layout id tells the data-binding library
    // which concrete binding to create.
    return ViewDataBinding.<FavouriteRecyclerItemsBinding>inflateInternal(inflater, R.layout.favourite_recycler_items, root, attachToRoot, component);
  }

  @NonNull
  public static FavouriteRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavouriteRecyclerItemsBinding>inflateInternal(inflater, R.layout.favourite_recycler_items, null, false, component);
  }

  @NonNull
  public static FavouriteRecyclerItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteRecyclerItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from favourite_recycler_items. For any other layout,
    // the inherited bind yields a different binding type.
    return (FavouriteRecyclerItemsBinding)bind(component, view, R.layout.favourite_recycler_items);
  }
}
