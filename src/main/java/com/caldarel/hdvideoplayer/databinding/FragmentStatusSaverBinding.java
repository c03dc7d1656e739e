/*
 * Produces a binding for the fragment_status_saver layout. The binding exposes no child views,
 * only what the base class holds for the root. The plain inflate and bind overloads use
 * DataBindingUtil's default component and forward to deprecated overloads that take the component
 * as Object. Those overloads pass R.layout.fragment_status_saver to ViewDataBinding.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentStatusSaverBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the binding names no child views.
   */
  protected FragmentStatusSaverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflateInternal unchanged.
    return ViewDataBinding.<FragmentStatusSaverBinding>inflateInternal(inflater, R.layout.fragment_status_saver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentStatusSaverBinding>inflateInternal(inflater, R.layout.fragment_status_saver, null, false, component);
  }

  public static FragmentStatusSaverBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStatusSaverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if a binding of another type is returned for the view.
    return (FragmentStatusSaverBinding)bind(component, view, R.layout.fragment_status_saver);
  }
}
