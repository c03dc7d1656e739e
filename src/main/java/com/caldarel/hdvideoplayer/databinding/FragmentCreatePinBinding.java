/*
 * Holds typed references to the views of fragment_create_pin and a bindable CreatePinViewModel
 * slot. The views are ten keypad Buttons, four pinDot ImageViews with their LinearLayout, btnClear
 * and btnOk, an ImageView and two TextViews. Unlike a plain view holder, it declares a variable:
 * setViewModel is abstract, and getViewModel reads the protected mViewModel field. The static
 * inflate and bind methods add DataBindingUtil's default component when none is passed. They end
 * in ViewDataBinding.inflateInternal or bind with the fragment_create_pin layout id.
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
import com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel;

public abstract class FragmentCreatePinBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView imageView2;

  /**
   * keypad0 through keypad9 are separate fields rather than an array, so code that wires the
   * digits must refer to each one.
   */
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

  /**
   * pinDot1 to pinDot4 are the only dot views this binding exposes, giving four positions to fill.
   */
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

  @Bindable
  protected CreatePinViewModel mViewModel;

  /**
   * mViewModel is not a parameter: it starts null and is set only after construction.
   */
  protected FragmentCreatePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClear, ImageView btnOk, ImageView imageView2, Button keypad0, Button keypad1,
      Button keypad2, Button keypad3, Button keypad4, Button keypad5, Button keypad6,
      Button keypad7, Button keypad8, Button keypad9, ImageView pinDot1, ImageView pinDot2,
      ImageView pinDot3, ImageView pinDot4, LinearLayout pinDotsLayout, TextView tvInfo,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnOk = btnOk;
    this.imageView2 = imageView2;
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
   * Abstract, so each concrete binding decides how the model reaches mViewModel and the views; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable CreatePinViewModel viewModel);

  @Nullable
  public CreatePinViewModel getViewModel() {
    // Returns the stored reference, which is null until something assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating does not set the view model, so a caller must still call setViewModel.
    return ViewDataBinding.<FragmentCreatePinBinding>inflateInternal(inflater, R.layout.fragment_create_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatePinBinding>inflateInternal(inflater, R.layout.fragment_create_pin, null, false, component);
  }

  public static FragmentCreatePinBinding bind(@NonNull View view) {
    // Binds an existing view tree, for instance a fragment's view, instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_create_pin.
    return (FragmentCreatePinBinding)bind(component, view, R.layout.fragment_create_pin);
  }
}
