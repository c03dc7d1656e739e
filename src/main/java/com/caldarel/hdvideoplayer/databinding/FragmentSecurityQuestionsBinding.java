/*
 * Base type for the security-questions screen binding, exposing the question Spinner, the answer
 * EditText and the save Button as final fields. Each static inflate and bind overload either
 * supplies DataBindingUtil.getDefaultComponent() or forwards an explicit component. All of them
 * end in inflateInternal or the inherited bind, with R.layout.fragment_security_questions, so
 * every entry point produces a binding for that one layout. The constructor only stores the views
 * handed up by a subclass, and the subclass does the view lookup.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

/**
 * Declared abstract, so a concrete subclass, reached through the inflate and bind methods,
 * supplies the views to the constructor.
 */
public abstract class FragmentSecurityQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveUserData;

  @NonNull
  public final Spinner etSelectQuestion;

  @NonNull
  public final EditText etUserAnswer;

  /**
   * The views arrive already found; _localFieldCount tells the superclass how many observed fields
   * the subclass tracks.
   */
  protected FragmentSecurityQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveUserData, Spinner etSelectQuestion,
      EditText etUserAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveUserData = btnSaveUserData;
    this.etSelectQuestion = etSelectQuestion;
    this.etUserAnswer = etUserAnswer;
  }

  @NonNull
  public static FragmentSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentSecurityQuestionsBinding>inflateInternal(inflater, R.layout.fragment_security_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this path delegates to the overload that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root, which the caller must add to a view
    // tree itself.
    return ViewDataBinding.<FragmentSecurityQuestionsBinding>inflateInternal(inflater, R.layout.fragment_security_questions, null, false, component);
  }

  public static FragmentSecurityQuestionsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSecurityQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_security_questions.
    return (FragmentSecurityQuestionsBinding)bind(component, view, R.layout.fragment_security_questions);
  }
}
