/*
 * Exposes the audio_player_list_bottom_sheet layout through the data-binding base class
 * ViewDataBinding: a back ImageView, a RecyclerView for songs and a folder-name TextView. Every
 * inflate path ends in ViewDataBinding.inflateInternal with this layout id. Every bind path ends
 * in ViewDataBinding.bind with the same id. Overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent. The class is abstract and gets its instances only from
 * these factories.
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

public abstract class AudioPlayerListBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView songsRecyclerView;

  @NonNull
  public final TextView tvFolderName;

  /**
   * The base class takes the component, root and local field count. The three views are kept as
   * final fields that callers read directly.
   */
  protected AudioPlayerListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView backButton,
      @NonNull RecyclerView songsRecyclerView, @NonNull TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.songsRecyclerView = songsRecyclerView;
    this.tvFolderName = tvFolderName;
  }

  @NonNull
  public static AudioPlayerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass straight through. The layout id fixes which resource
    // is inflated.
    return ViewDataBinding.<AudioPlayerListBottomSheetBinding>inflateInternal(inflater, R.layout.audio_player_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AudioPlayerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: forwards with the default component to the two-argument
    // overload, which inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachment produce a standalone view tree.
    return ViewDataBinding.<AudioPlayerListBottomSheetBinding>inflateInternal(inflater, R.layout.audio_player_list_bottom_sheet, null, false, component);
  }

  public static AudioPlayerListBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerListBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding type. The cast is valid only when the view came from
    // this layout, which the layout id argument states.
    return (AudioPlayerListBottomSheetBinding)bind(component, view, R.layout.audio_player_list_bottom_sheet);
  }
}
