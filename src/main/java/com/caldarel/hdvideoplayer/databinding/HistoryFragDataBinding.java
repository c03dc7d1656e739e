/*
 * Exposes the five views of the fragment_history layout as final fields that the protected
 * constructor fills once: an AdView, a RelativeLayout, a TextView, an ImageView and a
 * RecyclerView. All inflate overloads resolve to R.layout.fragment_history through
 * ViewDataBinding.inflateInternal, and both bind overloads go through ViewDataBinding.bind. The
 * component-less forms supply DataBindingUtil.getDefaultComponent(). The library picks the
 * subclass that actually provides the views.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public abstract class HistoryFragDataBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adbreak;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final ImageView noVideosImg;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * Views must arrive in this parameter order, because each one is assigned to the field at the
   * same position.
   */
  protected HistoryFragDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout adbreak, TextView noVideos, ImageView noVideosImg,
      RecyclerView recyclerHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adbreak = adbreak;
    this.noVideos = noVideos;
    this.noVideosImg = noVideosImg;
    this.recyclerHistory = recyclerHistory;
  }

  @NonNull
  public static HistoryFragDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFragDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // unattached.
    return ViewDataBinding.<HistoryFragDataBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryFragDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFragDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<HistoryFragDataBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static HistoryFragDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFragDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of the history layout, or the result is not this binding
    // type.
    return (HistoryFragDataBinding)bind(component, view, R.layout.fragment_history);
  }
}
