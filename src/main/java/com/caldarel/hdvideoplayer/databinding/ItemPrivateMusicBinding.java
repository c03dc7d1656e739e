/*
 * Holds typed references to the views of the item_private_music layout together with one bindable
 * AudioEntity. The concrete subclass turns a new entity into a rebind through setProperty, and
 * getProperty returns the stored value. The static factories inflate the layout or attach to a
 * view tree that is already inflated; those without a component use DataBindingUtil's default and
 * forward to the deprecated overloads. Of the seven view fields, ItemPrivateMusicBindingImpl
 * writes data only to tvSongTitle; the rest are plain view references.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.data.local.AudioEntity;

public abstract class ItemPrivateMusicBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final ImageView btnSongOptions;

  @NonNull
  public final ShapeableImageView ivSongThumbnail;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout songData;

  @NonNull
  public final TextView tvSongArtistName;

  @NonNull
  public final TextView tvSongTitle;

  /**
   * Written by the subclass's setProperty and read both by getProperty and during executeBindings,
   * where a null value leaves the song title text null.
   */
  @Bindable
  protected AudioEntity mProperty;

  /**
   * The subclass passes the root ConstraintLayout as layout and 0 for _localFieldCount, so no
   * observable fields are tracked.
   */
  protected ItemPrivateMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, ImageView btnSongOptions, ShapeableImageView ivSongThumbnail,
      ConstraintLayout layout, ConstraintLayout songData, TextView tvSongArtistName,
      TextView tvSongTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.btnSongOptions = btnSongOptions;
    this.ivSongThumbnail = ivSongThumbnail;
    this.layout = layout;
    this.songData = songData;
    this.tvSongArtistName = tvSongArtistName;
    this.tvSongTitle = tvSongTitle;
  }

  /**
   * Implementations store the entity and schedule a rebind, so views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setProperty(@Nullable AudioEntity property);

  @Nullable
  public AudioEntity getProperty() {
    // Null until setProperty has been called with a non-null entity.
    return mProperty;
  }

  @NonNull
  public static ItemPrivateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. With false, root only lends layout parameters.
    return ViewDataBinding.<ItemPrivateMusicBinding>inflateInternal(inflater, R.layout.item_private_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivateMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters.
    return ViewDataBinding.<ItemPrivateMusicBinding>inflateInternal(inflater, R.layout.item_private_music, null, false, component);
  }

  public static ItemPrivateMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivateMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_private_music selecting this binding type.
    return (ItemPrivateMusicBinding)bind(component, view, R.layout.item_private_music);
  }
}
