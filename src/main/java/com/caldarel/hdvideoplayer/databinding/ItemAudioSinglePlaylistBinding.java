/*
 * Gives typed access to the views of the item_audio_single_playlist layout: an anchor view, a
 * ShapeableImageView, two text views, an options ImageView and an inner ConstraintLayout. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated view
 * to bind. Both paths end in bind, which looks up every child by id and builds the holder only
 * when all of them are found. The root must be a ConstraintLayout because bind casts it, and that
 * same root object is exposed both through getRoot and through the layout field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;

public final class ItemAudioSinglePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView songArtistName;

  @NonNull
  public final ConstraintLayout songData;

  @NonNull
  public final ImageView songOptions;

  @NonNull
  public final TextView songTitle;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is a
   * non-null view found in the layout.
   */
  private ItemAudioSinglePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull TextView songArtistName,
      @NonNull ConstraintLayout songData, @NonNull ImageView songOptions,
      @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.imageView = imageView;
    this.layout = layout;
    this.songArtistName = songArtistName;
    this.songData = songData;
    this.songOptions = songOptions;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSinglePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSinglePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent's layout params apply
    // to the root. The attach decision is left to the next step, so the view is added to the
    // parent at most once.
    View root = inflater.inflate(R.layout.item_audio_single_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSinglePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. On a break the labeled block exits with
    // id still holding the resource that was not found, and the exception below names it. The
    // order of the lookups decides which id is reported when several views are absent.
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The layout field is the root view itself rather than a child lookup, so it is cast
      // directly and never checked for null.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.songArtistName;
      TextView songArtistName = ViewBindings.findChildViewById(rootView, id);
      if (songArtistName == null) {
        break missingId;
      }

      id = R.id.songData;
      ConstraintLayout songData = ViewBindings.findChildViewById(rootView, id);
      if (songData == null) {
        break missingId;
      }

      id = R.id.songOptions;
      ImageView songOptions = ViewBindings.findChildViewById(rootView, id);
      if (songOptions == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      return new ItemAudioSinglePlaylistBinding((ConstraintLayout) rootView, anchorView, imageView,
          layout, songArtistName, songData, songOptions, songTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
