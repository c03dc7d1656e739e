/*
 * Declares the single RecyclerView field of the fragment_video_option_botom_sheet layout and the
 * static ways to get this binding. The component-free overloads add DataBindingUtil's default
 * component and delegate to deprecated overloads. Those call inflateInternal or
 * ViewDataBinding.bind with this layout id and cast the result. There is no variable slot; the
 * binding only exposes the list.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentVideoOptionBotomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideoOption;

  protected FragmentVideoOptionBotomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideoOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoOption = rvVideoOption;
  }

  @NonNull
  public static FragmentVideoOptionBotomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoOptionBotomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ensures the returned object is this binding type.
    return ViewDataBinding.<FragmentVideoOptionBotomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_option_botom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoOptionBotomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the next overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoOptionBotomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoOptionBotomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_option_botom_sheet, null, false, component);
  }

  public static FragmentVideoOptionBotomSheetBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast in the next method to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVideoOptionBotomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoOptionBotomSheetBinding)bind(component, view, R.layout.fragment_video_option_botom_sheet);
  }
}
