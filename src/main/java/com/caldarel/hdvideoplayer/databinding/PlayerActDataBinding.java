/*
 * Declares typed references to the views of the fragment_player_video layout: the player surface,
 * volume and brightness overlays, top bar icons, and two nested layouts exposed through their own
 * binding objects. The class is abstract, and a subclass supplies every reference through the
 * protected constructor. The static inflate and bind methods get such an instance from the data
 * binding library, which picks the implementation registered for the layout ID. The overloads
 * without a component argument forward to the ones that take one, passing the library's default
 * component.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caldarel.hdvideoplayer.R;

public abstract class PlayerActDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final ImageView backButtom;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final ConstraintLayout barightn;

  /**
   * Binding of a nested layout rather than a View; that binding's own fields give access to the
   * nested views.
   */
  @NonNull
  public final LayoutVideoBottomViewBinding bottomViewLayout;

  @NonNull
  public final ImageView brightIcon;

  @NonNull
  public final ConstraintLayout brightProgress;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final FrameLayout customTouchView;

  @NonNull
  public final LottieAnimationView fastforwardanim;

  @NonNull
  public final ImageView icBgAudio;

  @NonNull
  public final ImageView icEqualizers;

  @NonNull
  public final ImageView icFullscreen;

  @NonNull
  public final ImageView icScreen;

  @NonNull
  public final ImageView icSound;

  @NonNull
  public final TextView icSpeed;

  @NonNull
  public final ImageView icSubtitle;

  @NonNull
  public final ImageView imgVideoQuality;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final Button nextButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nightMode;

  @NonNull
  public final ConstraintLayout playerViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBright;

  @NonNull
  public final ProgressBar progressBarDuration;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressduration;

  @NonNull
  public final LottieAnimationView rewindanim;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView skip;

  /**
   * Also a nested layout binding, built from the view that carries the timerLayout ID.
   */
  @NonNull
  public final LayoutVideoTimerBinding timerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final FrameLayout videoEqualizerContainer;

  @NonNull
  public final ConstraintLayout videoPlayerFeaturesIconsLayout;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ConstraintLayout vlumeandbright;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final ConstraintLayout volumeProgress;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final ProgressBar ytProgress;

  /**
   * Takes one argument per view, sorted by field name. A subclass must pass them in exactly this
   * order, since many share a type and a swap would still compile.
   */
  protected PlayerActDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animationLayout, ImageView backButtom, ConstraintLayout bar,
      ConstraintLayout barightn, LayoutVideoBottomViewBinding bottomViewLayout, ImageView brightIcon,
      ConstraintLayout brightProgress, TextView brightnessText, AppCompatImageView btnPlay,
      FrameLayout customTouchView, LottieAnimationView fastforwardanim, ImageView icBgAudio,
      ImageView icEqualizers, ImageView icFullscreen, ImageView icScreen, ImageView icSound,
      TextView icSpeed, ImageView icSubtitle, ImageView imgVideoQuality,
      LottieAnimationView lottieAnimationView, ImageView menuButton, Button nextButton,
      View nightMode, ConstraintLayout playerViewContainer, ProgressBar progressBar,
      ProgressBar progressBarBright, ProgressBar progressBarDuration, TextView progressText,
      LinearLayout progressduration, LottieAnimationView rewindanim, TextView sizeText,
      TextView skip, LayoutVideoTimerBinding timerLayout, TextView title, ConstraintLayout topBar,
      FrameLayout videoEqualizerContainer, ConstraintLayout videoPlayerFeaturesIconsLayout,
      PlayerView videoView, ConstraintLayout vlumeandbright, ImageView volumeIcon,
      ConstraintLayout volumeProgress, TextView volumeText, ProgressBar ytProgress) {
    // The base class records the component, the root and the number of observed fields it must
    // track; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.backButtom = backButtom;
    this.bar = bar;
    this.barightn = barightn;
    this.bottomViewLayout = bottomViewLayout;
    this.brightIcon = brightIcon;
    this.brightProgress = brightProgress;
    this.brightnessText = brightnessText;
    this.btnPlay = btnPlay;
    this.customTouchView = customTouchView;
    this.fastforwardanim = fastforwardanim;
    this.icBgAudio = icBgAudio;
    this.icEqualizers = icEqualizers;
    this.icFullscreen = icFullscreen;
    this.icScreen = icScreen;
    this.icSound = icSound;
    this.icSpeed = icSpeed;
    this.icSubtitle = icSubtitle;
    this.imgVideoQuality = imgVideoQuality;
    this.lottieAnimationView = lottieAnimationView;
    this.menuButton = menuButton;
    this.nextButton = nextButton;
    this.nightMode = nightMode;
    this.playerViewContainer = playerViewContainer;
    this.progressBar = progressBar;
    this.progressBarBright = progressBarBright;
    this.progressBarDuration = progressBarDuration;
    this.progressText = progressText;
    this.progressduration = progressduration;
    this.rewindanim = rewindanim;
    this.sizeText = sizeText;
    this.skip = skip;
    this.timerLayout = timerLayout;
    this.title = title;
    this.topBar = topBar;
    this.videoEqualizerContainer = videoEqualizerContainer;
    this.videoPlayerFeaturesIconsLayout = videoPlayerFeaturesIconsLayout;
    this.videoView = videoView;
    this.vlumeandbright = vlumeandbright;
    this.volumeIcon = volumeIcon;
    this.volumeProgress = volumeProgress;
    this.volumeText = volumeText;
    this.ytProgress = ytProgress;
  }

  @NonNull
  public static PlayerActDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToRoot)
   */
  @Deprecated
  @NonNull
  public static PlayerActDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID ties this class to fragment_player_video: the library inflates it and returns
    // the binding registered for that ID, cast to this type.
    return ViewDataBinding.<PlayerActDataBinding>inflateInternal(inflater, R.layout.fragment_player_video, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false)
   */
  @Deprecated
  @NonNull
  public static PlayerActDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<PlayerActDataBinding>inflateInternal(inflater, R.layout.fragment_player_video, null, false, component);
  }

  public static PlayerActDataBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view)
   */
  @Deprecated
  public static PlayerActDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for view; the cast assumes the result
    // belongs to this layout.
    return (PlayerActDataBinding)bind(component, view, R.layout.fragment_player_video);
  }
}
