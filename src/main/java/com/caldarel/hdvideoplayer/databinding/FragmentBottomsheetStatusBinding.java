/*
 * Gives typed access to the four views of fragment_bottomsheet_status that have ids: three
 * TextViews and one plain View. Its static inflate and bind methods add DataBindingUtil's default
 * component when the caller gives none. They end in ViewDataBinding.inflateInternal or bind with
 * this layout's id, so every path yields an instance of this type tied to the same layout.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentBottomsheetStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotit;

  @NonNull
  public final TextView tvSelectFile;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Typed only as View, so just the base View API is available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * The views arrive in alphabetical field order and are stored once in final fields.
   */
  protected FragmentBottomsheetStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGotit, TextView tvSelectFile, TextView tvSubtitle,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotit = btnGotit;
    this.tvSelectFile = tvSelectFile;
    this.tvSubtitle = tvSubtitle;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentBottomsheetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomsheetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, and the returned binding still
    // refers to the views of the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomsheetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomsheetStatusBinding>inflateInternal(inflater, R.layout.fragment_bottomsheet_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomsheetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomsheetStatusBinding>inflateInternal(inflater, R.layout.fragment_bottomsheet_status, null, false, component);
  }

  public static FragmentBottomsheetStatusBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomsheetStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic binding, which holds only for a root inflated from
    // fragment_bottomsheet_status.
    return (FragmentBottomsheetStatusBinding)bind(component, view, R.layout.fragment_bottomsheet_status);
  }
}
