/*
 * View binding for the trimmer's full-screen preview layout, with three buttons, a VideoView and
 * its FrameLayout wrapper under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind looks up the five views in a fixed order and returns a binding only if all are
 * present; otherwise it throws naming the first missing id. The video_full and videoViewWrapper
 * ids are the same ones ViewVideoFullScreenBinding looks up.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class ViewVideoFullScreenTrimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnRedit;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final VideoView videoFull;

  @NonNull
  public final FrameLayout videoViewWrapper;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private ViewVideoFullScreenTrimmerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnHome, @NonNull AppCompatButton btnRedit,
      @NonNull AppCompatButton btnShare, @NonNull VideoView videoFull,
      @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnRedit = btnRedit;
    this.btnShare = btnShare;
    this.videoFull = videoFull;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFullScreenTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint({"BlockedPrivateApi", "SoonBlockedPrivateApi"})
  @NonNull
  public static ViewVideoFullScreenTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_video_full_screen_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint({"BlockedPrivateApi", "SoonBlockedPrivateApi"})
  @NonNull
  public static ViewVideoFullScreenTrimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Buttons are checked before the video views, so a layout missing both btnShare and
      // video_full reports btnShare.
      id = R.id.btnHome;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnRedit;
      AppCompatButton btnRedit = ViewBindings.findChildViewById(rootView, id);
      if (btnRedit == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Example: with all three buttons present and video_full absent, id is R.id.video_full and
      // videoViewWrapper is never searched.
      id = R.id.video_full;
      VideoView videoFull = ViewBindings.findChildViewById(rootView, id);
      if (videoFull == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewVideoFullScreenTrimmerBinding((LinearLayout) rootView, btnHome, btnRedit,
          btnShare, videoFull, videoViewWrapper);
    }
    // Resolves the integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
