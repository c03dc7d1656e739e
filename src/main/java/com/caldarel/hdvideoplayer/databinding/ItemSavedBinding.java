/*
 * Exposes the item_saved layout as a binding type with no child view fields, only the root. The
 * inflate overloads without a component fill in DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads call inflateInternal with R.layout.item_saved. bind
 * follows the same two-step path for an already inflated view, and every factory casts or types
 * its result as ItemSavedBinding.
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

public abstract class ItemSavedBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to the parent; the concrete binding passes 0.
   */
  protected ItemSavedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding keeps a single place that calls inflateInternal for the parent-aware case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. Whether the new view is added to root depends on attachToRoot.
    return ViewDataBinding.<ItemSavedBinding>inflateInternal(inflater, R.layout.item_saved, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component and forwards to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent supplies layout params and the view is not attached
    // anywhere.
    return ViewDataBinding.<ItemSavedBinding>inflateInternal(inflater, R.layout.item_saved, null, false, component);
  }

  public static ItemSavedBinding bind(@NonNull View view) {
    // Forwards with the default component, so the layout id check happens in one place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for R.layout.item_saved is cast to this type before returning.
    return (ItemSavedBinding)bind(component, view, R.layout.item_saved);
  }
}
