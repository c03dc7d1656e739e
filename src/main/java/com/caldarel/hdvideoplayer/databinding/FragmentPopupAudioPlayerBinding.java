/*
 * Keeps typed references to the views of the fragment_popup_audio_player layout and supplies
 * static ways to obtain them. The inflate overloads build a new view tree from the layout, while
 * bind wraps a tree that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its Object-taking twin, which does the work.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerControlView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPopupAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonAudioFragment;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final TextView songArtist;

  /**
   * Cover art is held as a RoundedImageView from the makeramen library rather than a plain
   * ImageView.
   */
  @NonNull
  public final RoundedImageView songCover;

  @NonNull
  public final TextView songTitle;

  protected FragmentPopupAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonAudioFragment, ImageView close, PlayerControlView playerView,
      TextView songArtist, RoundedImageView songCover, TextView songTitle) {
    // The superclass stores the component, root and observed-field count; each final view field
    // below is set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAudioFragment = buttonAudioFragment;
    this.close = close;
    this.playerView = playerView;
    this.songArtist = songArtist;
    this.songCover = songCover;
    this.songTitle = songTitle;
  }

  @NonNull
  public static FragmentPopupAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPopupAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, adds it to root only when attachToRoot is true, and returns the binding
    // built for it.
    return ViewDataBinding.<FragmentPopupAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_popup_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPopupAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and LayoutInflater builds no parent
    // layout params for it.
    return ViewDataBinding.<FragmentPopupAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_popup_audio_player, null, false, component);
  }

  public static FragmentPopupAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPopupAudioPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding the library creates for the existing view; the cast
    // narrows the result to this type.
    return (FragmentPopupAudioPlayerBinding)bind(component, view, R.layout.fragment_popup_audio_player);
  }
}
