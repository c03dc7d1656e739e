/*
 * Holds typed handles to the three views of the fragment_splash layout that carry ids, and the
 * factory methods that produce a binding for it. The plain inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to deprecated overloads that accept the
 * component as Object. Those overloads hand R.layout.fragment_splash to ViewDataBinding. A
 * subclass constructor supplies the views, and they are stored once in final fields.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView adText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text1;

  /**
   * The order is adText, logo, text1. adText and text1 are both TextViews, so swapping them
   * compiles but exposes the wrong view under each name.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adText, ImageView logo, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adText = adText;
    this.logo = logo;
    this.text1 = text1;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own component get the current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged to inflateInternal.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root comes back detached, and no parent layout params are
    // generated.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    // For a tree that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type returned for the view makes this cast throw ClassCastException.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
