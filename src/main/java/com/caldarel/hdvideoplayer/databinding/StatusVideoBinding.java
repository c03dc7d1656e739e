/*
 * Declares typed final fields for the views of the fragment_status_videos layout. These include an
 * app bar with a back ImageView and title, an AdView, a RecyclerView with a ProgressBar and
 * message TextView, a permission Button, a folder image, a detail text and the videosContainer
 * RelativeLayout. The inflate overloads create the layout, and the bind overloads wrap an existing
 * view from it. Each overload that omits the component argument forwards with DataBindingUtil's
 * default component. The class name and the layout name differ, and the layout id in the calls is
 * what decides which XML is read.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;
import com.google.android.gms.ads.AdView;

/**
 * Abstract, so instances come only from inflate or bind. These return a subclass that has already
 * resolved all eleven views.
 */
public abstract class StatusVideoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView messageTextVideo;

  @NonNull
  public final Button permission;

  @NonNull
  public final ProgressBar prgressBarVideo;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final RelativeLayout videosContainer;

  /**
   * Parameters are ordered by field name. A subclass must pass views of these exact types,
   * including the AdView and the RecyclerView.
   */
  protected StatusVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextView appBarTitle, ConstraintLayout appbar, ImageView back, TextView detail,
      ImageView folderImage, TextView messageTextVideo, Button permission,
      ProgressBar prgressBarVideo, RecyclerView recyclerViewVideo, RelativeLayout videosContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.back = back;
    this.detail = detail;
    this.folderImage = folderImage;
    this.messageTextVideo = messageTextVideo;
    this.permission = permission;
    this.prgressBarVideo = prgressBarVideo;
    this.recyclerViewVideo = recyclerViewVideo;
    this.videosContainer = videosContainer;
  }

  @NonNull
  public static StatusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout parameters for the inflated top
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StatusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id fixes fragment_status_videos as the source layout for every field.
    return ViewDataBinding.<StatusVideoBinding>inflateInternal(inflater, R.layout.fragment_status_videos, root, attachToRoot, component);
  }

  @NonNull
  public static StatusVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StatusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the top view's layout attributes that need a
    // parent have no effect until the caller adds it to one.
    return ViewDataBinding.<StatusVideoBinding>inflateInternal(inflater, R.layout.fragment_status_videos, null, false, component);
  }

  public static StatusVideoBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_status_videos inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StatusVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding kept on the view if one exists, otherwise creates it, then casts to this
    // type.
    return (StatusVideoBinding)bind(component, view, R.layout.fragment_status_videos);
  }
}
