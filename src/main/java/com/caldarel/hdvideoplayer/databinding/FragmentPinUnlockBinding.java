/*
 * Holds references to the views of the PIN unlock layout and a PinUnlockViewModel slot, and offers
 * static factories that inflate or wrap that layout. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. Those
 * overloads call into ViewDataBinding with R.layout.fragment_pin_unlock. A concrete subclass hands
 * the located views to the constructor and implements setViewModel, which must write mViewModel
 * for getViewModel to return it.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel;

public abstract class FragmentPinUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final Button keypad0;

  @NonNull
  public final Button keypad1;

  @NonNull
  public final Button keypad2;

  @NonNull
  public final Button keypad3;

  @NonNull
  public final Button keypad4;

  @NonNull
  public final Button keypad5;

  @NonNull
  public final Button keypad6;

  @NonNull
  public final Button keypad7;

  @NonNull
  public final Button keypad8;

  @NonNull
  public final Button keypad9;

  @NonNull
  public final ImageView pinDot1;

  @NonNull
  public final ImageView pinDot2;

  @NonNull
  public final ImageView pinDot3;

  @NonNull
  public final ImageView pinDot4;

  @NonNull
  public final LinearLayout pinDotsLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set, so every reader has to check for null.
   */
  @Bindable
  protected PinUnlockViewModel mViewModel;

  /**
   * Takes views the subclass has already located and stores each in a public final field, so the
   * same view objects are used for the life of the binding; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentPinUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClear, ImageView btnOk, ImageView imageView2, ImageView imgSetting,
      Button keypad0, Button keypad1, Button keypad2, Button keypad3, Button keypad4, Button keypad5,
      Button keypad6, Button keypad7, Button keypad8, Button keypad9, ImageView pinDot1,
      ImageView pinDot2, ImageView pinDot3, ImageView pinDot4, LinearLayout pinDotsLayout,
      TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnOk = btnOk;
    this.imageView2 = imageView2;
    this.imgSetting = imgSetting;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDotsLayout = pinDotsLayout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  /**
   * Abstract so the subclass can store the model and also mark its own bindings dirty in one step;
   * null is allowed and means no model.
   */
  public abstract void setViewModel(@Nullable PinUnlockViewModel viewModel);

  @Nullable
  public PinUnlockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules for the parent: root supplies layout params, and the new view
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinUnlockBinding>inflateInternal(inflater, R.layout.fragment_pin_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinUnlockBinding>inflateInternal(inflater, R.layout.fragment_pin_unlock, null, false, component);
  }

  public static FragmentPinUnlockBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_pin_unlock instead of inflating a new one; the
    // cast in the two-argument form assumes the view came from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinUnlockBinding)bind(component, view, R.layout.fragment_pin_unlock);
  }
}
