/*
 * Exposes the song_details_dialog layout as sixteen TextView fields. Plainly named ones such as
 * album, artist and path sit alongside tv-prefixed ones such as tvAlbum and tvArtist, plus btnOk
 * and tvEditTrack. Callers inflate the layout or bind an existing view through the static methods,
 * which route to ViewDataBinding with R.layout.song_details_dialog. Overloads without a component
 * use the default DataBindingComponent.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class SongDetailsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView album;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvDateAdded;

  @NonNull
  public final TextView tvEditTrack;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * All sixteen parameters share the type TextView, so the compiler cannot catch a swapped
   * argument. A subclass must pass them in exactly this alphabetical order, for example album
   * before artist and tvTime before tvTitle.
   */
  protected SongDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView album, TextView artist, TextView btnOk, TextView date, TextView path, TextView size,
      TextView time, TextView title, TextView tvAlbum, TextView tvArtist, TextView tvDateAdded,
      TextView tvEditTrack, TextView tvPath, TextView tvSize, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.artist = artist;
    this.btnOk = btnOk;
    this.date = date;
    this.path = path;
    this.size = size;
    this.time = time;
    this.title = title;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvDateAdded = tvDateAdded;
    this.tvEditTrack = tvEditTrack;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<SongDetailsDialogBinding>inflateInternal(inflater, R.layout.song_details_dialog, null, false, component);
  }

  @NonNull
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload delegates here. When attachToRoot is true, the inflated view is
    // added to root.
    return ViewDataBinding.<SongDetailsDialogBinding>inflateInternal(inflater, R.layout.song_details_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from song_details_dialog. No new views are created.
   */
  @NonNull
  public static SongDetailsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SongDetailsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SongDetailsDialogBinding)bind(component, view, R.layout.song_details_dialog);
  }
}
