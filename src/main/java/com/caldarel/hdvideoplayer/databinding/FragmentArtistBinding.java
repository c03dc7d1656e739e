/*
 * Gives typed access to seven views of the fragment_artist layout and offers static factories that
 * either inflate that layout or bind to a view already inflated from it. The factories without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand R.layout.fragment_artist to ViewDataBinding, and the library
 * picks and builds the concrete subclass. The constructor only stores the views a subclass passes
 * in, and the final fields are never reassigned.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public abstract class FragmentArtistBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button allow;

  @NonNull
  public final RecyclerView artistRecyclerView;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final ConstraintLayout permission;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments follow the alphabetical
   * order of the fields, so a subclass must pass them in exactly this order.
   */
  protected FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button allow, RecyclerView artistRecyclerView, ImageView folderIcon,
      TextView noVideos, ConstraintLayout permission, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.allow = allow;
    this.artistRecyclerView = artistRecyclerView;
    this.folderIcon = folderIcon;
    this.noVideos = noVideos;
    this.permission = permission;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no container layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, null, false, component);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding chosen by the layout id, hence the cast to
    // this type.
    return (FragmentArtistBinding)bind(component, view, R.layout.fragment_artist);
  }
}
