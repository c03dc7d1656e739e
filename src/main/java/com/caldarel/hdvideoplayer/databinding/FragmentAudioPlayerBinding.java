/*
 * Holds typed references to each view of the fragment_audio_player layout that has an id, plus its
 * root, so callers reach them as fields instead of calling findViewById. A concrete subclass
 * collects the views and hands each one to the protected constructor, and the static inflate and
 * bind methods are the public entry points. Each overload that takes no component fills in
 * DataBindingUtil's default component. It then forwards to a longer form, which ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_audio_player layout id.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerControlView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioEqualizerContainer;

  @NonNull
  public final ImageView equalizerImage;

  @NonNull
  public final ImageView exoPlaybackSpeed;

  @NonNull
  public final TextView fifteenMint;

  @NonNull
  public final TextView fortyFiveMint;

  @NonNull
  public final ImageView fvtImage;

  @NonNull
  public final ImageView icTimerBack;

  @NonNull
  public final ImageView mediaa;

  @NonNull
  public final ImageView menu;

  /**
   * Typed as the Media3 PlayerControlView, so only the controls API, such as setPlayer, is
   * reachable through this field.
   */
  @NonNull
  public final PlayerControlView playerView;

  /**
   * The layout's root view; the subclass passes the view it holds in binding slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView showListImage;

  @NonNull
  public final TextView sixtyMint;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final ImageView sleepTimeImage;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ImageView songCover;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView thirtyMint;

  @NonNull
  public final LinearLayout timerView;

  @NonNull
  public final TextView turnOff;

  @NonNull
  public final ImageView vectorBack;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout. A view that is added or removed must go in at the matching position here and in every
   * caller that passes views by position. Each reference is stored once, because the fields are
   * final.
   */
  protected FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioEqualizerContainer, ImageView equalizerImage, ImageView exoPlaybackSpeed,
      TextView fifteenMint, TextView fortyFiveMint, ImageView fvtImage, ImageView icTimerBack,
      ImageView mediaa, ImageView menu, PlayerControlView playerView, ConstraintLayout rootLayout,
      ImageView showListImage, TextView sixtyMint, TextView sleepTime, ImageView sleepTimeImage,
      TextView songArtist, ImageView songCover, TextView songTitle, TextView thirtyMint,
      LinearLayout timerView, TextView turnOff, ImageView vectorBack) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioEqualizerContainer = audioEqualizerContainer;
    this.equalizerImage = equalizerImage;
    this.exoPlaybackSpeed = exoPlaybackSpeed;
    this.fifteenMint = fifteenMint;
    this.fortyFiveMint = fortyFiveMint;
    this.fvtImage = fvtImage;
    this.icTimerBack = icTimerBack;
    this.mediaa = mediaa;
    this.menu = menu;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.showListImage = showListImage;
    this.sixtyMint = sixtyMint;
    this.sleepTime = sleepTime;
    this.sleepTimeImage = sleepTimeImage;
    this.songArtist = songArtist;
    this.songCover = songCover;
    this.songTitle = songTitle;
    this.thirtyMint = thirtyMint;
    this.timerView = timerView;
    this.turnOff = turnOff;
    this.vectorBack = vectorBack;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching, with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false but root is non-null, LayoutInflater uses root only to build the
    // new view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call inflates the layout and returns the binding that ViewDataBinding creates
    // for this layout id.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, component);
  }

  public static FragmentAudioPlayerBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, such as a fragment's existing view, instead of
    // inflating a new one; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only for a view inflated from
    // fragment_audio_player.
    return (FragmentAudioPlayerBinding)bind(component, view, R.layout.fragment_audio_player);
  }
}
