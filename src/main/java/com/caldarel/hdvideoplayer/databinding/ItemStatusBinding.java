/*
 * Describes the item_status layout binding. It holds three public view references: a thumbnail
 * ImageView and two ImageButtons, save and share. The constructor stores the views handed in by
 * the concrete binding. The static inflate and bind overloads add DataBindingUtil's default
 * component and forward to deprecated overloads that work on R.layout.item_status. The result is
 * typed as ItemStatusBinding.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final ImageButton share;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, ImageButton save, ImageButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned after the parent constructor runs; the concrete subclass supplies
    // them from its slot array.
    this.ivThumbnail = ivThumbnail;
    this.save = save;
    this.share = share;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then forwards so only one overload calls inflateInternal with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.item_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.item_status, null, false, component);
  }

  public static ItemStatusBinding bind(@NonNull View view) {
    // The default component is filled in, and the call goes through the component-taking overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup for R.layout.item_status is cast to ItemStatusBinding.
    return (ItemStatusBinding)bind(component, view, R.layout.item_status);
  }
}
