/*
 * Holds typed references to every required view of the layout_video_bottom_view layout, so callers
 * avoid repeated id lookups. A caller gets an instance from an inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind on a root that is already inflated.
 * bind looks up each child id in a fixed order and builds the instance only when all 34 views are
 * found; otherwise it throws, naming the first id it could not find. Every field is final and is
 * set once in the private constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

/**
 * Implements ViewBinding, whose contract here is just getRoot; instances are created only through
 * bind.
 */
public final class LayoutVideoBottomViewBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind casts it to ConstraintLayout, so this is the root
   * itself, unlike bottomView, which is found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout found under R.id.bottom_view below the root; findChildViewById skips
   * the root itself, so this is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * Bound from R.id.brightness_bar; this class only holds the reference, so range and listeners
   * come from the layout or the caller.
   */
  @NonNull
  public final SeekBar brightnessBar;

  /**
   * Guidelines only position other views inside a ConstraintLayout, yet bind still requires all
   * three, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final ImageView icAudioTrack;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icEqualizer;

  @NonNull
  public final ImageView icFavourite;

  @NonNull
  public final ImageView icNightMode;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icSleep;

  @NonNull
  public final ImageView ivBrightnessHigh;

  @NonNull
  public final ImageView ivBrightnessLow;

  @NonNull
  public final ImageView ivSoundHigh;

  @NonNull
  public final ImageView ivSoundLow;

  /**
   * The eight TextViews from tv025 to tv40 are bound from ids tv_0_25 through tv_4_0 in that
   * order; bind fails on the first of them the layout lacks.
   */
  @NonNull
  public final TextView tv025;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv125;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv40;

  @NonNull
  public final TextView tvAudioTrack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEqualizer;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSleep;

  /**
   * Typed only as View, so a widget of any class under R.id.view satisfies this lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final SeekBar volumeBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores each reference.
   */
  private LayoutVideoBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull SeekBar brightnessBar,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull ImageView icAudioTrack, @NonNull ImageView icDelete, @NonNull ImageView icEqualizer,
      @NonNull ImageView icFavourite, @NonNull ImageView icNightMode, @NonNull ImageView icShare,
      @NonNull ImageView icSleep, @NonNull ImageView ivBrightnessHigh,
      @NonNull ImageView ivBrightnessLow, @NonNull ImageView ivSoundHigh,
      @NonNull ImageView ivSoundLow, @NonNull TextView tv025, @NonNull TextView tv05,
      @NonNull TextView tv1, @NonNull TextView tv125, @NonNull TextView tv15,
      @NonNull TextView tv20, @NonNull TextView tv30, @NonNull TextView tv40,
      @NonNull TextView tvAudioTrack, @NonNull TextView tvDelete, @NonNull TextView tvEqualizer,
      @NonNull TextView tvFavourite, @NonNull TextView tvNightMode, @NonNull TextView tvPlaySpeed,
      @NonNull TextView tvShare, @NonNull TextView tvSleep, @NonNull View view,
      @NonNull SeekBar volumeBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.brightnessBar = brightnessBar;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.icAudioTrack = icAudioTrack;
    this.icDelete = icDelete;
    this.icEqualizer = icEqualizer;
    this.icFavourite = icFavourite;
    this.icNightMode = icNightMode;
    this.icShare = icShare;
    this.icSleep = icSleep;
    this.ivBrightnessHigh = ivBrightnessHigh;
    this.ivBrightnessLow = ivBrightnessLow;
    this.ivSoundHigh = ivSoundHigh;
    this.ivSoundLow = ivSoundLow;
    this.tv025 = tv025;
    this.tv05 = tv05;
    this.tv1 = tv1;
    this.tv125 = tv125;
    this.tv15 = tv15;
    this.tv20 = tv20;
    this.tv30 = tv30;
    this.tv40 = tv40;
    this.tvAudioTrack = tvAudioTrack;
    this.tvDelete = tvDelete;
    this.tvEqualizer = tvEqualizer;
    this.tvFavourite = tvFavourite;
    this.tvNightMode = tvNightMode;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvShare = tvShare;
    this.tvSleep = tvSleep;
    this.view = view;
    this.volumeBar = volumeBar;
  }

  /**
   * Returns the root given to bind, the view to place in a hierarchy when inflate was called
   * without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so whoever
    // adds this view must supply its layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayoutVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root, not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_video_bottom_view, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the params generated above; addView places the view after
      // parent's existing children.
      parent.addView(root);
    }
    // bind runs even when the view was just attached, so a missing id throws after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated; rootView must be a ConstraintLayout, but that cast
   * happens only after all lookups succeed.
   */
  @NonNull
  public static LayoutVideoBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Any break leaves id holding the failing lookup's id; the return inside the block is the only
    // way to skip the throw below.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.brightness_bar;
      SeekBar brightnessBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBar == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.ic_audio_track;
      ImageView icAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (icAudioTrack == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_equalizer;
      ImageView icEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (icEqualizer == null) {
        break missingId;
      }

      id = R.id.ic_favourite;
      ImageView icFavourite = ViewBindings.findChildViewById(rootView, id);
      if (icFavourite == null) {
        break missingId;
      }

      id = R.id.ic_night_mode;
      ImageView icNightMode = ViewBindings.findChildViewById(rootView, id);
      if (icNightMode == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_sleep;
      ImageView icSleep = ViewBindings.findChildViewById(rootView, id);
      if (icSleep == null) {
        break missingId;
      }

      id = R.id.iv_brightness_high;
      ImageView ivBrightnessHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessHigh == null) {
        break missingId;
      }

      id = R.id.iv_brightness_low;
      ImageView ivBrightnessLow = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessLow == null) {
        break missingId;
      }

      id = R.id.iv_sound_high;
      ImageView ivSoundHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundHigh == null) {
        break missingId;
      }

      id = R.id.iv_sound_low;
      ImageView ivSoundLow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLow == null) {
        break missingId;
      }

      // If tv_0_25 and volume_bar were both absent, the break here stops the scan, so only tv_0_25
      // is reported and later ids are never checked.
      id = R.id.tv_0_25;
      TextView tv025 = ViewBindings.findChildViewById(rootView, id);
      if (tv025 == null) {
        break missingId;
      }

      id = R.id.tv_0_5;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_25;
      TextView tv125 = ViewBindings.findChildViewById(rootView, id);
      if (tv125 == null) {
        break missingId;
      }

      id = R.id.tv_1_5;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_2_0;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_3_0;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv_4_0;
      TextView tv40 = ViewBindings.findChildViewById(rootView, id);
      if (tv40 == null) {
        break missingId;
      }

      id = R.id.tv_audio_track;
      TextView tvAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTrack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_equalizer;
      TextView tvEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvEqualizer == null) {
        break missingId;
      }

      id = R.id.tv_favourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.volume_bar;
      SeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed; a root that is not a ConstraintLayout passes
      // every lookup and then fails this cast with ClassCastException.
      return new LayoutVideoBottomViewBinding((ConstraintLayout) rootView, bottomView, brightnessBar,
          guide1, guide2, guide3, icAudioTrack, icDelete, icEqualizer, icFavourite, icNightMode,
          icShare, icSleep, ivBrightnessHigh, ivBrightnessLow, ivSoundHigh, ivSoundLow, tv025,
          tv05, tv1, tv125, tv15, tv20, tv30, tv40, tvAudioTrack, tvDelete, tvEqualizer,
          tvFavourite, tvNightMode, tvPlaySpeed, tvShare, tvSleep, view, volumeBar);
    }
    // Resolves the failing id to its full resource name, such as
    // "com.caldarel.hdvideoplayer:id/volume_bar", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
