/*
 * Gives typed access to the back image, the header ConstraintLayout and the SearchView of the
 * search_view_main layout, through static inflate and bind entry points. Overloads without a
 * component argument supply the default DataBindingComponent and forward to the deprecated
 * overloads. Those overloads pass R.layout.search_view_main to ViewDataBinding's helpers.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class SearchViewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * A subclass must pass the views in this order. back, headerLayout and searchView are each
   * stored once and are final.
   */
  protected SearchViewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout headerLayout, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.headerLayout = headerLayout;
    this.searchView = searchView;
  }

  @NonNull
  public static SearchViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the root of the returned binding is detached.
    return ViewDataBinding.<SearchViewMainBinding>inflateInternal(inflater, R.layout.search_view_main, null, false, component);
  }

  @NonNull
  public static SearchViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchViewMainBinding>inflateInternal(inflater, R.layout.search_view_main, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated search_view_main view instead of creating new views.
   */
  @NonNull
  public static SearchViewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchViewMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchViewMainBinding)bind(component, view, R.layout.search_view_main);
  }
}
