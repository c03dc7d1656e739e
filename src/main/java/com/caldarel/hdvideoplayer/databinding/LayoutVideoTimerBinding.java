/*
 * Holds typed references to the seven required views of the layout_video_timer layout. inflate
 * builds the layout and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. Lookups run in field order, and the first id not found ends the scan with an
 * exception that names it.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class LayoutVideoTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTimerBack;

  /**
   * Inner ConstraintLayout found below the root under R.id.timer_view; a different view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout timerView;

  /**
   * The five timer TextViews are looked up in the order 10mnt, 30mnt, 60mnt, off, to_end; this
   * class attaches no click handling to them.
   */
  @NonNull
  public final TextView tvTimer10mnt;

  @NonNull
  public final TextView tvTimer30mnt;

  @NonNull
  public final TextView tvTimer60mnt;

  @NonNull
  public final TextView tvTimerOff;

  @NonNull
  public final TextView tvTimerToEnd;

  private LayoutVideoTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTimerBack, @NonNull ConstraintLayout timerView,
      @NonNull TextView tvTimer10mnt, @NonNull TextView tvTimer30mnt, @NonNull TextView tvTimer60mnt,
      @NonNull TextView tvTimerOff, @NonNull TextView tvTimerToEnd) {
    this.rootView = rootView;
    this.icTimerBack = icTimerBack;
    this.timerView = timerView;
    this.tvTimer10mnt = tvTimer10mnt;
    this.tvTimer30mnt = tvTimer30mnt;
    this.tvTimer60mnt = tvTimer60mnt;
    this.tvTimerOff = tvTimerOff;
    this.tvTimerToEnd = tvTimerToEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutVideoTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root rather than parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_video_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTimerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // If timer_view is absent, the break at that lookup leaves id as R.id.timer_view, and the
    // tv_timer ids are never checked.
    missingId: {
      id = R.id.ic_timer_back;
      ImageView icTimerBack = ViewBindings.findChildViewById(rootView, id);
      if (icTimerBack == null) {
        break missingId;
      }

      id = R.id.timer_view;
      ConstraintLayout timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tv_timer_10mnt;
      TextView tvTimer10mnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer10mnt == null) {
        break missingId;
      }

      id = R.id.tv_timer_30mnt;
      TextView tvTimer30mnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer30mnt == null) {
        break missingId;
      }

      id = R.id.tv_timer_60mnt;
      TextView tvTimer60mnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer60mnt == null) {
        break missingId;
      }

      id = R.id.tv_timer_off;
      TextView tvTimerOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOff == null) {
        break missingId;
      }

      id = R.id.tv_timer_to_end;
      TextView tvTimerToEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerToEnd == null) {
        break missingId;
      }

      // Reachable only once all seven views are found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new LayoutVideoTimerBinding((ConstraintLayout) rootView, icTimerBack, timerView,
          tvTimer10mnt, tvTimer30mnt, tvTimer60mnt, tvTimerOff, tvTimerToEnd);
    }
    // Turns the id into its resource name, such as "com.caldarel.hdvideoplayer:id/timer_view",
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
