/*
 * Gives a typed handle on the album fragment layout. The constructor stores the album
 * RecyclerView, an allow Button, a no-videos TextView and a permission ConstraintLayout as public
 * final fields. The static inflate and bind overloads create or wrap a tree from
 * R.layout.fragment_album. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding. The fields are set once in the
 * constructor, so for the binding's whole life they refer to the views of one inflated tree.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumsRecyclerView;

  @NonNull
  public final Button allow;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final ConstraintLayout permission;

  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumsRecyclerView, Button allow, TextView noVideos,
      ConstraintLayout permission) {
    // The superclass must be initialised before the view fields are assigned. The subclass
    // constructor supplies each view already cast to its type.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsRecyclerView = albumsRecyclerView;
    this.allow = allow;
    this.noVideos = noVideos;
    this.permission = permission;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the returned root is detached and has no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_album; the four fields then point into that view's
    // tree.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
