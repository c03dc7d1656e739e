/*
 * Exposes the bottomsheet_playlist layout through the data-binding base class ViewDataBinding: a
 * back ImageView, a playlist RecyclerView, a folder-name TextView and a plain View. All inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id. Both bind overloads reach
 * ViewDataBinding.bind. Whenever no component is given, DataBindingUtil.getDefaultComponent is
 * substituted. Being abstract, the class is obtained only through these static factories.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class BottomsheetPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPlaylistBack;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvPlaylistFoldername;

  /**
   * Declared as a plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * The base class receives the component, root and local field count before the four child views
   * are stored as final fields.
   */
  protected BottomsheetPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icPlaylistBack, @NonNull RecyclerView rvPlaylist,
      @NonNull TextView tvPlaylistFoldername, @NonNull View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPlaylistBack = icPlaylistBack;
    this.rvPlaylist = rvPlaylist;
    this.tvPlaylistFoldername = tvPlaylistFoldername;
    this.view2 = view2;
  }

  @NonNull
  public static BottomsheetPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot values are passed through unchanged together with the
    // layout id.
    return ViewDataBinding.<BottomsheetPlaylistBinding>inflateInternal(inflater, R.layout.bottomsheet_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-free inflation with the default component, routed through the two-argument overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment return a detached tree.
    return ViewDataBinding.<BottomsheetPlaylistBinding>inflateInternal(inflater, R.layout.bottomsheet_playlist, null, false, component);
  }

  public static BottomsheetPlaylistBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which binding to produce. The cast narrows its general
    // return type.
    return (BottomsheetPlaylistBinding)bind(component, view, R.layout.bottomsheet_playlist);
  }
}
