/*
 * Exposes the views of watch_history_fragment_item_grid as typed final fields: the historyLayout
 * ConstraintLayout, an ImageView, name and time TextViews and a videoMenu ImageView. The inflate
 * overloads build the layout from XML, and the bind overloads wrap a view already built from it.
 * Overloads without a component argument pass DataBindingUtil's default component along. All
 * fields are set in the protected constructor, so they are non-null once a subclass has been
 * created.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class WatchHistoryFragmentItemGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView videoMenu;

  /**
   * Only subclasses call this. They must supply the five views already cast and in this order.
   */
  protected WatchHistoryFragmentItemGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout historyLayout, ImageView imageView, TextView name,
      TextView time, ImageView videoMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayout = historyLayout;
    this.imageView = imageView;
    this.name = name;
    this.time = time;
    this.videoMenu = videoMenu;
  }

  @NonNull
  public static WatchHistoryFragmentItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A true attachToRoot requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WatchHistoryFragmentItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // watch_history_fragment_item_grid is the layout read. Its view ids must keep matching the
    // subclass's id table.
    return ViewDataBinding.<WatchHistoryFragmentItemGridBinding>inflateInternal(inflater, R.layout.watch_history_fragment_item_grid, root, attachToRoot, component);
  }

  @NonNull
  public static WatchHistoryFragmentItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WatchHistoryFragmentItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root view goes.
    return ViewDataBinding.<WatchHistoryFragmentItemGridBinding>inflateInternal(inflater, R.layout.watch_history_fragment_item_grid, null, false, component);
  }

  public static WatchHistoryFragmentItemGridBinding bind(@NonNull View view) {
    // Intended for a view whose root came from watch_history_fragment_item_grid.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WatchHistoryFragmentItemGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding for the view or creates one. The cast relies on the view's
    // layout matching this class.
    return (WatchHistoryFragmentItemGridBinding)bind(component, view, R.layout.watch_history_fragment_item_grid);
  }
}
