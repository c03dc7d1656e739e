/*
 * Binds the item_audio_option layout, exposing its ImageView and TextView as final fields that the
 * protected constructor sets once. All inflate overloads reach ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads reach ViewDataBinding.bind. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The library supplies the concrete
 * subclass that provides the two views.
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

public abstract class ItemAudioOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioOption;

  @NonNull
  public final TextView tvAudioOption;

  /**
   * The image comes first and the text second; a subclass passing them in the other order would
   * fail at the typed parameters.
   */
  protected ItemAudioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioOption, TextView tvAudioOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioOption = ivAudioOption;
    this.tvAudioOption = tvAudioOption;
  }

  @NonNull
  public static ItemAudioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated item.
    return ViewDataBinding.<ItemAudioOptionBinding>inflateInternal(inflater, R.layout.item_audio_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the item root is returned detached.
    return ViewDataBinding.<ItemAudioOptionBinding>inflateInternal(inflater, R.layout.item_audio_option, null, false, component);
  }

  public static ItemAudioOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_audio_option for the result to be this binding type.
    return (ItemAudioOptionBinding)bind(component, view, R.layout.item_audio_option);
  }
}
