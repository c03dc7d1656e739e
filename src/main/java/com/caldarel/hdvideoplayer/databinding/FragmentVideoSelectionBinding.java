/*
 * Exposes the views of fragment_video_selection as three non-null fields: the ImageView
 * addPlaylist, the RecyclerView playlistRv and the TextView tvPlaylist. The static inflate
 * overloads fill in DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from this layout. Either way
 * the concrete binding is chosen by the layout id and passes the found views to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentVideoSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPlaylist;

  @NonNull
  public final RecyclerView playlistRv;

  @NonNull
  public final TextView tvPlaylist;

  /**
   * Arguments come in the alphabetical order of the field names; the concrete binding must pass
   * its views in this same order.
   */
  protected FragmentVideoSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addPlaylist, RecyclerView playlistRv, TextView tvPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylist = addPlaylist;
    this.playlistRv = playlistRv;
    this.tvPlaylist = tvPlaylist;
  }

  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The default component may be null when none has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_selection, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // attachToRoot true requires a non-null root, because the new view is added to it.
    return ViewDataBinding.<FragmentVideoSelectionBinding>inflateInternal(inflater, R.layout.fragment_video_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_selection, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<FragmentVideoSelectionBinding>inflateInternal(inflater, R.layout.fragment_video_selection, null, false, component);
  }

  public static FragmentVideoSelectionBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideoSelectionBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // view should be this layout's root, as the layout id decides which binding is created.
    return (FragmentVideoSelectionBinding)bind(component, view, R.layout.fragment_video_selection);
  }
}
