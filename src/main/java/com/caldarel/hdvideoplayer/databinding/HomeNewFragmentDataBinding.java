/*
 * Gives typed access to the seventeen views of the fragment_home_new layout and holds one bindable
 * variable, a MainActivityViewModel in mClick. The protected constructor stores the views once.
 * setClick is abstract so that the concrete binding both stores the value and schedules a rebind,
 * while getClick only reads mClick. Every inflate and bind overload targets
 * R.layout.fragment_home_new through ViewDataBinding. The component-less forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel;

public abstract class HomeNewFragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatImageView bottomAd;

  @NonNull
  public final AppCompatImageView deleteAllHistory;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final FrameLayout flAdplace;

  @NonNull
  public final ImageView ivProMain;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final AppCompatImageView ourgraphic;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatImageView streamingBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ConstraintLayout topmain;

  @NonNull
  public final AppCompatImageView videosBtn;

  /**
   * Written through setClick; the concrete binding reads it each time a wired button is clicked,
   * and a null value makes those clicks do nothing.
   */
  @Bindable
  protected MainActivityViewModel mClick;

  /**
   * Each view is assigned to the field at its parameter position, so subclasses must keep this
   * exact order of seventeen views.
   */
  protected HomeNewFragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle, ConstraintLayout appbar, ImageView backIcon,
      AppCompatImageView bottomAd, AppCompatImageView deleteAllHistory, View dividerBottom,
      FrameLayout flAdplace, ImageView ivProMain, ImageView menuIcon, AppCompatImageView ourgraphic,
      RecyclerView recyclerHistory, ScrollView scrollView2, AppCompatImageView streamingBtn,
      TextView textView, RelativeLayout topLayout, ConstraintLayout topmain,
      AppCompatImageView videosBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.backIcon = backIcon;
    this.bottomAd = bottomAd;
    this.deleteAllHistory = deleteAllHistory;
    this.dividerBottom = dividerBottom;
    this.flAdplace = flAdplace;
    this.ivProMain = ivProMain;
    this.menuIcon = menuIcon;
    this.ourgraphic = ourgraphic;
    this.recyclerHistory = recyclerHistory;
    this.scrollView2 = scrollView2;
    this.streamingBtn = streamingBtn;
    this.textView = textView;
    this.topLayout = topLayout;
    this.topmain = topmain;
    this.videosBtn = videosBtn;
  }

  /**
   * Implementations must store the value in mClick and mark the binding dirty, since the click
   * handlers read mClick rather than a captured copy.
   */
  public abstract void setClick(@Nullable MainActivityViewModel Click);

  /**
   * May return null before setClick is called or after it is called with null.
   */
  @Nullable
  public MainActivityViewModel getClick() {
    return mClick;
  }

  @NonNull
  public static HomeNewFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<HomeNewFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<HomeNewFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  public static HomeNewFragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewFragmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the home layout for the cast to this binding type to hold.
    return (HomeNewFragmentDataBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
