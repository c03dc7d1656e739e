/*
 * Declares the six TextView fields of the fragment_video_info_bottom_sheet layout and the static
 * factories that produce this binding. The short overloads fetch DataBindingUtil's default
 * component and forward it. The deprecated overloads inflate or bind with this layout id and cast
 * the result. The binding has no variables, so callers use it only to reach the views.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentVideoInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoDate;

  @NonNull
  public final TextView infoDuration;

  @NonNull
  public final TextView infoPath;

  @NonNull
  public final TextView infoSize;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView okbtn;

  /**
   * All six views are TextViews, so only the parameter position decides which field each one lands
   * in.
   */
  protected FragmentVideoInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoDate, TextView infoDuration, TextView infoPath, TextView infoSize, TextView infoTitle, TextView okbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDate = infoDate;
    this.infoDuration = infoDuration;
    this.infoPath = infoPath;
    this.infoSize = infoSize;
    this.infoTitle = infoTitle;
    this.okbtn = okbtn;
  }

  @NonNull
  public static FragmentVideoInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root gives layout parameters and is the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_video_info_bottom_sheet, regardless of which caller uses it.
    return ViewDataBinding.<FragmentVideoInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_info_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentVideoInfoBottomSheetBinding bind(@NonNull View view) {
    // Unlike the other bind overloads here, this one is marked @NonNull, but it still depends on
    // the cast in the next method matching the layout of the view passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoInfoBottomSheetBinding)bind(component, view, R.layout.fragment_video_info_bottom_sheet);
  }
}
