/*
 * Typed view holder for fragment_all_video with four non-null view fields: an allow Button, a
 * noVideos TextView, a ProgressBar and the videoRv RecyclerView. Static inflate and bind overloads
 * pass the layout id to ViewDataBinding, and the ones without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentAllVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button allow;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Only stores the views passed in by the subclass; the parameter order allow, noVideos,
   * progressBar, videoRv is the order a subclass must follow.
   */
  protected FragmentAllVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allow, TextView noVideos, ProgressBar progressBar, RecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.noVideos = noVideos;
    this.progressBar = progressBar;
    this.videoRv = videoRv;
  }

  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library creates; the result is typed as this class.
    return ViewDataBinding.<FragmentAllVideoBinding>inflateInternal(inflater, R.layout.fragment_all_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAllVideoBinding>inflateInternal(inflater, R.layout.fragment_all_video, null, false, component);
  }

  @NonNull
  public static FragmentAllVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view rather than inflating; view should be the root of
    // this layout.
    return (FragmentAllVideoBinding)bind(component, view, R.layout.fragment_all_video);
  }
}
