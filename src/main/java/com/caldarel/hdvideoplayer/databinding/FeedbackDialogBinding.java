/*
 * Declares the data-binding type for the feedback dialog layout. It exposes the query input and
 * its layout, a title, an emoji text, exit and submit buttons, and a plain view. The static
 * inflate and bind overloads add the default component when none is given, then route to
 * ViewDataBinding with the feedbackdialog layout id. The protected constructor is reached only
 * through the subclass those calls create.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldarel.hdvideoplayer.R;

public abstract class FeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editQuery;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final AppCompatButton exit;

  @NonNull
  public final TextView rateustitle;

  @NonNull
  public final TextInputLayout ratingBar;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final View view;

  /**
   * Field order here must match the order the Impl class passes views from its mapped array.
   */
  protected FeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editQuery, TextView emoji, AppCompatButton exit, TextView rateustitle,
      TextInputLayout ratingBar, AppCompatButton submit, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editQuery = editQuery;
    this.emoji = emoji;
    this.exit = exit;
    this.rateustitle = rateustitle;
    this.ratingBar = ratingBar;
    this.submit = submit;
    this.view = view;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so both paths
    // build the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates feedbackdialog under root, attaching it only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.<FeedbackDialogBinding>inflateInternal(inflater, R.layout.feedbackdialog, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the dialog content gets no layout params from a container, which suits a
    // view later passed to a dialog.
    return ViewDataBinding.<FeedbackDialogBinding>inflateInternal(inflater, R.layout.feedbackdialog, null, false, component);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds or creates the binding for the feedbackdialog layout. The cast
    // fails for a view from another layout.
    return (FeedbackDialogBinding)bind(component, view, R.layout.feedbackdialog);
  }
}
