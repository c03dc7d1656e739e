/*
 * Keeps the views of the item_video_playlist_selection layout: a guideline, an icon, a
 * CustomImageView thumbnail, two text views and a plain view. It offers static factories that
 * inflate the layout or wrap an existing tree. Each short overload supplies DataBindingUtil's
 * default component and forwards to the version that passes the layout resource to
 * ViewDataBinding, which creates the concrete binding. The root view is not kept here, so callers
 * reach it only through the base class.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.utils.CustomImageView;

public abstract class ItemVideoPlaylistSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomImageView thumbnail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final View viewAdd;

  /**
   * Stores the six views in the order given. Unlike the grid binding, there is no root field; a
   * subclass keeps the root itself.
   */
  protected ItemVideoPlaylistSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guide1, ImageView icon, CustomImageView thumbnail,
      TextView tvName, TextView tvVideos, View viewAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide1 = guide1;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.tvName = tvName;
    this.tvVideos = tvVideos;
    this.viewAdd = viewAdd;
  }

  @NonNull
  public static ItemVideoPlaylistSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlaylistSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as a child. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemVideoPlaylistSelectionBinding>inflateInternal(inflater, R.layout.item_video_playlist_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPlaylistSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlaylistSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, so the caller must add it to a container.
    return ViewDataBinding.<ItemVideoPlaylistSelectionBinding>inflateInternal(inflater, R.layout.item_video_playlist_selection, null, false, component);
  }

  public static ItemVideoPlaylistSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPlaylistSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by the layout id, so the view should have been inflated from
    // item_video_playlist_selection for the cast to hold.
    return (ItemVideoPlaylistSelectionBinding)bind(component, view, R.layout.item_video_playlist_selection);
  }
}
