/*
 * Declares the view fields of the item_folder_grid layout for the data binding library: a count
 * TextView, a name TextView and an ImageView. Their names and types are the same as in
 * ItemFolderBinding, but every factory here inflates or binds R.layout.item_folder_grid instead.
 * The inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads go
 * through the inherited bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so both routes resolve the same way.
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

public abstract class ItemFolderGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  /**
   * Protected because only the library-created subclass calls it. That subclass passes in views it
   * has already found in the inflated layout.
   */
  protected ItemFolderGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView count, @NonNull ImageView imageView, @NonNull TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.imageView = imageView;
    this.name = name;
  }

  @NonNull
  public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component. Callers get the
    // same result without handling the component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. When it is true, the grid item is added to root as
    // part of inflation.
    return ViewDataBinding.<ItemFolderGridBinding>inflateInternal(inflater, R.layout.item_folder_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and carries no layout params from a container.
    return ViewDataBinding.<ItemFolderGridBinding>inflateInternal(inflater, R.layout.item_folder_grid, null, false, component);
  }

  public static ItemFolderGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemFolderGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding class to create for the given view. The
    // cast narrows the result to this type.
    return (ItemFolderGridBinding)bind(component, view, R.layout.item_folder_grid);
  }
}
