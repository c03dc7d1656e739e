/*
 * Declares the data-binding class for the activity_main layout and exposes its four views with ids
 * as final fields. The inflate overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding.inflateInternal; the
 * bind overloads forward the same way. The class is abstract, so instances come from the library
 * rather than from here.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.caldarel.hdvideoplayer.R;

public abstract class MainActDataBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout bottomPopupContainer;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Subclasses pass the view references in; _localFieldCount sizes the library's table of observed
   * fields.
   */
  protected MainActDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, BottomNavigationView bottomNavigation, FrameLayout bottomPopupContainer,
      FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.bottomPopupContainer = bottomPopupContainer;
    this.navHost = navHost;
  }

  @NonNull
  public static MainActDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main and applies attachToRoot itself, unlike the
    // view-binding classes above, which add the view by hand.
    return ViewDataBinding.<MainActDataBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActDataBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainActDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from activity_main; the layout id is passed so the
    // library can pick the binding class for that layout.
    return (MainActDataBinding)bind(component, view, R.layout.activity_main);
  }
}
