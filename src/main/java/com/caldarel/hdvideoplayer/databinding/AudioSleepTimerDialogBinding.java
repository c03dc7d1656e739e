/*
 * Wraps the audio_sleep_timer_dialog layout, whose binding holds only its ConstraintLayout root
 * and no child views. inflate builds the tree and passes its root to bind, which checks it and
 * wraps it.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldarel.hdvideoplayer.R;

public final class AudioSleepTimerDialogBinding implements ViewBinding {
  /**
   * The only state the binding has. It is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private AudioSleepTimerDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSleepTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSleepTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. Manual attaching follows when
    // requested.
    View root = inflater.inflate(R.layout.audio_sleep_timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSleepTimerDialogBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, since that annotation does not stop a null
    // at run time. The exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only other failure is a ClassCastException when the root
    // is not a ConstraintLayout.
    return new AudioSleepTimerDialogBinding((ConstraintLayout) rootView);
  }
}
