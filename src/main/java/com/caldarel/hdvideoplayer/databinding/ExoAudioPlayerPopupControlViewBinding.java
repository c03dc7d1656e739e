/*
 * Gives typed access to a compact audio control layout that has only a play/pause button and a
 * time bar. The inflate overloads build the tree and delegate to bind. bind resolves both children
 * by id and returns the binding, or throws with the name of the first missing id. The root must be
 * a LinearLayout, which getRoot later returns.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class ExoAudioPlayerPopupControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final DefaultTimeBar exoProgressPlaceholder;

  private ExoAudioPlayerPopupControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton exoPlayPause, @NonNull DefaultTimeBar exoProgressPlaceholder) {
    this.rootView = rootView;
    this.exoPlayPause = exoPlayPause;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoAudioPlayerPopupControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoAudioPlayerPopupControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so the returned view is the layout root, not the parent.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.exo_audio_player_popup_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoAudioPlayerPopupControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the play/pause lookup fails, the time bar is never looked up, and the error reports the
    // play/pause id.
    missingId: {
      id = com.bpva.video.player.free.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = com.bpva.video.player.free.R.id.exo_progress_placeholder;
      DefaultTimeBar exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new ExoAudioPlayerPopupControlViewBinding((LinearLayout) rootView, exoPlayPause,
          exoProgressPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
