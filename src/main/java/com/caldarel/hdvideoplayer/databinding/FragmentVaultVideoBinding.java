/*
 * Declares the typed view fields and view-model slot for the fragment_vault_video layout, along
 * with the static ways to obtain an instance. Each convenience overload fills in DataBindingUtil's
 * default component and delegates to a deprecated overload. Those overloads call inflateInternal
 * or ViewDataBinding.bind with this layout id and cast the result. setViewModel is left to the
 * subclass, and getViewModel reads back the mViewModel field that the subclass writes.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel;

public abstract class FragmentVaultVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectVideo;

  @NonNull
  public final TextView noVideo;

  @NonNull
  public final RecyclerView rvPrivateVideos;

  /**
   * Null until a subclass's setViewModel stores a model here.
   */
  @Bindable
  protected AppVaultViewModel mViewModel;

  protected FragmentVaultVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectVideo, TextView noVideo, RecyclerView rvPrivateVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectVideo = btnSelectVideo;
    this.noVideo = noVideo;
    this.rvPrivateVideos = rvPrivateVideos;
  }

  public abstract void setViewModel(@Nullable AppVaultViewModel viewModel);

  @Nullable
  public AppVaultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVaultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean decides whether the new tree is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVaultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the fragment_vault_video id here means the binding produced always describes that
    // layout, whatever the caller expected.
    return ViewDataBinding.<FragmentVaultVideoBinding>inflateInternal(inflater, R.layout.fragment_vault_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaultVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the overload below with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVaultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVaultVideoBinding>inflateInternal(inflater, R.layout.fragment_vault_video, null, false, component);
  }

  public static FragmentVaultVideoBinding bind(@NonNull View view) {
    // Meant for a view that is already the root of this layout; the cast in the next method
    // assumes a matching binding comes back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVaultVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVaultVideoBinding)bind(component, view, R.layout.fragment_vault_video);
  }
}
