/*
 * Exposes nine views of the fragment_multi_select_audio layout as final fields. They are: a back
 * image, a title label, two selection images, a select-all checkbox, a recycler list, an
 * empty-state label, and a permission panel with its button. Instances come from inflating the
 * layout or binding a view already inflated from it. Overloads without a component fetch the
 * default binding component and defer to deprecated overloads. Those hand the layout id to the
 * data binding library, which constructs the subclass that locates the views.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentMultiSelectAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button allow;

  @NonNull
  public final ImageView backNavigation;

  @NonNull
  public final ImageView icSelectionDone;

  @NonNull
  public final ImageView icSelectionUndone;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final ConstraintLayout permission;

  @NonNull
  public final CheckBox selectAllCheck;

  @NonNull
  public final TextView tvNameVideoPicker;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Parameters arrive in the alphabetical field order used below, not in layout order. The local
   * field count is forwarded so the base class tracks that many observable fields.
   */
  protected FragmentMultiSelectAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allow, ImageView backNavigation, ImageView icSelectionDone,
      ImageView icSelectionUndone, TextView noVideos, ConstraintLayout permission,
      CheckBox selectAllCheck, TextView tvNameVideoPicker, RecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.backNavigation = backNavigation;
    this.icSelectionDone = icSelectionDone;
    this.icSelectionUndone = icSelectionUndone;
    this.noVideos = noVideos;
    this.permission = permission;
    this.selectAllCheck = selectAllCheck;
    this.tvNameVideoPicker = tvNameVideoPicker;
    this.videoRv = videoRv;
  }

  @NonNull
  public static FragmentMultiSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only to compute layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit component; the public overload above passes the
    // default one.
    return ViewDataBinding.<FragmentMultiSelectAudioBinding>inflateInternal(inflater, R.layout.fragment_multi_select_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentMultiSelectAudioBinding>inflateInternal(inflater, R.layout.fragment_multi_select_audio, null, false, component);
  }

  @NonNull
  public static FragmentMultiSelectAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSelectAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout makes this cast fail.
    return (FragmentMultiSelectAudioBinding)bind(component, view, R.layout.fragment_multi_select_audio);
  }
}
