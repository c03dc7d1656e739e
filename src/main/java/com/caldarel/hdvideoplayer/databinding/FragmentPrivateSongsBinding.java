/*
 * Exposes the floating add button and the recycler list of the fragment_private_songs layout
 * through final fields, plus static factories. The inflate overloads create the views from the
 * layout resource, and bind wraps views that already exist. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPrivateSongsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addAudios;

  /**
   * This class sets neither an adapter nor a layout manager on the list; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView privateSongsRecyclerView;

  protected FragmentPrivateSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addAudios, RecyclerView privateSongsRecyclerView) {
    // Both views are stored after the superclass has recorded the root and component, and they
    // stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAudios = addAudios;
    this.privateSongsRecyclerView = privateSongsRecyclerView;
  }

  @NonNull
  public static FragmentPrivateSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id; when root is null,
    // attachToRoot has no effect because there is nothing to attach to.
    return ViewDataBinding.<FragmentPrivateSongsBinding>inflateInternal(inflater, R.layout.fragment_private_songs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentPrivateSongsBinding>inflateInternal(inflater, R.layout.fragment_private_songs, null, false, component);
  }

  public static FragmentPrivateSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPrivateSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by layout id and casts the library's result to this type.
    return (FragmentPrivateSongsBinding)bind(component, view, R.layout.fragment_private_songs);
  }
}
