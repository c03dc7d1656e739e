/*
 * Holds typed references to the views of the item_private_folder layout and carries one bindable
 * VideoEntity that drives the item's text. The concrete subclass implements setProperty to store
 * the entity and schedule a rebind, and getProperty reads the stored value back. The static
 * factories inflate the layout or bind a view tree that is already inflated; the overloads without
 * a component fill in DataBindingUtil's default component and delegate to their deprecated twins.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.data.local.VideoEntity;

public abstract class ItemPrivateFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mainImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ImageView videoMenu;

  /**
   * Read by getProperty and by the subclass's executeBindings, and written in the shown subclass
   * only through setProperty. It may be null, and then the bound text views receive null values.
   */
  @Bindable
  protected VideoEntity mProperty;

  /**
   * ItemPrivateFolderBindingImpl passes 0 for _localFieldCount, so the base class tracks no
   * observable fields.
   */
  protected ItemPrivateFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView mainImage, TextView time, TextView tvVideoTitle,
      ImageView videoMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.mainImage = mainImage;
    this.time = time;
    this.tvVideoTitle = tvVideoTitle;
    this.videoMenu = videoMenu;
  }

  /**
   * Implementations must store the value and request a rebind. Calling this alone does not refresh
   * the views at once.
   */
  public abstract void setProperty(@Nullable VideoEntity property);

  @Nullable
  public VideoEntity getProperty() {
    // Returns the last value given to setProperty, or null if none has been set.
    return mProperty;
  }

  @NonNull
  public static ItemPrivateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<ItemPrivateFolderBinding>inflateInternal(inflater, R.layout.item_private_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until it is added.
    return ViewDataBinding.<ItemPrivateFolderBinding>inflateInternal(inflater, R.layout.item_private_folder, null, false, component);
  }

  public static ItemPrivateFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivateFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, which makes the cast valid for a view inflated from
    // item_private_folder.
    return (ItemPrivateFolderBinding)bind(component, view, R.layout.item_private_folder);
  }
}
