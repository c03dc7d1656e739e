/*
 * Provides typed fields for the four views of the youtube_quality_dialoge layout: the TextViews
 * tv360 and tv780 and the ImageViews tick360 and tick780. Callers get an instance by inflating the
 * layout with inflate or by wrapping an inflated view with bind. Each overload without a component
 * argument passes DataBindingUtil's default component on. The protected constructor sets every
 * field once, so a subclass must pass all four views.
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

import com.caldarel.hdvideoplayer.R;

public abstract class YoutubeQualityDialogeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tick360;

  @NonNull
  public final ImageView tick780;

  @NonNull
  public final TextView tv360;

  @NonNull
  public final TextView tv780;

  /**
   * The parameter order is tick360, tick780, tv360, tv780. A subclass must pass views in exactly
   * that order.
   */
  protected YoutubeQualityDialogeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tick360, ImageView tick780, TextView tv360, TextView tv780) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tick360 = tick360;
    this.tick780 = tick780;
    this.tv360 = tv360;
    this.tv780 = tv780;
  }

  @NonNull
  public static YoutubeQualityDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YoutubeQualityDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id makes youtube_quality_dialoge the layout whose views these fields hold.
    return ViewDataBinding.<YoutubeQualityDialogeBinding>inflateInternal(inflater, R.layout.youtube_quality_dialoge, root, attachToRoot, component);
  }

  @NonNull
  public static YoutubeQualityDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YoutubeQualityDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give an unattached view tree that the caller places itself.
    return ViewDataBinding.<YoutubeQualityDialogeBinding>inflateInternal(inflater, R.layout.youtube_quality_dialoge, null, false, component);
  }

  public static YoutubeQualityDialogeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated youtube_quality_dialoge layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static YoutubeQualityDialogeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tagged on the view or makes a new one, then casts it to this type.
    return (YoutubeQualityDialogeBinding)bind(component, view, R.layout.youtube_quality_dialoge);
  }
}
