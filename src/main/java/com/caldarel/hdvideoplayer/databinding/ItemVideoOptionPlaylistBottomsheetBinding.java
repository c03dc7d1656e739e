/*
 * Keeps the icon and label views of the item_video_option_playlist_bottomsheet layout and offers
 * static factories to inflate that layout or wrap a view that is already inflated. Every public
 * overload ends in a ViewDataBinding call keyed by that layout resource, and the short overloads
 * add DataBindingUtil's default component before forwarding. Both view fields are fixed once the
 * constructor runs.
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

public abstract class ItemVideoOptionPlaylistBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoOption;

  @NonNull
  public final TextView tvVideoOption;

  /**
   * Stores the two views that a subclass found in the inflated tree. The field count is forwarded
   * to ViewDataBinding without change.
   */
  protected ItemVideoOptionPlaylistBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoOption, TextView tvVideoOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoOption = ivVideoOption;
    this.tvVideoOption = tvVideoOption;
  }

  @NonNull
  public static ItemVideoOptionPlaylistBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoOptionPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and when attachToRoot is true it also receives the inflated
    // view as a child.
    return ViewDataBinding.<ItemVideoOptionPlaylistBottomsheetBinding>inflateInternal(inflater, R.layout.item_video_option_playlist_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoOptionPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoOptionPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<ItemVideoOptionPlaylistBottomsheetBinding>inflateInternal(inflater, R.layout.item_video_option_playlist_bottomsheet, null, false, component);
  }

  public static ItemVideoOptionPlaylistBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoOptionPlaylistBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the layout id, so the cast relies on the view having been inflated from
    // item_video_option_playlist_bottomsheet.
    return (ItemVideoOptionPlaylistBottomsheetBinding)bind(component, view, R.layout.item_video_option_playlist_bottomsheet);
  }
}
