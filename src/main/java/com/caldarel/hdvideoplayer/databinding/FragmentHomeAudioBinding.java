/*
 * Exposes five views of the fragment_home_audio layout as final fields: three image views, a tab
 * strip and a two-level pager. Instances come from inflating that layout or from binding a view
 * already inflated from it. The short factories fetch the default binding component and call their
 * deprecated overloads, which pass the layout id to the data binding library. The library then
 * creates the concrete subclass that supplies the views.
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

import com.caldarel.hdvideoplayer.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views the subclass has already found; the local field count tells the base class how
   * many observable fields to track.
   */
  protected FragmentHomeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPro, ImageView imgSearch, ImageView imgSetting, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPro = imgPro;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeAudioBinding>inflateInternal(inflater, R.layout.fragment_home_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and gets no container layout parameters.
    return ViewDataBinding.<FragmentHomeAudioBinding>inflateInternal(inflater, R.layout.fragment_home_audio, null, false, component);
  }

  @NonNull
  public static FragmentHomeAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from any other layout breaks this cast.
    return (FragmentHomeAudioBinding)bind(component, view, R.layout.fragment_home_audio);
  }
}
