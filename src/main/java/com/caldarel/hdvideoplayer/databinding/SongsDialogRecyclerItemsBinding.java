/*
 * Gives typed access to the views of the songs_dialog_recycler_items layout: an ImageView, a title
 * TextView and an artist TextView inside the songData ConstraintLayout. There are two ways to get
 * an instance. The inflate overloads create the layout from XML, and the bind overloads wrap a
 * view that is already inflated. Each short overload fills in DataBindingUtil's default component
 * and forwards to the overload that takes a component. The view fields are final and set once in
 * the constructor, so a subclass must resolve and cast every view before calling it.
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

public abstract class SongsDialogRecyclerItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView songArtistName;

  @NonNull
  public final ConstraintLayout songData;

  @NonNull
  public final TextView songTitle;

  /**
   * Only a subclass can build this. It passes views already cast to the parameter types, and
   * _localFieldCount is the number of observable fields it tracks, which is zero in the concrete
   * binding.
   */
  protected SongsDialogRecyclerItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView songArtistName, ConstraintLayout songData,
      TextView songTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.songArtistName = songArtistName;
    this.songData = songData;
    this.songTitle = songTitle;
  }

  @NonNull
  public static SongsDialogRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SongsDialogRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which XML is read. Any id the layout drops or renames must also
    // change in the subclass's id table.
    return ViewDataBinding.<SongsDialogRecyclerItemsBinding>inflateInternal(inflater, R.layout.songs_dialog_recycler_items, root, attachToRoot, component);
  }

  @NonNull
  public static SongsDialogRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nothing, so the layout's top view gets no parent
    // LayoutParams until the caller adds it to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SongsDialogRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SongsDialogRecyclerItemsBinding>inflateInternal(inflater, R.layout.songs_dialog_recycler_items, null, false, component);
  }

  public static SongsDialogRecyclerItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SongsDialogRecyclerItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on the view, or builds one. The cast assumes the view was
    // inflated from songs_dialog_recycler_items.
    return (SongsDialogRecyclerItemsBinding)bind(component, view, R.layout.songs_dialog_recycler_items);
  }
}
