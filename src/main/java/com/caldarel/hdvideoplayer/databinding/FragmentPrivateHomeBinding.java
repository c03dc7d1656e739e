/*
 * Gives typed access to the views of the fragment_private_home layout: two image views, a text
 * view, a TabLayout and a ViewPager2. The factories follow the same pattern as the other bindings
 * in this package. inflate creates the views from R.layout.fragment_private_home, bind attaches to
 * views already inflated, and the default-component overloads forward to the Object-taking ones.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPrivateHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  /**
   * The TabLayout and the ViewPager2 are only referenced side by side; this class does not link
   * tabs to pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentPrivateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch, ImageView imgSetting, TabLayout tabLayout, TextView tvName,
      ViewPager2 viewPager) {
    // Fields are filled in the constructor's parameter order, so a caller passing views must keep
    // imgSearch, imgSetting, tabLayout, tvName, viewPager in that sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPrivateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false a non-null
    // root only supplies layout params.
    return ViewDataBinding.<FragmentPrivateHomeBinding>inflateInternal(inflater, R.layout.fragment_private_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with a null root and no attach, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<FragmentPrivateHomeBinding>inflateInternal(inflater, R.layout.fragment_private_home, null, false, component);
  }

  public static FragmentPrivateHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPrivateHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from fragment_private_home; the cast assumes the library built
    // a binding of this type for that layout id.
    return (FragmentPrivateHomeBinding)bind(component, view, R.layout.fragment_private_home);
  }
}
