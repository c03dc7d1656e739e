/*
 * Declares the data-binding type for the dialog_language layout: five typed view fields plus
 * static inflate and bind factories. Every factory passes the layout id to ViewDataBinding and
 * casts the result to this abstract type. DialogLanguageBindingImpl is a subclass that fills the
 * fields through the protected constructor. Overloads without a component use DataBindingUtil's
 * default component, while the deprecated ones take it explicitly.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class DialogLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout cardview;

  @NonNull
  public final RecyclerView rvDoseUnit;

  @NonNull
  public final TextView tvUnit;

  /**
   * Subclasses must pass the views in the order btnCancel, btnOk, cardview, rvDoseUnit, tvUnit;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, ConstraintLayout cardview, RecyclerView rvDoseUnit,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cardview = cardview;
    this.rvDoseUnit = rvDoseUnit;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is created detached and without parent layout
    // params.
    return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, null, false, component);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree by its dialog_language layout id instead of inflating anew,
    // then narrows the result to this type.
    return (DialogLanguageBinding)bind(component, view, R.layout.dialog_language);
  }
}
