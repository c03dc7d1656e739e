/*
 * Binds the artist_recycler_item layout: an anchor View, a ShapeableImageView, two TextViews, an
 * options ImageView and an inner ConstraintLayout, all under a ConstraintLayout root. The inflate
 * overloads produce the tree and call bind. bind looks the children up one by one and throws on
 * the first id it cannot find. The layout field is the root itself rather than a separate child,
 * so rootView and layout always refer to one object.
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

public final class ArtistRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Set from the root view in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView songArtistName;

  /**
   * A nested ConstraintLayout that is found by id, unlike layout.
   */
  @NonNull
  public final ConstraintLayout songData;

  @NonNull
  public final ImageView songOptions;

  @NonNull
  public final TextView songTitle;

  private ArtistRecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull ShapeableImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull TextView songArtistName, @NonNull ConstraintLayout songData,
      @NonNull ImageView songOptions, @NonNull TextView songTitle) {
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
  public static ArtistRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching manually afterwards
    // keeps that reference intact for bind.
    View root = inflater.inflate(R.layout.artist_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistRecyclerItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named.
    int id;
    // Lookup order is anchorView, imageView, songArtistName, songData, songOptions, songTitle. For
    // example, with the first three found and songData absent, id holds R.id.songData at the break
    // and the message names it.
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

      // This cast sits between lookups and does not change id. A root that is not a
      // ConstraintLayout fails here with ClassCastException after only two lookups, never reaching
      // the missing-view message.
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

      // rootView is cast again for the first argument. It and layout end up as the same instance.
      return new ArtistRecyclerItemBinding((ConstraintLayout) rootView, anchorView, imageView,
          layout, songArtistName, songData, songOptions, songTitle);
    }
    // Reached only after a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
