/*
 * Base type for the single-playlist audio screen binding, holding seven view references: three
 * image buttons, a playlist name, a play-all label, a video count and a list. The static inflate
 * and bind overloads share one path: the short forms fetch the default DataBindingComponent, and
 * the deprecated forms pass a given component to inflateInternal or the inherited bind, always
 * with R.layout.fragment_single_play_list_audio. The protected constructor only stores views that
 * a concrete subclass has already located.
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

/**
 * Abstract because view lookup is left to a subclass; callers obtain instances through inflate or
 * bind.
 */
public abstract class FragmentSinglePlayListAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPlaylist;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icShuffle;

  @NonNull
  public final TextView playlistname;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final RecyclerView videoRv;

  @NonNull
  public final TextView videocount;

  /**
   * _localFieldCount is forwarded unchanged; the seven views are assigned to the final fields as
   * given.
   */
  protected FragmentSinglePlayListAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addPlaylist, ImageView back, ImageView icShuffle,
      TextView playlistname, TextView tvPlayAll, RecyclerView videoRv, TextView videocount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylist = addPlaylist;
    this.back = back;
    this.icShuffle = icShuffle;
    this.playlistname = playlistname;
    this.tvPlayAll = tvPlayAll;
    this.videoRv = videoRv;
    this.videocount = videocount;
  }

  @NonNull
  public static FragmentSinglePlayListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSinglePlayListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_single_play_list_audio under the
    // given parent.
    return ViewDataBinding.<FragmentSinglePlayListAudioBinding>inflateInternal(inflater, R.layout.fragment_single_play_list_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSinglePlayListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSinglePlayListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentSinglePlayListAudioBinding>inflateInternal(inflater, R.layout.fragment_single_play_list_audio, null, false, component);
  }

  public static FragmentSinglePlayListAudioBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSinglePlayListAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.fragment_single_play_list_audio.
    return (FragmentSinglePlayListAudioBinding)bind(component, view, R.layout.fragment_single_play_list_audio);
  }
}
