/*
 * Binding for the fragment_menu_bottom_dialoge layout with no named view fields; callers reach its
 * content only through the root view held by the base class. Instances come from inflating the
 * layout or binding an existing view from it. The short factories supply the default binding
 * component and delegate to deprecated overloads that pass the layout id to the data binding
 * library.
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

public abstract class FragmentMenuBottomDialogeBinding extends ViewDataBinding {
  /**
   * Takes only the root and local field count, since the layout exposes no views by id.
   */
  protected FragmentMenuBottomDialogeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMenuBottomDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false root lends only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBottomDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBottomDialogeBinding>inflateInternal(inflater, R.layout.fragment_menu_bottom_dialoge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBottomDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBottomDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the root detached and without container layout parameters.
    return ViewDataBinding.<FragmentMenuBottomDialogeBinding>inflateInternal(inflater, R.layout.fragment_menu_bottom_dialoge, null, false, component);
  }

  @NonNull
  public static FragmentMenuBottomDialogeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBottomDialogeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_menu_bottom_dialoge.
    return (FragmentMenuBottomDialogeBinding)bind(component, view, R.layout.fragment_menu_bottom_dialoge);
  }
}
