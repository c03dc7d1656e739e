/*
 * Declares eight TextView references for the song_speed_dialog layout, from zeroPointTwentyFive to
 * fourPointZero, plus the static inflate and bind entry points. The convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed overloads.
 * Those overloads call ViewDataBinding.inflateInternal or bind with R.layout.song_speed_dialog.
 * Concrete subclasses locate the views and pass them to the protected constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class SongSpeedDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView fourPointZero;

  @NonNull
  public final TextView onePointFive;

  @NonNull
  public final TextView onePointTwentyFive;

  @NonNull
  public final TextView onePointZero;

  @NonNull
  public final TextView threePointZero;

  @NonNull
  public final TextView twoPintZero;

  @NonNull
  public final TextView zeroPointFive;

  @NonNull
  public final TextView zeroPointTwentyFive;

  /**
   * Parameter order is alphabetical by name, so a subclass passing views positionally must follow
   * it.
   */
  protected SongSpeedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fourPointZero, TextView onePointFive, TextView onePointTwentyFive,
      TextView onePointZero, TextView threePointZero, TextView twoPintZero, TextView zeroPointFive,
      TextView zeroPointTwentyFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourPointZero = fourPointZero;
    this.onePointFive = onePointFive;
    this.onePointTwentyFive = onePointTwentyFive;
    this.onePointZero = onePointZero;
    this.threePointZero = threePointZero;
    this.twoPintZero = twoPintZero;
    this.zeroPointFive = zeroPointFive;
    this.zeroPointTwentyFive = zeroPointTwentyFive;
  }

  @NonNull
  public static SongSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any component set through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SongSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the resulting binding
    // to this type.
    return ViewDataBinding.<SongSpeedDialogBinding>inflateInternal(inflater, R.layout.song_speed_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SongSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SongSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and its root
    // layout_ attributes are not applied.
    return ViewDataBinding.<SongSpeedDialogBinding>inflateInternal(inflater, R.layout.song_speed_dialog, null, false, component);
  }

  public static SongSpeedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SongSpeedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the library create the binding for song_speed_dialog, and the
    // cast fits only that layout's binding.
    return (SongSpeedDialogBinding)bind(component, view, R.layout.song_speed_dialog);
  }
}
