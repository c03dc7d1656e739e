/*
 * Wraps an item_wastatus row, a LinearLayout holding a share button, a thumbnail image and a name
 * label. The class exposes these views through a view binding that has no data-binding machinery.
 * inflate always inflates detached and then optionally adds the row to the parent, and both paths
 * end in bind. bind looks up each required child by id and returns a binding only when all three
 * exist; otherwise it throws, naming the first id it could not find.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class ItemWastatusBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView videoNameTextView;

  private ItemWastatusBinding(@NonNull LinearLayout rootView, @NonNull Button shareButton,
      @NonNull ImageView thumbnailImageView, @NonNull TextView videoNameTextView) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.thumbnailImageView = thumbnailImageView;
    this.videoNameTextView = videoNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWastatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWastatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters. Adding
    // happens on the next line, which lets bind see the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_wastatus, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWastatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that was missing. For example, if the button and thumbnail exist but the name label does
    // not, id equals R.id.videoNameTextView.
    missingId: {
      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoNameTextView;
      TextView videoNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTextView == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout.
      return new ItemWastatusBinding((LinearLayout) rootView, shareButton, thumbnailImageView,
          videoNameTextView);
    }
    // getResourceName converts the numeric id into its resource name, so the exception message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
