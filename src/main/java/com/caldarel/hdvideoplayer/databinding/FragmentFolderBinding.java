/*
 * Exposes three views of the fragment_folder layout (a button, a recycler list and a text label)
 * as final fields. Instances are built either by inflating that layout or by binding a view
 * already inflated from it. Each factory without a component argument fetches the default binding
 * component and forwards to its deprecated twin. That twin passes the layout id to the data
 * binding library, which builds the concrete subclass that fills the fields.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentFolderBinding extends ViewDataBinding {
  @NonNull
  public final Button allow;

  @NonNull
  public final RecyclerView folderRv;

  @NonNull
  public final TextView noVideos;

  /**
   * Called by the subclass with views it has already located; the local field count goes to the
   * base class, which tracks that many observable fields.
   */
  protected FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allow, RecyclerView folderRv, TextView noVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.folderRv = folderRv;
    this.noVideos = noVideos;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderBinding>inflateInternal(inflater, R.layout.fragment_folder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor sized by a container's layout
    // parameters.
    return ViewDataBinding.<FragmentFolderBinding>inflateInternal(inflater, R.layout.fragment_folder, null, false, component);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_folder for this cast to hold.
    return (FragmentFolderBinding)bind(component, view, R.layout.fragment_folder);
  }
}
