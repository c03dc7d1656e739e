/*
 * Binds the bottom-sheet layout fragment_video_option_playlist_botom_sheet to a typed object whose
 * only view field is the RecyclerView rvVideoOption. Each static inflate overload either supplies
 * DataBindingUtil's default component or takes one explicitly. All of them end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding class
 * registered for its id. bind does the same for a view that is already inflated.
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

public abstract class FragmentVideoOptionPlaylistBotomSheetBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it stays tied to the view tree this
   * binding was created for.
   */
  @NonNull
  public final RecyclerView rvVideoOption;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks, and it goes
   * straight to ViewDataBinding.
   */
  protected FragmentVideoOptionPlaylistBotomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideoOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoOption = rvVideoOption;
  }

  @NonNull
  public static FragmentVideoOptionPlaylistBotomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // The default component is whatever was set globally through DataBindingUtil, or null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_option_playlist_botom_sheet, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoOptionPlaylistBotomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the new view is added to root, so root must then be non-null; with
    // false, root only lends layout parameters.
    return ViewDataBinding.<FragmentVideoOptionPlaylistBotomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_option_playlist_botom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoOptionPlaylistBotomSheetBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_option_playlist_botom_sheet, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoOptionPlaylistBotomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // No parent is given, so the root view carries no layout parameters until someone adds it to a
    // container.
    return ViewDataBinding.<FragmentVideoOptionPlaylistBotomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_option_playlist_botom_sheet, null, false, component);
  }

  public static FragmentVideoOptionPlaylistBotomSheetBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideoOptionPlaylistBotomSheetBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id tells the library which binding to build, so view should be the root of this
    // same layout.
    return (FragmentVideoOptionPlaylistBotomSheetBinding)bind(component, view, R.layout.fragment_video_option_playlist_botom_sheet);
  }
}
