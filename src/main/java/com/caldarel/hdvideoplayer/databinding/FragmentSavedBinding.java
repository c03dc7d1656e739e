/*
 * Wraps the fragment_saved layout, exposing a video RecyclerView plus an image and a text view
 * through final fields set at construction. The inflate overloads create the view tree from the
 * layout resource and bind attaches to an existing tree. Each overload without a component
 * forwards with DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSavedBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is attached here; the list arrives without either.
   */
  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final ImageView savedFolder;

  @NonNull
  public final TextView savedText;

  protected FragmentSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewVideo, ImageView savedFolder, TextView savedText) {
    // Stores the three views after the superclass records root and component; their order matches
    // the constructor parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewVideo = recyclerViewVideo;
    this.savedFolder = savedFolder;
    this.savedText = savedText;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with R.layout.fragment_saved; attachToRoot only matters when root is
    // not null.
    return ViewDataBinding.<FragmentSavedBinding>inflateInternal(inflater, R.layout.fragment_saved, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the returned root view.
    return ViewDataBinding.<FragmentSavedBinding>inflateInternal(inflater, R.layout.fragment_saved, null, false, component);
  }

  public static FragmentSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an existing view using the fragment_saved layout id and casts it to
    // this type.
    return (FragmentSavedBinding)bind(component, view, R.layout.fragment_saved);
  }
}
