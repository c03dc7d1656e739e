/*
 * Exposes the views of fragment_videos_sorting_dialog as eleven non-null fields: a plain View, two
 * RadioGroups, five RadioButtons and three TextViews. The static inflate overloads supply
 * DataBindingUtil's default component when none is passed and end in
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from this layout. In every
 * path the concrete binding is found by layout id and hands its views to the protected
 * constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentVideosSortingDialogBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View centerview;

  @NonNull
  public final RadioButton radioDate;

  @NonNull
  public final RadioGroup radioGroupMainSorting;

  @NonNull
  public final RadioGroup radioGroupSubSorting;

  @NonNull
  public final RadioButton radioName;

  @NonNull
  public final RadioButton radioSize;

  @NonNull
  public final RadioButton sub1;

  @NonNull
  public final RadioButton sub2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters run in alphabetical field order, from centerview to tvSort. The concrete binding
   * passes its array slots in that order, so the two lists change together.
   */
  protected FragmentVideosSortingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View centerview, RadioButton radioDate, RadioGroup radioGroupMainSorting,
      RadioGroup radioGroupSubSorting, RadioButton radioName, RadioButton radioSize, RadioButton sub1,
      RadioButton sub2, TextView tvCancel, TextView tvOk, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerview = centerview;
    this.radioDate = radioDate;
    this.radioGroupMainSorting = radioGroupMainSorting;
    this.radioGroupSubSorting = radioGroupSubSorting;
    this.radioName = radioName;
    this.radioSize = radioSize;
    this.sub1 = sub1;
    this.sub2 = sub2;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvSort = tvSort;
  }

  @NonNull
  public static FragmentVideosSortingDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The global default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_videos_sorting_dialog, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideosSortingDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentVideosSortingDialogBinding>inflateInternal(inflater, R.layout.fragment_videos_sorting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideosSortingDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_videos_sorting_dialog, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideosSortingDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, leaving the root without container layout parameters.
    return ViewDataBinding.<FragmentVideosSortingDialogBinding>inflateInternal(inflater, R.layout.fragment_videos_sorting_dialog, null, false, component);
  }

  public static FragmentVideosSortingDialogBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideosSortingDialogBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // view should be this layout's root, because the layout id selects the binding to build.
    return (FragmentVideosSortingDialogBinding)bind(component, view, R.layout.fragment_videos_sorting_dialog);
  }
}
