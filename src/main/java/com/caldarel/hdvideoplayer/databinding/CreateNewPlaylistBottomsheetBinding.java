/*
 * Exposes the create__new_playlist_bottomsheet layout through the data-binding base class
 * ViewDataBinding: a ConstraintLayout, a playlist RecyclerView and a plain View. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id. The bind overloads end
 * in ViewDataBinding.bind with the same id. A missing component argument is replaced by
 * DataBindingUtil.getDefaultComponent. The class is abstract, so instances are obtained only from
 * these factories.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class CreateNewPlaylistBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCreateNew;

  @NonNull
  public final RecyclerView rvPlaylist;

  /**
   * Typed as a plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View viewAdd;

  /**
   * Component, root and local field count go to the base class. The three child views are then
   * held in final public fields.
   */
  protected CreateNewPlaylistBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout clCreateNew,
      @NonNull RecyclerView rvPlaylist, @NonNull View viewAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreateNew = clCreateNew;
    this.rvPlaylist = rvPlaylist;
    this.viewAdd = viewAdd;
  }

  @NonNull
  public static CreateNewPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateNewPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is create__new_playlist_bottomsheet, with the double underscore. The bind
    // overload below uses the same id.
    return ViewDataBinding.<CreateNewPlaylistBottomsheetBinding>inflateInternal(inflater, R.layout.create__new_playlist_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static CreateNewPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-free form: delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateNewPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment yields a standalone tree.
    return ViewDataBinding.<CreateNewPlaylistBottomsheetBinding>inflateInternal(inflater, R.layout.create__new_playlist_bottomsheet, null, false, component);
  }

  public static CreateNewPlaylistBottomsheetBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateNewPlaylistBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method's general return is cast to this type. The layout id identifies which
    // binding to build for the view.
    return (CreateNewPlaylistBottomsheetBinding)bind(component, view, R.layout.create__new_playlist_bottomsheet);
  }
}
