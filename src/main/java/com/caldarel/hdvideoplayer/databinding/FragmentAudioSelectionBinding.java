/*
 * Exposes the three views of fragment_audio_selection that callers need, an ImageView, a
 * RecyclerView and a TextView, as final fields set once by the protected constructor. The static
 * inflate and bind overloads supply DataBindingUtil's default component when none is given. They
 * funnel into ViewDataBinding.inflateInternal or bind with the fragment_audio_selection layout id,
 * so every path returns this type wired to that layout.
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

public abstract class FragmentAudioSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPlaylist;

  /**
   * No adapter or layout manager is set here, and the list shows no items until callers attach
   * both.
   */
  @NonNull
  public final RecyclerView playlistRv;

  @NonNull
  public final TextView tvPlaylist;

  /**
   * Parameters run alphabetically by field name, so a subclass must pass the views in that order.
   */
  protected FragmentAudioSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addPlaylist, RecyclerView playlistRv, TextView tvPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylist = addPlaylist;
    this.playlistRv = playlistRv;
    this.tvPlaylist = tvPlaylist;
  }

  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioSelectionBinding>inflateInternal(inflater, R.layout.fragment_audio_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the new view gets
    // no layout params from a parent until it is added to a container.
    return ViewDataBinding.<FragmentAudioSelectionBinding>inflateInternal(inflater, R.layout.fragment_audio_selection, null, false, component);
  }

  public static FragmentAudioSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_audio_selection layout.
    return (FragmentAudioSelectionBinding)bind(component, view, R.layout.fragment_audio_selection);
  }
}
