/*
 * Declares the data-binding type for the favorite-video fragment layout, exposing its ad view,
 * empty-state text and list. The static inflate and bind overloads fill in the default binding
 * component when none is given. They then route to ViewDataBinding's inflateInternal or bind with
 * this layout id, which create and cast the concrete binding. Instances come only from those
 * factory calls, because the constructor is protected.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public abstract class FavoriteVideoFragDataBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final RecyclerView recyclerHistory;

  protected FavoriteVideoFragDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextView noVideos, RecyclerView recyclerHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.noVideos = noVideos;
    this.recyclerHistory = recyclerHistory;
  }

  @NonNull
  public static FavoriteVideoFragDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the process-wide default component from DataBindingUtil, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteVideoFragDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding. The explicit type argument
    // fixes the return type without a cast here.
    return ViewDataBinding.<FavoriteVideoFragDataBinding>inflateInternal(inflater, R.layout.fragment_favorite_video, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteVideoFragDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteVideoFragDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteVideoFragDataBinding>inflateInternal(inflater, R.layout.fragment_favorite_video, null, false, component);
  }

  @NonNull
  public static FavoriteVideoFragDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteVideoFragDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id. The cast assumes the view was
    // inflated from fragment_favorite_video.
    return (FavoriteVideoFragDataBinding)bind(component, view, R.layout.fragment_favorite_video);
  }
}
