/*
 * Gives typed access to eight views of the fragment_artist_songs layout, including a
 * ShapeableImageView, a RecyclerView and an AdView. It offers static factories that inflate that
 * layout or bind to a view already inflated from it. The component-free factories take
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.fragment_artist_songs to ViewDataBinding to create the concrete subclass. The
 * constructor only stores the views it receives, and the final fields are never reassigned.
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

import com.google.android.gms.ads.AdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentArtistSongsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ShapeableImageView artistCover;

  @NonNull
  public final ImageView artistView;

  @NonNull
  public final RecyclerView artistsTracksRecyclerView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView tvAlbumSongsDuration;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final ImageView vectorBack;

  /**
   * The views arrive in the alphabetical order of the field names, from adView to vectorBack. A
   * subclass must keep that order, because fields of the same type, such as the four ImageViews,
   * would otherwise be silently swapped.
   */
  protected FragmentArtistSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ShapeableImageView artistCover, ImageView artistView,
      RecyclerView artistsTracksRecyclerView, ImageView playImage,
      TextView tvAlbumSongsDuration, TextView tvArtistName, ImageView vectorBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.artistCover = artistCover;
    this.artistView = artistView;
    this.artistsTracksRecyclerView = artistsTracksRecyclerView;
    this.playImage = playImage;
    this.tvAlbumSongsDuration = tvAlbumSongsDuration;
    this.tvArtistName = tvArtistName;
    this.vectorBack = vectorBack;
  }

  @NonNull
  public static FragmentArtistSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so no cast is needed here, unlike in bind
    // below.
    return ViewDataBinding.<FragmentArtistSongsBinding>inflateInternal(inflater, R.layout.fragment_artist_songs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no container layout
    // params.
    return ViewDataBinding.<FragmentArtistSongsBinding>inflateInternal(inflater, R.layout.fragment_artist_songs, null, false, component);
  }

  @NonNull
  public static FragmentArtistSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the concrete class from the layout id and returns a ViewDataBinding,
    // which is why the result is cast.
    return (FragmentArtistSongsBinding)bind(component, view, R.layout.fragment_artist_songs);
  }
}
