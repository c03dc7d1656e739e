/*
 * Declares the eight typed view fields of the fragment_video_detail layout and the static inflate
 * and bind entry points. Calls without a component pick up DataBindingUtil's default component and
 * pass it to the deprecated overloads. Those overloads inflate or bind with this layout id and
 * cast the result to this type. The layout has no view-model slot, so a binding from here only
 * exposes views: three images, four buttons and one text.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backNavigation;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvName;

  /**
   * A subclass supplies the views in this exact order. Passing them by slot rather than by
   * parameter position would put, say, a button into the wrong field, since several parameters
   * share the Button and ImageView types.
   */
  protected FragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backNavigation, Button btnDelete, Button btnDetail, ImageView btnPlayVideo,
      Button btnShare, Button btnUnlock, ImageView ivVideo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backNavigation = backNavigation;
    this.btnDelete = btnDelete;
    this.btnDetail = btnDetail;
    this.btnPlayVideo = btnPlayVideo;
    this.btnShare = btnShare;
    this.btnUnlock = btnUnlock;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed fragment_video_detail id ensures the result is a FragmentVideoDetailBinding.
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, which passes a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, null, false, component);
  }

  public static FragmentVideoDetailBinding bind(@NonNull View view) {
    // Expects the root of a fragment_video_detail tree; the cast in the next method relies on
    // that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
  }
}
