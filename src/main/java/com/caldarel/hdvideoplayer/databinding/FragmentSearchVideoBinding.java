/*
 * Declares the view fields of the fragment_search_video layout, among them an ad banner, an
 * included header binding and a results RecyclerView, together with the static factories that
 * produce them. The inflate overloads build the views from the layout resource and bind wraps an
 * existing tree. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * Object-taking forms.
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

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentSearchVideoBinding extends ViewDataBinding {
  /**
   * Google Mobile Ads banner view; nothing here loads an ad into it.
   */
  @NonNull
  public final AdView adView;

  /**
   * The included header is exposed as its own binding object; its views are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final AppHeaderBinding appHeader;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView noVideo;

  @NonNull
  public final RecyclerView searchRv;

  protected FragmentSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppHeaderBinding appHeader, ImageView imageView11, TextView noVideo,
      RecyclerView searchRv) {
    // Unlike the audio search binding, this one keeps an ImageView and a TextView next to the
    // list; all five references are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appHeader = appHeader;
    this.imageView11 = imageView11;
    this.noVideo = noVideo;
    this.searchRv = searchRv;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search_video and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSearchVideoBinding>inflateInternal(inflater, R.layout.fragment_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation with no parent, so the result is detached.
    return ViewDataBinding.<FragmentSearchVideoBinding>inflateInternal(inflater, R.layout.fragment_search_video, null, false, component);
  }

  public static FragmentSearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree by layout id; the cast narrows the library's result to this
    // type.
    return (FragmentSearchVideoBinding)bind(component, view, R.layout.fragment_search_video);
  }
}
