/*
 * Keeps the icon and text views of the item_video_option_bottomsheet layout and offers static
 * factories that inflate that layout or wrap an existing view. Overloads without a component fill
 * in DataBindingUtil's default and forward. The component-taking versions pass the layout resource
 * to ViewDataBinding, which picks and builds the concrete binding. Both view references are set
 * once in the constructor.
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

public abstract class ItemVideoOptionBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoOption;

  @NonNull
  public final TextView tvVideoOption;

  /**
   * Subclasses locate the two views and pass them here. The count is handed to ViewDataBinding
   * unchanged.
   */
  protected ItemVideoOptionBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoOption, TextView tvVideoOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoOption = ivVideoOption;
    this.tvVideoOption = tvVideoOption;
  }

  @NonNull
  public static ItemVideoOptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoOptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root before the binding is returned.
    return ViewDataBinding.<ItemVideoOptionBottomsheetBinding>inflateInternal(inflater, R.layout.item_video_option_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoOptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoOptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached root that has no container layout
    // parameters.
    return ViewDataBinding.<ItemVideoOptionBottomsheetBinding>inflateInternal(inflater, R.layout.item_video_option_bottomsheet, null, false, component);
  }

  public static ItemVideoOptionBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoOptionBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by the layout id, so the view should come from
    // item_video_option_bottomsheet for this cast to succeed.
    return (ItemVideoOptionBottomsheetBinding)bind(component, view, R.layout.item_video_option_bottomsheet);
  }
}
