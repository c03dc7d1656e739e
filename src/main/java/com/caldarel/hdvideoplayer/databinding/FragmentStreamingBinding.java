/*
 * Holds typed handles to five views of the fragment_streaming layout and the factory methods that
 * produce a binding for it. The views are two ImageViews, an EditText, a FrameLayout and a
 * TextView. The plain overloads substitute DataBindingUtil's default component and defer to
 * deprecated overloads that call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_streaming. A subclass passes the found views to the protected constructor,
 * which stores them once in final fields.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentStreamingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flAdplace;

  @NonNull
  public final TextView openlink;

  @NonNull
  public final ImageView ourgraphic;

  /**
   * The order is back, editText, flAdplace, openlink, ourgraphic. back and ourgraphic share the
   * ImageView type, so swapping them compiles but exposes the wrong view under each name.
   */
  protected FragmentStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText editText, FrameLayout flAdplace, TextView openlink,
      ImageView ourgraphic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editText = editText;
    this.flAdplace = flAdplace;
    this.openlink = openlink;
    this.ourgraphic = ourgraphic;
  }

  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers with no component of their own get the current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are forwarded unchanged.
    return ViewDataBinding.<FragmentStreamingBinding>inflateInternal(inflater, R.layout.fragment_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root is returned detached and no parent layout params
    // are generated.
    return ViewDataBinding.<FragmentStreamingBinding>inflateInternal(inflater, R.layout.fragment_streaming, null, false, component);
  }

  public static FragmentStreamingBinding bind(@NonNull View view) {
    // Works on views that are already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding found for the view has another type, the cast throws ClassCastException.
    return (FragmentStreamingBinding)bind(component, view, R.layout.fragment_streaming);
  }
}
