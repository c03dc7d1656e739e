/*
 * Holds seven views of the fragment_home layout as final fields: five image views, a tab strip and
 * a pager. Instances come from inflating that layout or binding a view already inflated from it.
 * Overloads without a component fetch the default binding component and defer to the deprecated
 * overloads. Those overloads give the layout id to the data binding library, which constructs the
 * matching subclass. That subclass finds the views and passes them to the constructor here.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive in field order from the subclass; the local field count is forwarded so the base
   * class tracks that many observable fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGrid, ImageView imgPro, ImageView imgSearch, ImageView imgSetting, ImageView imgSort, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGrid = imgGrid;
    this.imgPro = imgPro;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.imgSort = imgSort;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true appends the new tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and carries no container layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must originate from fragment_home, or this cast fails.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
