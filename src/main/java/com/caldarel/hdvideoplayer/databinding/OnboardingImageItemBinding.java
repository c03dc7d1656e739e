package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

/**
 * Data binding for R.layout.onboarding_image_item with a single required image view. The generated
 * subclass supplies the binding logic.
 */
public abstract class OnboardingImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected OnboardingImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static OnboardingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToRoot)
   */
  @Deprecated
  @NonNull
  public static OnboardingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any root given here supplies layout params. inflateInternal both inflates and binds in one
    // step.
    return ViewDataBinding.<OnboardingImageItemBinding>inflateInternal(inflater, R.layout.onboarding_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false)
   */
  @Deprecated
  @NonNull
  public static OnboardingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<OnboardingImageItemBinding>inflateInternal(inflater, R.layout.onboarding_image_item, null, false, component);
  }

  public static OnboardingImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view)
   */
  @Deprecated
  public static OnboardingImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from onboarding_image_item. If the lookup yields null, the cast
    // passes null through to the caller.
    return (OnboardingImageItemBinding)bind(component, view, R.layout.onboarding_image_item);
  }
}
