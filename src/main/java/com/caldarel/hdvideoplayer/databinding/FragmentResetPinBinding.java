/*
 * Holds the views of the fragment_reset_pin layout: a save button, an answer input and three text
 * views for title, subtitle and question. Callers get an instance through inflate, which builds
 * the views from the layout resource, or through bind on views already present. The short
 * overloads supply the default component and defer to the Object-taking forms.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentResetPinBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveUserData;

  /**
   * Editable answer field; the binding neither reads nor checks its text.
   */
  @NonNull
  public final EditText etUserAnswer;

  @NonNull
  public final TextView tvFragmentSubTitle;

  @NonNull
  public final TextView tvFragmentTitle;

  @NonNull
  public final TextView tvUserQuestion;

  protected FragmentResetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveUserData, EditText etUserAnswer, TextView tvFragmentSubTitle,
      TextView tvFragmentTitle, TextView tvUserQuestion) {
    // The superclass is set up first, then each view reference in parameter order; the fields are
    // final, so a new view tree needs a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveUserData = btnSaveUserData;
    this.etUserAnswer = etUserAnswer;
    this.tvFragmentSubTitle = tvFragmentSubTitle;
    this.tvFragmentTitle = tvFragmentTitle;
    this.tvUserQuestion = tvUserQuestion;
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library made for it, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root is null and nothing is attached.
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, null, false, component);
  }

  public static FragmentResetPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentResetPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view from its layout id and casts it to this type.
    return (FragmentResetPinBinding)bind(component, view, R.layout.fragment_reset_pin);
  }
}
