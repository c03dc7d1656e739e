/*
 * Holds typed references to the icon, two text views and viewAdd of the item_playlist_bottomsheet
 * layout. Its static factories either inflate that layout or bind a view tree that is already
 * inflated. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to their deprecated twins, which pass R.layout.item_playlist_bottomsheet to
 * ViewDataBinding. No variables are declared here, so the binding only gives access to views.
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

public abstract class ItemPlaylistBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final View viewAdd;

  /**
   * The subclass that ViewDataBinding builds for this layout supplies the four views, and each is
   * stored once in a final field.
   */
  protected ItemPlaylistBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView tvPlaylist, TextView tvVideos, View viewAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvPlaylist = tvPlaylist;
    this.tvVideos = tvVideos;
    this.viewAdd = viewAdd;
  }

  @NonNull
  public static ItemPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that this call and the four-argument form share one code
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so with false the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemPlaylistBottomsheetBinding>inflateInternal(inflater, R.layout.item_playlist_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the inflated root gets no parent layout parameters.
    return ViewDataBinding.<ItemPlaylistBottomsheetBinding>inflateInternal(inflater, R.layout.item_playlist_bottomsheet, null, false, component);
  }

  public static ItemPlaylistBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id picks this binding class for the given view.
    return (ItemPlaylistBottomsheetBinding)bind(component, view, R.layout.item_playlist_bottomsheet);
  }
}
