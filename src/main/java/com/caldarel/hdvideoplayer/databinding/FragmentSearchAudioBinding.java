/*
 * Declares the fields for the fragment_search_audio layout: an ad banner, an included header
 * binding, an image view and a results RecyclerView. FragmentSearchAudioBindingImpl fills these
 * fields from the view tree. The static inflate and bind methods create the views or wrap existing
 * ones, and the default-component calls forward to their Object-taking forms.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentSearchAudioBinding extends ViewDataBinding {
  /**
   * AdView from Google Mobile Ads; the binding holds it but requests no ad.
   */
  @NonNull
  public final AdView adView;

  /**
   * A nested binding for an included layout, not a View; its own fields reach the header's views,
   * and the concrete class forwards the lifecycle owner and rebinds to it.
   */
  @NonNull
  public final AppHeaderBinding appHeader;

  @NonNull
  public final AppCompatImageView icNotFound;

  @NonNull
  public final RecyclerView searchRv;

  protected FragmentSearchAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppHeaderBinding appHeader, AppCompatImageView icNotFound,
      RecyclerView searchRv) {
    // The values arrive already cast by the concrete subclass, which takes them from fixed slots
    // of its mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appHeader = appHeader;
    this.icNotFound = icNotFound;
    this.searchRv = searchRv;
  }

  @NonNull
  public static FragmentSearchAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search_audio, attaching it to root when asked.
    return ViewDataBinding.<FragmentSearchAudioBinding>inflateInternal(inflater, R.layout.fragment_search_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentSearchAudioBinding>inflateInternal(inflater, R.layout.fragment_search_audio, null, false, component);
  }

  public static FragmentSearchAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree by this layout id and casts the result to the abstract type.
    return (FragmentSearchAudioBinding)bind(component, view, R.layout.fragment_search_audio);
  }
}
