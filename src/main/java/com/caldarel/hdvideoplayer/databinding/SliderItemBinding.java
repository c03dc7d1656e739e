/*
 * Binds the ImageView of the slider_item layout and its ConstraintLayout container, giving callers
 * typed fields for both. An instance comes from a static inflate overload, which inflates
 * R.layout.slider_item, or from bind, which wraps an existing view. Overloads without a component
 * use the default one from DataBindingUtil.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class SliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutslider;

  /**
   * The two views must be passed in this order, image first and container second.
   */
  protected SliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout layoutslider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutslider = layoutslider;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SliderItemBinding>inflateInternal(inflater, R.layout.slider_item, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated item is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SliderItemBinding>inflateInternal(inflater, R.layout.slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static SliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns the binding registered for slider_item, so the view must
    // come from that layout.
    return (SliderItemBinding)bind(component, view, R.layout.slider_item);
  }
}
