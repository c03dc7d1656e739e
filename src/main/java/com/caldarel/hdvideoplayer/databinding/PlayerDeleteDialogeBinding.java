/*
 * Holds references to the two text buttons, image and message text of the player_delete_dialoge
 * layout. The static inflate and bind methods pass that layout's ID to the data binding library
 * and cast its result to this abstract type. The overloads without a component pass the library's
 * default one.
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

public abstract class PlayerDeleteDialogeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView textView8;

  /**
   * Takes the four views in field name order. A subclass must pass the two TextView buttons in
   * this order, since swapping them would still compile.
   */
  protected PlayerDeleteDialogeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnDelete, ImageView deleteImage, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.deleteImage = deleteImage;
    this.textView8 = textView8;
  }

  @NonNull
  public static PlayerDeleteDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToRoot)
   */
  @Deprecated
  @NonNull
  public static PlayerDeleteDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates player_delete_dialoge under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<PlayerDeleteDialogeBinding>inflateInternal(inflater, R.layout.player_delete_dialoge, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDeleteDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false)
   */
  @Deprecated
  @NonNull
  public static PlayerDeleteDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog view is returned unattached.
    return ViewDataBinding.<PlayerDeleteDialogeBinding>inflateInternal(inflater, R.layout.player_delete_dialoge, null, false, component);
  }

  public static PlayerDeleteDialogeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view)
   */
  @Deprecated
  public static PlayerDeleteDialogeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view: the layout ID decides which binding the library builds, and the cast
    // assumes it is this type.
    return (PlayerDeleteDialogeBinding)bind(component, view, R.layout.player_delete_dialoge);
  }
}
