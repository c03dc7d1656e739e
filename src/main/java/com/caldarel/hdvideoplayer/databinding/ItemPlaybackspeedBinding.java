/*
 * Abstract binding for the playback speed item layout. It exposes the single speed TextView and
 * two bindable variables: the ModelPlayBackSpeed to display and the row's click listener. The
 * static inflate and bind methods resolve R.layout.item_playbackspeed and return the subclass that
 * implements the setters; the getters only return the stored fields.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.ui.playbackspeed.ModelPlayBackSpeed;

public abstract class ItemPlaybackspeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSpeed;

  /**
   * Last model passed to setModelPlayBackSpeed, null until one is set.
   */
  @Bindable
  protected ModelPlayBackSpeed mModelPlayBackSpeed;

  /**
   * Last listener passed to setClickListener, null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only one view is passed, since buttonSpeed is the sole view exposed by reference.
   */
  protected ItemPlaybackspeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSpeed = buttonSpeed;
  }

  /**
   * The subclass marks this variable dirty and requests a rebind, so the text changes on the next
   * binding pass rather than immediately.
   */
  public abstract void setModelPlayBackSpeed(@Nullable ModelPlayBackSpeed modelPlayBackSpeed);

  @Nullable
  public ModelPlayBackSpeed getModelPlayBackSpeed() {
    return mModelPlayBackSpeed;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ItemPlaybackspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaybackspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaybackspeedBinding>inflateInternal(inflater, R.layout.item_playbackspeed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaybackspeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaybackspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaybackspeedBinding>inflateInternal(inflater, R.layout.item_playbackspeed, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of creating a new one.
   */
  public static ItemPlaybackspeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaybackspeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaybackspeedBinding)bind(component, view, R.layout.item_playbackspeed);
  }
}
