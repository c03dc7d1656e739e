/*
 * Binds the fragment_private_videos layout, whose only exposed view is a floating add button. As
 * in the sibling bindings, inflate creates the view tree from the layout resource and bind wraps
 * an existing one. The overloads lacking a component supply DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPrivateVideosBinding extends ViewDataBinding {
  /**
   * Click handling for this button is not set here; the binding only holds the reference.
   */
  @NonNull
  public final FloatingActionButton addVideos;

  protected FragmentPrivateVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addVideos) {
    // _localFieldCount goes to the superclass, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVideos = addVideos;
  }

  @NonNull
  public static FragmentPrivateVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_private_videos into root when attachToRoot is true; a null root
    // makes attachToRoot irrelevant.
    return ViewDataBinding.<FragmentPrivateVideosBinding>inflateInternal(inflater, R.layout.fragment_private_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut for inflating without a parent, equivalent to passing a null root and false.
    return ViewDataBinding.<FragmentPrivateVideosBinding>inflateInternal(inflater, R.layout.fragment_private_videos, null, false, component);
  }

  public static FragmentPrivateVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPrivateVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts a view already inflated from this layout and returns its binding, cast to this type.
    return (FragmentPrivateVideosBinding)bind(component, view, R.layout.fragment_private_videos);
  }
}
