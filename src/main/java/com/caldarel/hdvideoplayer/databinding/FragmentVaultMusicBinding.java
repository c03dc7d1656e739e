/*
 * Declares the typed view fields and the view-model slot for the fragment_vault_music layout, plus
 * static factories that produce an instance. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads, which call
 * inflateInternal with this layout id. The bind overloads do the same for a view tree that already
 * exists. A concrete subclass must implement setViewModel, and getViewModel simply returns
 * whatever that subclass last put in mViewModel.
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

public abstract class FragmentVaultMusicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectMusic;

  @NonNull
  public final TextView noMusic;

  @NonNull
  public final RecyclerView rvPrivateMusic;

  /**
   * Holds the view model passed to the subclass's setViewModel and stays null until that call.
   */
  @Bindable
  protected AppVaultViewModel mViewModel;

  protected FragmentVaultMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectMusic, TextView noMusic, RecyclerView rvPrivateMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectMusic = btnSelectMusic;
    this.noMusic = noMusic;
    this.rvPrivateMusic = rvPrivateMusic;
  }

  public abstract void setViewModel(@Nullable AppVaultViewModel viewModel);

  @Nullable
  public AppVaultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVaultMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVaultMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned binding always matches
    // fragment_vault_music.
    return ViewDataBinding.<FragmentVaultMusicBinding>inflateInternal(inflater, R.layout.fragment_vault_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaultMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVaultMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVaultMusicBinding>inflateInternal(inflater, R.layout.fragment_vault_music, null, false, component);
  }

  public static FragmentVaultMusicBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_vault_music tree; the cast below assumes the
    // returned binding is of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVaultMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVaultMusicBinding)bind(component, view, R.layout.fragment_vault_music);
  }
}
