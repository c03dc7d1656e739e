/*
 * Gives typed access to the views of the fragment_full_screen_dialog_cutter_result layout through
 * ten final fields that the protected constructor sets once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding.bind. The data binding library, not this class, therefore picks the concrete
 * subclass that supplies the views. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;

public abstract class FullScreenDialogCutterResultFragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ShapeableImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * order. _localFieldCount goes to the base class unchanged as the number of observed local
   * fields.
   */
  protected FullScreenDialogCutterResultFragmentDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView facebook, ShapeableImageView imageView10,
      ImageView imageView7, ImageView more, TextView path, TextView textView10, TextView textView11,
      ImageView tiktok, ImageView twitter, ImageView whatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebook = facebook;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.more = more;
    this.path = path;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.tiktok = tiktok;
    this.twitter = twitter;
    this.whatsapp = whatsapp;
  }

  /**
   * Root and attachToRoot follow LayoutInflater rules: with true the view is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static FullScreenDialogCutterResultFragmentDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the two-argument variant, always with
   * R.layout.fragment_full_screen_dialog_cutter_result as the layout id.
   */
  @NonNull
  @Deprecated
  public static FullScreenDialogCutterResultFragmentDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FullScreenDialogCutterResultFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_full_screen_dialog_cutter_result, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenDialogCutterResultFragmentDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenDialogCutterResultFragmentDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FullScreenDialogCutterResultFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_full_screen_dialog_cutter_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FullScreenDialogCutterResultFragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenDialogCutterResultFragmentDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the cutter result layout, because the cast expects this binding
    // type back for that layout id.
    return (FullScreenDialogCutterResultFragmentDataBinding)bind(component, view, R.layout.fragment_full_screen_dialog_cutter_result);
  }
}
