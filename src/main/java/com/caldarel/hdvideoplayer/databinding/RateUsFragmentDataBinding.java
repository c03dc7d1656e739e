/*
 * Exposes typed fields for the views of the fragment_rateus layout: an emoji image, a rating bar,
 * a submit button, a plain view and several text views. Static inflate and bind entry points
 * delegate to ViewDataBinding with that layout id. Each overload without a component argument
 * passes the default DataBindingComponent to the matching deprecated overload, which does the
 * actual work.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class RateUsFragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emoji;

  @NonNull
  public final TextView hintext;

  @NonNull
  public final TextView pointingimage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textlayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Views must arrive in the listed order. Swapping two TextView arguments would compile but wire
   * the wrong views to hintext, pointingimage, textlayout or title.
   */
  protected RateUsFragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emoji, TextView hintext, TextView pointingimage, RatingBar ratingBar,
      Button submitButton, TextView textlayout, TextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoji = emoji;
    this.hintext = hintext;
    this.pointingimage = pointingimage;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
    this.textlayout = textlayout;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static RateUsFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateUsFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root is detached.
    return ViewDataBinding.<RateUsFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_rateus, null, false, component);
  }

  @NonNull
  public static RateUsFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateUsFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RateUsFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_rateus, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view must have been inflated from
   * fragment_rateus.
   */
  @NonNull
  public static RateUsFragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateUsFragmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (RateUsFragmentDataBinding)bind(component, view, R.layout.fragment_rateus);
  }
}
