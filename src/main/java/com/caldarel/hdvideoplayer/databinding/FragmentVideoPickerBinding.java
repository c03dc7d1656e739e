/*
 * Exposes the views of fragment_video_picker as ten non-null final fields: an AdView, a Button,
 * two ImageViews, a LinearLayout, three TextViews, a ConstraintLayout and a RecyclerView.
 * Instances come from the static inflate and bind factories, which resolve the concrete binding
 * through the layout id. That binding collects the views from the inflated tree and hands them to
 * the protected constructor. Beyond holding these references the class declares no variables.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentVideoPickerBinding extends ViewDataBinding {
  /**
   * AdView from the Google Mobile Ads library; this binding only holds the reference and never
   * loads an ad into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button allow;

  @NonNull
  public final ImageView backNavigation;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final ConstraintLayout permission;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameVideoPicker;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Parameters follow the alphabetical order of the field names, not their position in the layout,
   * and the concrete binding passes its array slots to match. Adding or renaming a view changes
   * both lists.
   */
  protected FragmentVideoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button allow, ImageView backNavigation, ImageView folderIcon,
      LinearLayout linearLayout3, TextView noVideos, ConstraintLayout permission, TextView tvName,
      TextView tvNameVideoPicker, RecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.allow = allow;
    this.backNavigation = backNavigation;
    this.folderIcon = folderIcon;
    this.linearLayout3 = linearLayout3;
    this.noVideos = noVideos;
    this.permission = permission;
    this.tvName = tvName;
    this.tvNameVideoPicker = tvNameVideoPicker;
    this.videoRv = videoRv;
  }

  @NonNull
  public static FragmentVideoPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the global default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_picker, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true root must be non-null, since the inflated view is added to it.
    return ViewDataBinding.<FragmentVideoPickerBinding>inflateInternal(inflater, R.layout.fragment_video_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPickerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_picker, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates detached, with no parent supplying layout parameters.
    return ViewDataBinding.<FragmentVideoPickerBinding>inflateInternal(inflater, R.layout.fragment_video_picker, null, false, component);
  }

  public static FragmentVideoPickerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideoPickerBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Expects the root view of fragment_video_picker; the layout id selects which binding is built
    // for it.
    return (FragmentVideoPickerBinding)bind(component, view, R.layout.fragment_video_picker);
  }
}
