/*
 * Gives typed access to one favorite-video list row: a clickable container, a thumbnail inside a
 * card, name and time text, and a menu icon. inflate builds the row and passes its root to bind.
 * bind resolves the children in order and stops at the first missing one to throw with its
 * resource name. The row's root doubles as the historyLayout field.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class FavoriteVideoFragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mainImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView videoMenu;

  private FavoriteVideoFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyLayout, @NonNull ImageView imageView,
      @NonNull CardView mainImage, @NonNull TextView name, @NonNull TextView time,
      @NonNull ImageView videoMenu) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.imageView = imageView;
    this.mainImage = mainImage;
    this.name = name;
    this.time = time;
    this.videoMenu = videoMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteVideoFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteVideoFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root that bind casts. A
    // RecyclerView adapter would normally pass false for attachToParent.
    View root = inflater.inflate(R.layout.favorite_video_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteVideoFragmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as historyLayout without a lookup, so it cannot be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout historyLayout = (ConstraintLayout) rootView;

      // The first lookup to fail determines which name appears in the exception. After this, id
      // keeps the last attempted value.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_image;
      CardView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_menu;
      ImageView videoMenu = ViewBindings.findChildViewById(rootView, id);
      if (videoMenu == null) {
        break missingId;
      }

      // rootView and historyLayout are passed as the same view, so getRoot and historyLayout
      // return one object.
      return new FavoriteVideoFragmentItemBinding((ConstraintLayout) rootView, historyLayout,
          imageView, mainImage, name, time, videoMenu);
    }
    // This line is reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
