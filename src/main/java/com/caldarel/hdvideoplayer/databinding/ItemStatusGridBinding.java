/*
 * Exposes the item_status_grid layout as a binding type with no child view fields. Each inflate
 * and bind overload without a component passes DataBindingUtil's default component to a deprecated
 * overload. That overload calls into ViewDataBinding with R.layout.item_status_grid and returns
 * the result as ItemStatusGridBinding. The constructor only forwards its arguments to the parent.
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

public abstract class ItemStatusGridBinding extends ViewDataBinding {
  protected ItemStatusGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The concrete binding passes 0 local fields through here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStatusGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding means only the four-argument overload calls inflateInternal for a parent-aware
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStatusGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ItemStatusGridBinding>inflateInternal(inflater, R.layout.item_status_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatusGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStatusGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached, with no parent layout params.
    return ViewDataBinding.<ItemStatusGridBinding>inflateInternal(inflater, R.layout.item_status_grid, null, false, component);
  }

  public static ItemStatusGridBinding bind(@NonNull View view) {
    // The default component is supplied, and the lookup happens in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStatusGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for R.layout.item_status_grid is cast to this type.
    return (ItemStatusGridBinding)bind(component, view, R.layout.item_status_grid);
  }
}
