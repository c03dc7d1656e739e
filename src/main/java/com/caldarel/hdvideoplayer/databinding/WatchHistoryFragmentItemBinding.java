/*
 * Abstract data binding for a watch history list item that exposes ten views of the
 * watch_history_fragment_item layout: four text views, a guideline, two ConstraintLayouts, a
 * CustomImageView, a menu image and a plain View. The inflate and bind overloads pair up. The
 * short form supplies DataBindingUtil.getDefaultComponent to the long form, which lets
 * ViewDataBinding inflate or bind the layout and returns the resulting subclass instance. No
 * binding variables are declared here.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.utils.CustomImageView;

public abstract class WatchHistoryFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ConstraintLayout historyLayout;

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

  @NonNull
  public final ImageView videoMenu;

  @NonNull
  public final View view;

  /**
   * Views arrive already resolved by the subclass. This constructor stores them and passes
   * _localFieldCount on, so ViewDataBinding knows how many observable fields a subclass watches.
   */
  protected WatchHistoryFragmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, Guideline guide1, ConstraintLayout historyLayout,
      CustomImageView imageView, ConstraintLayout mainImage, TextView name, TextView size,
      TextView time, ImageView videoMenu, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.guide1 = guide1;
    this.historyLayout = historyLayout;
    this.imageView = imageView;
    this.mainImage = mainImage;
    this.name = name;
    this.size = size;
    this.time = time;
    this.videoMenu = videoMenu;
    this.view = view;
  }

  @NonNull
  public static WatchHistoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed to inflateInternal along with attachToRoot, so attaching is handled there
    // rather than by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.watch_history_fragment_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static WatchHistoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchHistoryFragmentItemBinding>inflateInternal(inflater, R.layout.watch_history_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static WatchHistoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.watch_history_fragment_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static WatchHistoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WatchHistoryFragmentItemBinding>inflateInternal(inflater, R.layout.watch_history_fragment_item, null, false, component);
  }

  @NonNull
  public static WatchHistoryFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static WatchHistoryFragmentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Forwards the layout id so ViewDataBinding binds the view as watch_history_fragment_item; the
    // result is cast back to this type.
    return (WatchHistoryFragmentItemBinding)bind(component, view, R.layout.watch_history_fragment_item);
  }
}
