/*
 * Holds final references to the views of the playback speed layout and offers static factories
 * that inflate or wrap R.layout.fragment_playback_speed. The views are the root ConstraintLayout
 * bgh, four ImageButtons, two TextViews, a FrameLayout and a RecyclerView. Each factory without a
 * component delegates to the overload that takes one, passing DataBindingUtil's default component.
 * A subclass supplies the located views to the constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPlaybackSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgh;

  @NonNull
  public final ImageButton minusPlayBackSpeed;

  @NonNull
  public final ImageButton playBackArrow;

  @NonNull
  public final ImageButton plusPlayBackSpeed;

  @NonNull
  public final ImageButton resetPlayBackSpeed;

  @NonNull
  public final RecyclerView rvPlaybackSpeed;

  @NonNull
  public final FrameLayout seekbarLayout;

  @NonNull
  public final TextView textPlayBackSpeed;

  @NonNull
  public final TextView textPlayBackTitle;

  /**
   * Stores each located view once in a public final field, so callers can reach them directly
   * without lookups; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPlaybackSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgh, ImageButton minusPlayBackSpeed,
      ImageButton playBackArrow, ImageButton plusPlayBackSpeed, ImageButton resetPlayBackSpeed,
      RecyclerView rvPlaybackSpeed, FrameLayout seekbarLayout, TextView textPlayBackSpeed,
      TextView textPlayBackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgh = bgh;
    this.minusPlayBackSpeed = minusPlayBackSpeed;
    this.playBackArrow = playBackArrow;
    this.plusPlayBackSpeed = plusPlayBackSpeed;
    this.resetPlayBackSpeed = resetPlayBackSpeed;
    this.rvPlaybackSpeed = rvPlaybackSpeed;
    this.seekbarLayout = seekbarLayout;
    this.textPlayBackSpeed = textPlayBackSpeed;
    this.textPlayBackTitle = textPlayBackTitle;
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater parent rules: root supplies layout params, and the new view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackSpeedBinding>inflateInternal(inflater, R.layout.fragment_playback_speed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, so the returned root view is not
    // yet in any hierarchy and the caller has to add it.
    return ViewDataBinding.<FragmentPlaybackSpeedBinding>inflateInternal(inflater, R.layout.fragment_playback_speed, null, false, component);
  }

  public static FragmentPlaybackSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_playback_speed instead of inflating; the cast
    // assumes the view came from that layout.
    return (FragmentPlaybackSpeedBinding)bind(component, view, R.layout.fragment_playback_speed);
  }
}
