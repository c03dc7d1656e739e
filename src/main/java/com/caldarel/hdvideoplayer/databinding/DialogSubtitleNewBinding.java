/*
 * Gives typed access to the new-subtitle dialog layout. inflate builds its tree from
 * R.layout.dialog_subtitle_new, and bind wraps a view already built from it. Each non-deprecated
 * overload supplies DataBindingUtil's default component and forwards to its deprecated twin, which
 * calls into ViewDataBinding. No view fields are declared, so the root is the only handle.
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

public abstract class DialogSubtitleNewBinding extends ViewDataBinding {
  protected DialogSubtitleNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSubtitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubtitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<DialogSubtitleNewBinding>inflateInternal(inflater, R.layout.dialog_subtitle_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubtitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubtitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubtitleNewBinding>inflateInternal(inflater, R.layout.dialog_subtitle_new, null, false, component);
  }

  @NonNull
  public static DialogSubtitleNewBinding bind(@NonNull View view) {
    // The cast in the two-argument bind needs a view from dialog_subtitle_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubtitleNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubtitleNewBinding)bind(component, view, R.layout.dialog_subtitle_new);
  }
}
