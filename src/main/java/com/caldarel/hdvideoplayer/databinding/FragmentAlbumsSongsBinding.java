/*
 * Declares the typed view holder for the fragment_albums_songs layout: seven non-null view fields
 * set once by the protected constructor, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload in
 * ViewDataBinding.bind, so the concrete subclass that fills the fields is chosen by the data
 * binding library rather than by callers. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAlbumsSongsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView albumCover;

  @NonNull
  public final ImageView albumView;

  @NonNull
  public final RecyclerView albumsTracksRecyclerView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumSongsDuration;

  @NonNull
  public final ImageView vectorBack;

  /**
   * Subclasses pass views already cast from their slot array; this constructor only stores them,
   * so each final field is set once per binding.
   */
  protected FragmentAlbumsSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView albumCover, ImageView albumView, RecyclerView albumsTracksRecyclerView,
      ImageView playImage, TextView tvAlbumName, TextView tvAlbumSongsDuration,
      ImageView vectorBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCover = albumCover;
    this.albumView = albumView;
    this.albumsTracksRecyclerView = albumsTracksRecyclerView;
    this.playImage = playImage;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumSongsDuration = tvAlbumSongsDuration;
    this.vectorBack = vectorBack;
  }

  @NonNull
  public static FragmentAlbumsSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; when attachToRoot is true
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumsSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumsSongsBinding>inflateInternal(inflater, R.layout.fragment_albums_songs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumsSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumsSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumsSongsBinding>inflateInternal(inflater, R.layout.fragment_albums_songs, null, false, component);
  }

  @NonNull
  public static FragmentAlbumsSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumsSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for this layout from the existing
    // view tree; the result is cast to this type.
    return (FragmentAlbumsSongsBinding)bind(component, view, R.layout.fragment_albums_songs);
  }
}
