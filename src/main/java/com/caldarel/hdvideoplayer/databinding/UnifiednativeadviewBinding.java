/*
 * Abstract data binding for the unifiednativeadview layout that exposes one image view to
 * subclasses and callers. Its inflate and bind overloads come in pairs. The short form fetches
 * DataBindingUtil.getDefaultComponent and forwards to the long form, which asks ViewDataBinding to
 * inflate or bind against R.layout.unifiednativeadview and returns the resulting subclass
 * instance.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class UnifiednativeadviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ourgraphic;

  protected UnifiednativeadviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ourgraphic) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will watch;
    // this class adds no variables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.ourgraphic = ourgraphic;
  }

  @NonNull
  public static UnifiednativeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.unifiednativeadview, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static UnifiednativeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment to root is handled inside inflateInternal rather than by a separate addView call.
    return ViewDataBinding.<UnifiednativeadviewBinding>inflateInternal(inflater, R.layout.unifiednativeadview, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiednativeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the deprecated two-argument overload, so both no-parent paths share one
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.unifiednativeadview, null, false, component)
   */
  @Deprecated
  @NonNull
  public static UnifiednativeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiednativeadviewBinding>inflateInternal(inflater, R.layout.unifiednativeadview, null, false, component);
  }

  @NonNull
  public static UnifiednativeadviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static UnifiednativeadviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnifiednativeadviewBinding)bind(component, view, R.layout.unifiednativeadview);
  }
}
