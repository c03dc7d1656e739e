/*
 * Abstract binding for the playlist audio selection item layout. It gives typed references to its
 * guideline, icon, two text views and a plain add view. It declares no bindable variables, so
 * callers set all content directly through these fields. The static inflate and bind methods
 * resolve R.layout.item_playlist_audio_selection and return the concrete subclass.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class ItemPlaylistAudioSelectionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline, held only as a positioning reference and never drawn.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideos;

  /**
   * Typed as a plain View, so only View methods such as click handling are available without a
   * cast.
   */
  @NonNull
  public final View viewAdd;

  /**
   * With no variables to declare, the constructor only stores the five views after the base call.
   */
  protected ItemPlaylistAudioSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guide1, ImageView icon, TextView tvName, TextView tvVideos,
      View viewAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide1 = guide1;
    this.icon = icon;
    this.tvName = tvName;
    this.tvVideos = tvVideos;
    this.viewAdd = viewAdd;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ItemPlaylistAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistAudioSelectionBinding>inflateInternal(inflater, R.layout.item_playlist_audio_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistAudioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false returns an unattached view whose layout parameters come
   * from no parent.
   */
  @NonNull
  @Deprecated
  public static ItemPlaylistAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistAudioSelectionBinding>inflateInternal(inflater, R.layout.item_playlist_audio_selection, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ItemPlaylistAudioSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistAudioSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPlaylistAudioSelectionBinding)bind(component, view, R.layout.item_playlist_audio_selection);
  }
}
