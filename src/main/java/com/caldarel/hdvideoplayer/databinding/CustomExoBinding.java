/*
 * Binds the custom_exo layout, a ConstraintLayout of player controls that includes a media3
 * SubtitleView and DefaultTimeBar, to typed fields so callers reach each view without repeated
 * lookups. inflate builds the view tree and hands it to bind. bind finds every required child by
 * id and fails with the resource name of the first one absent. The private constructor only stores
 * what bind found. The root serves both as getRoot() and as mainController, and six of the ids are
 * read from com.bpva.video.player.free.R rather than this package's R.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class CustomExoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backSeconds;

  @NonNull
  public final LinearLayout bottomIcons;

  @NonNull
  public final AppCompatImageView btnRepeat;

  @NonNull
  public final SubtitleView customSubtitleView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView forwardSeconds;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainController;

  @NonNull
  public final AppCompatImageView pipButton;

  @NonNull
  public final AppCompatImageView stretchButton;

  @NonNull
  public final LinearLayout videoControllerIconsLayout;

  @NonNull
  public final LinearLayout videoProgressLayout;

  @NonNull
  public final AppCompatImageView viewlock;

  @NonNull
  public final ImageView ytLogo;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * constructor just stores them.
   */
  private CustomExoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backSeconds, @NonNull LinearLayout bottomIcons,
      @NonNull AppCompatImageView btnRepeat, @NonNull SubtitleView customSubtitleView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull DefaultTimeBar exoProgress,
      @NonNull AppCompatImageView forwardSeconds, @NonNull ConstraintLayout mainController,
      @NonNull AppCompatImageView pipButton, @NonNull AppCompatImageView stretchButton,
      @NonNull LinearLayout videoControllerIconsLayout, @NonNull LinearLayout videoProgressLayout,
      @NonNull AppCompatImageView viewlock, @NonNull ImageView ytLogo) {
    this.rootView = rootView;
    this.backSeconds = backSeconds;
    this.bottomIcons = bottomIcons;
    this.btnRepeat = btnRepeat;
    this.customSubtitleView = customSubtitleView;
    this.exoDuration = exoDuration;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.forwardSeconds = forwardSeconds;
    this.mainController = mainController;
    this.pipButton = pipButton;
    this.stretchButton = stretchButton;
    this.videoControllerIconsLayout = videoControllerIconsLayout;
    this.videoProgressLayout = videoProgressLayout;
    this.viewlock = viewlock;
    this.ytLogo = ytLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is asked for, so the parent only supplies
    // layout params and addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_exo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the id that failed; if btn_repeat is absent, id is R.id.btn_repeat and the message
    // below names it.
    missingId: {
      id = R.id.back_seconds;
      // The result is cast to the declared field type at assignment, so a view of a different
      // class fails with ClassCastException rather than with the null check.
      AppCompatImageView backSeconds = ViewBindings.findChildViewById(rootView, id);
      if (backSeconds == null) {
        break missingId;
      }

      id = R.id.bottomIcons;
      LinearLayout bottomIcons = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcons == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.custom_subtitle_view;
      SubtitleView customSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (customSubtitleView == null) {
        break missingId;
      }

      // The exo_* ids from here on are read from com.bpva.video.player.free.R, so the layout's
      // views must carry ids with those values to be found.
      id = com.bpva.video.player.free.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.bpva.video.player.free.R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = com.bpva.video.player.free.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = com.bpva.video.player.free.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.bpva.video.player.free.R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = com.bpva.video.player.free.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.forward_seconds;
      AppCompatImageView forwardSeconds = ViewBindings.findChildViewById(rootView, id);
      if (forwardSeconds == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout mainController = (ConstraintLayout) rootView;

      id = R.id.pip_button;
      AppCompatImageView pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.stretchButton;
      AppCompatImageView stretchButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchButton == null) {
        break missingId;
      }

      id = R.id.videoControllerIconsLayout;
      LinearLayout videoControllerIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerIconsLayout == null) {
        break missingId;
      }

      id = R.id.videoProgressLayout;
      LinearLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.viewlock;
      AppCompatImageView viewlock = ViewBindings.findChildViewById(rootView, id);
      if (viewlock == null) {
        break missingId;
      }

      id = R.id.ytLogo;
      ImageView ytLogo = ViewBindings.findChildViewById(rootView, id);
      if (ytLogo == null) {
        break missingId;
      }

      // Reached only when all seventeen id lookups returned a view.
      return new CustomExoBinding((ConstraintLayout) rootView, backSeconds, bottomIcons, btnRepeat,
          customSubtitleView, exoDuration, exoNext, exoPlayPause, exoPosition, exoPrev, exoProgress,
          forwardSeconds, mainController, pipButton, stretchButton, videoControllerIconsLayout,
          videoProgressLayout, viewlock, ytLogo);
    }
    // getResourceName turns the failing int id into its package:type/name string, so the thrown
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
