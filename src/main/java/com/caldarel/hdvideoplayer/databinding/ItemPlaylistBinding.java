/*
 * Holds typed references to the views of the item_playlist layout and offers static factories that
 * either inflate that layout or attach to a view tree that is already inflated. Each factory
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component, and that twin calls into ViewDataBinding with R.layout.item_playlist. The constructor
 * is protected, so callers get instances from these factories rather than by construction, and
 * every view field is final and set once there.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class ItemPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPlaylistThumbnail;

  @NonNull
  public final ImageView ivPlaylistThumbnail;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSongSize;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final View view;

  /**
   * Takes the views in the order the subclass pulls them from its mapped array. _localFieldCount
   * tells the base class how many observable fields to track, and ItemPlaylistBindingImpl passes
   * 0.
   */
  protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPlaylistThumbnail, ImageView ivPlaylistThumbnail, ConstraintLayout rootLayout,
      TextView tvDate, TextView tvSongSize, TextView tvSongTitle, TextView tvVideoDuration,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPlaylistThumbnail = cvPlaylistThumbnail;
    this.ivPlaylistThumbnail = ivPlaylistThumbnail;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvSongSize = tvSongSize;
    this.tvSongTitle = tvSongTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.view = view;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that pass no component still reach the
    // same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters to the new view, which is
    // standard LayoutInflater behaviour.
    return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the view has no parent layout parameters until
    // something adds it to a container.
    return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, null, false, component);
  }

  public static ItemPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed to bind selects this binding type for the
    // existing view tree.
    return (ItemPlaylistBinding)bind(component, view, R.layout.item_playlist);
  }
}
