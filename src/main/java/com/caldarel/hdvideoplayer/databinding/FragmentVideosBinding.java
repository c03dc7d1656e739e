/*
 * Exposes the parts of fragment_videos as non-null fields: an AdView, the nested binding of an
 * included app_header layout, the TextView noVideos and the RecyclerView videoRv. Callers obtain
 * instances through the static inflate and bind factories, which pick the concrete binding by
 * layout id. That binding finds the views, builds the header's binding and passes them to the
 * protected constructor.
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

public abstract class FragmentVideosBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * A binding, not a view: the header's own views are reached through it. The concrete class keeps
   * its invalidation, pending state and lifecycle owner in step with this one.
   */
  @NonNull
  public final AppHeaderBinding appHeader;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Parameters follow alphabetical field order, matching how the concrete binding passes its
   * slots.
   */
  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppHeaderBinding appHeader, TextView noVideos, RecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appHeader = appHeader;
    this.noVideos = noVideos;
    this.videoRv = videoRv;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to the global default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_videos, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // root must be non-null when attachToRoot is true, since the view is then added to it.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_videos, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }

  public static FragmentVideosBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideosBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // view should be the root of fragment_videos; the layout id decides which binding class is
    // made.
    return (FragmentVideosBinding)bind(component, view, R.layout.fragment_videos);
  }
}
