/*
 * Holds final references to the views of the playlist layout (a ConstraintLayout, three
 * ImageViews, a TextView, a TabLayout and a ViewPager2) and offers static factories that inflate
 * or wrap R.layout.fragment_play_list. It declares no bindable variable, so a subclass only has to
 * pass in the located views.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final ImageView addPlaylist;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView labelPlaylist;

  @NonNull
  public final TabLayout tabLayoutPlaylist;

  @NonNull
  public final ViewPager2 viewPagerPlaylist;

  /**
   * Stores each located view once in a public final field; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionbar, ImageView addPlaylist, ImageView imgPro, ImageView imgSetting,
      TextView labelPlaylist, TabLayout tabLayoutPlaylist, ViewPager2 viewPagerPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.addPlaylist = addPlaylist;
    this.imgPro = imgPro;
    this.imgSetting = imgSetting;
    this.labelPlaylist = labelPlaylist;
    this.tabLayoutPlaylist = tabLayoutPlaylist;
    this.viewPagerPlaylist = viewPagerPlaylist;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used; root supplies
    // layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayListBinding>inflateInternal(inflater, R.layout.fragment_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<FragmentPlayListBinding>inflateInternal(inflater, R.layout.fragment_play_list, null, false, component);
  }

  public static FragmentPlayListBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating; the cast assumes the view came from
    // fragment_play_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayListBinding)bind(component, view, R.layout.fragment_play_list);
  }
}
