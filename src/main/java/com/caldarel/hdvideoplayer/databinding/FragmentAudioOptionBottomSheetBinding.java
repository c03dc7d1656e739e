/*
 * Gives typed access to the one RecyclerView in the fragment_audio_option_bottom_sheet layout,
 * plus static factories that inflate that layout or bind to a view already inflated from it. The
 * component-free factories take DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass R.layout.fragment_audio_option_bottom_sheet to ViewDataBinding,
 * which creates the concrete subclass.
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

public abstract class FragmentAudioOptionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAudioOption;

  /**
   * Stores the list view handed in by a subclass, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentAudioOptionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAudioOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudioOption = rvAudioOption;
  }

  @NonNull
  public static FragmentAudioOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root joins root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioOptionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_audio_option_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root returns detached and without container layout params.
    return ViewDataBinding.<FragmentAudioOptionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_audio_option_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentAudioOptionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioOptionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding picked by the layout id, hence the cast.
    return (FragmentAudioOptionBottomSheetBinding)bind(component, view, R.layout.fragment_audio_option_bottom_sheet);
  }
}
