/*
 * View binding for the full-screen video layout that holds a VideoView and its FrameLayout wrapper
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind checks
 * video_full and then videoViewWrapper, and either returns the binding or throws naming the first
 * id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class ViewVideoFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView videoFull;

  @NonNull
  public final FrameLayout videoViewWrapper;

  private ViewVideoFullScreenBinding(@NonNull LinearLayout rootView, @NonNull VideoView videoFull,
      @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.videoFull = videoFull;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @SuppressLint({"BlockedPrivateApi", "SoonBlockedPrivateApi"})
  @NonNull
  public static ViewVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_video_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint({"BlockedPrivateApi", "SoonBlockedPrivateApi"})
  @NonNull
  public static ViewVideoFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.video_full;
      VideoView videoFull = ViewBindings.findChildViewById(rootView, id);
      if (videoFull == null) {
        break missingId;
      }

      // Reached only after video_full was found; if the wrapper is missing, id holds
      // R.id.videoViewWrapper for the message.
      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ViewVideoFullScreenBinding((LinearLayout) rootView, videoFull, videoViewWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
