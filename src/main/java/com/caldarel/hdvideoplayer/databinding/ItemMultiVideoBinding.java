/*
 * Declares the view fields of the item_multi_video layout for the data binding library. These are
 * ten views: four TextViews, a CheckBox, a LinearLayout, a Guideline, a ConstraintLayout, a plain
 * View and the app's CustomImageView. The static factories inflate or bind
 * R.layout.item_multi_video through ViewDataBinding. The library then creates the concrete
 * subclass, ItemMultiVideoBindingImpl, which resolves each view and passes them to the protected
 * constructor in its declared order. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.utils.CustomImageView;

public abstract class ItemMultiVideoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox busRouteListItemReminder;

  @NonNull
  public final LinearLayout checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guide1;

  /**
   * Typed as the app's own CustomImageView from its utils package, so the layout's view with this
   * id must be that class or the subclass's cast fails.
   */
  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final ConstraintLayout mainImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  /**
   * Typed as a plain View because only the base class is needed for this id.
   */
  @NonNull
  public final View view;

  /**
   * The argument order is fixed by the subclass call, which passes bindings slots 10, 9, 6, 1, 3,
   * 2, 5, 8, 4 and 7 in this sequence. Reordering parameters here would break that mapping.
   */
  protected ItemMultiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CheckBox busRouteListItemReminder, @NonNull LinearLayout checkbox,
      @NonNull TextView date, @NonNull Guideline guide1, @NonNull CustomImageView imageView,
      @NonNull ConstraintLayout mainImage, @NonNull TextView name, @NonNull TextView size,
      @NonNull TextView time, @NonNull View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busRouteListItemReminder = busRouteListItemReminder;
    this.checkbox = checkbox;
    this.date = date;
    this.guide1 = guide1;
    this.imageView = imageView;
    this.mainImage = mainImage;
    this.name = name;
    this.size = size;
    this.time = time;
    this.view = view;
  }

  @NonNull
  public static ItemMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this matches the four-argument call made with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it when attachToRoot is true, and returns the
    // ItemMultiVideoBinding the library creates for it.
    return ViewDataBinding.<ItemMultiVideoBinding>inflateInternal(inflater, R.layout.item_multi_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<ItemMultiVideoBinding>inflateInternal(inflater, R.layout.item_multi_video, null, false, component);
  }

  public static ItemMultiVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemMultiVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind checks the view against R.layout.item_multi_video and builds the matching
    // binding.
    return (ItemMultiVideoBinding)bind(component, view, R.layout.item_multi_video);
  }
}
