/*
 * Holds typed handles to four views of the fragment_songs layout, a Button, a TextView, a
 * LinearLayout and a RecyclerView, along with the factory methods that produce a binding for it.
 * The plain inflate and bind overloads substitute DataBindingUtil's default component and defer to
 * deprecated overloads that take the component as Object. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_songs. Subclasses pass the found
 * views to the protected constructor, which stores each one once.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentSongsBinding extends ViewDataBinding {
  @NonNull
  public final Button allow;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final LinearLayout permission;

  @NonNull
  public final RecyclerView songsRecyclerView;

  /**
   * Argument order is allow, noVideos, permission, songsRecyclerView. Each has a distinct type, so
   * passing one in the wrong position fails to compile.
   */
  protected FragmentSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allow, TextView noVideos, LinearLayout permission, RecyclerView songsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.noVideos = noVideos;
    this.permission = permission;
    this.songsRecyclerView = songsRecyclerView;
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for callers who have no specific one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal.
    return ViewDataBinding.<FragmentSongsBinding>inflateInternal(inflater, R.layout.fragment_songs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params.
    return ViewDataBinding.<FragmentSongsBinding>inflateInternal(inflater, R.layout.fragment_songs, null, false, component);
  }

  public static FragmentSongsBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding found for the view is of a different type, this cast throws
    // ClassCastException.
    return (FragmentSongsBinding)bind(component, view, R.layout.fragment_songs);
  }
}
