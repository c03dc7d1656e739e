/*
 * Holds typed handles to eight container views of the fragment_tools layout and the factory
 * methods that produce a binding for it. Four of the views are ConstraintLayouts and four are
 * LinearLayouts. Each plain inflate or bind overload fills in DataBindingUtil's default component
 * and forwards to a deprecated overload taking the component as Object. That overload passes
 * R.layout.fragment_tools to ViewDataBinding.inflateInternal or bind. A subclass supplies the
 * views through the protected constructor, which assigns each one once to a final field.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentToolsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clRateUs;

  @NonNull
  public final ConstraintLayout clShareApp;

  @NonNull
  public final ConstraintLayout cnstPro;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llSavedStatus;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llWhatsappStatus;

  /**
   * The first four parameters are ConstraintLayouts and the last four are LinearLayouts. Swapping
   * two arguments of the same type compiles but exposes the wrong container under each name, so
   * the order must match the subclass's slot mapping.
   */
  protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPrivacyPolicy, ConstraintLayout clRateUs, ConstraintLayout clShareApp,
      ConstraintLayout cnstPro, LinearLayout llNetwork, LinearLayout llSavedStatus, LinearLayout llTheme,
      LinearLayout llWhatsappStatus) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clRateUs = clRateUs;
    this.clShareApp = clShareApp;
    this.cnstPro = cnstPro;
    this.llNetwork = llNetwork;
    this.llSavedStatus = llSavedStatus;
    this.llTheme = llTheme;
    this.llWhatsappStatus = llWhatsappStatus;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component for callers who have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through. If attachToRoot is true, the inflated tree is
    // added to root during inflation.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and no parent layout params
    // are generated.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
  }

  public static FragmentToolsBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type returned for the view makes this cast throw ClassCastException.
    return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
  }
}
