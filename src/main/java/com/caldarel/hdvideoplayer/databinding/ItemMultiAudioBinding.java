/*
 * Declares the view fields of the item_multi_audio layout for the data binding library: two
 * TextViews, a CheckBox, a LinearLayout and a ShapeableImageView. The static factories all pass
 * R.layout.item_multi_audio to the library. The inflate overloads go to
 * ViewDataBinding.inflateInternal and the bind overloads go to the inherited bind, which creates
 * the layout's concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Each field is final and set once by the protected
 * constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;

public abstract class ItemMultiAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView album;

  @NonNull
  public final CheckBox busRouteListItemReminder;

  @NonNull
  public final LinearLayout checkbox;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView name;

  /**
   * The five views arrive already resolved from the inflated layout. _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks.
   */
  protected ItemMultiAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView album, @NonNull CheckBox busRouteListItemReminder,
      @NonNull LinearLayout checkbox, @NonNull ShapeableImageView imageView, @NonNull TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.busRouteListItemReminder = busRouteListItemReminder;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.name = name;
  }

  @NonNull
  public static ItemMultiAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this call and the four-argument call with
    // DataBindingUtil.getDefaultComponent() give the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMultiAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the optional attach to root happen inside inflateInternal. The returned object
    // is already the binding for R.layout.item_multi_audio.
    return ViewDataBinding.<ItemMultiAudioBinding>inflateInternal(inflater, R.layout.item_multi_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component. Inflation therefore happens
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMultiAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the item is inflated standalone, with no layout params from a
    // container.
    return ViewDataBinding.<ItemMultiAudioBinding>inflateInternal(inflater, R.layout.item_multi_audio, null, false, component);
  }

  public static ItemMultiAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemMultiAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_multi_audio layout for the inherited bind to
    // produce this binding type.
    return (ItemMultiAudioBinding)bind(component, view, R.layout.item_multi_audio);
  }
}
