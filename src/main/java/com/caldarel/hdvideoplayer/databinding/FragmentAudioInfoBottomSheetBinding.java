/*
 * Gives typed access to twenty-six views of the fragment_audio_info_bottom_sheet layout and offers
 * factories that inflate that layout or bind to a view already inflated from it. Most views form
 * rows of four that share a prefix: a ConstraintLayout, a header TextView, a plain View and a
 * detail TextView. There are six such rows, named title, Albub, Artist, Size, Date and Path, plus
 * the okbtn and textView9 TextViews. The component-free factories use DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass
 * R.layout.fragment_audio_info_bottom_sheet to ViewDataBinding.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

/**
 * Fields are ordered by name with uppercase prefixes first, so the Albub through Size rows come
 * before okbtn, textView9 and the title row.
 */
public abstract class FragmentAudioInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView AlbubDetail;

  @NonNull
  public final TextView AlbubHeader;

  @NonNull
  public final ConstraintLayout AlbubLayout;

  /**
   * Held as a plain View, so only View methods are available without a cast. The same applies to
   * the other view4 fields.
   */
  @NonNull
  public final View Albubview4;

  @NonNull
  public final TextView ArtistDetail;

  @NonNull
  public final TextView ArtistHeader;

  @NonNull
  public final ConstraintLayout ArtistLayout;

  @NonNull
  public final View Artistview4;

  @NonNull
  public final TextView DateDetail;

  @NonNull
  public final TextView DateHeader;

  @NonNull
  public final ConstraintLayout DateLayout;

  @NonNull
  public final View Datetview4;

  @NonNull
  public final TextView PathDetail;

  @NonNull
  public final TextView PathHeader;

  @NonNull
  public final ConstraintLayout PathLayout;

  @NonNull
  public final View Pathtview4;

  @NonNull
  public final TextView SizeDetail;

  @NonNull
  public final TextView SizeHeader;

  @NonNull
  public final ConstraintLayout SizeLayout;

  @NonNull
  public final View Sizetview4;

  /**
   * Declared as a TextView rather than a Button, so a caller reaches it through TextView and View
   * methods.
   */
  @NonNull
  public final TextView okbtn;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleDetail;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final ConstraintLayout titlelayout;

  @NonNull
  public final View titleview4;

  /**
   * Twenty-six view arguments follow the field order exactly. Many share a type, such as the
   * fourteen TextViews and six ConstraintLayouts, so a misordered subclass still compiles but
   * fills the wrong fields.
   */
  protected FragmentAudioInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AlbubDetail, TextView AlbubHeader,
      ConstraintLayout AlbubLayout, View Albubview4, TextView ArtistDetail, TextView ArtistHeader,
      ConstraintLayout ArtistLayout, View Artistview4, TextView DateDetail, TextView DateHeader,
      ConstraintLayout DateLayout, View Datetview4, TextView PathDetail, TextView PathHeader,
      ConstraintLayout PathLayout, View Pathtview4, TextView SizeDetail, TextView SizeHeader,
      ConstraintLayout SizeLayout, View Sizetview4, TextView okbtn, TextView textView9,
      TextView titleDetail, TextView titleHeader, ConstraintLayout titlelayout, View titleview4) {
    // _localFieldCount is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.AlbubDetail = AlbubDetail;
    this.AlbubHeader = AlbubHeader;
    this.AlbubLayout = AlbubLayout;
    this.Albubview4 = Albubview4;
    this.ArtistDetail = ArtistDetail;
    this.ArtistHeader = ArtistHeader;
    this.ArtistLayout = ArtistLayout;
    this.Artistview4 = Artistview4;
    this.DateDetail = DateDetail;
    this.DateHeader = DateHeader;
    this.DateLayout = DateLayout;
    this.Datetview4 = Datetview4;
    this.PathDetail = PathDetail;
    this.PathHeader = PathHeader;
    this.PathLayout = PathLayout;
    this.Pathtview4 = Pathtview4;
    this.SizeDetail = SizeDetail;
    this.SizeHeader = SizeHeader;
    this.SizeLayout = SizeLayout;
    this.Sizetview4 = Sizetview4;
    this.okbtn = okbtn;
    this.textView9 = textView9;
    this.titleDetail = titleDetail;
    this.titleHeader = titleHeader;
    this.titlelayout = titlelayout;
    this.titleview4 = titleview4;
  }

  @NonNull
  public static FragmentAudioInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns this type directly, so only bind below needs a cast.
    return ViewDataBinding.<FragmentAudioInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_audio_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without container
    // layout params.
    return ViewDataBinding.<FragmentAudioInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_audio_info_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentAudioInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioInfoBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the concrete class from the layout id and returns a ViewDataBinding,
    // hence the cast.
    return (FragmentAudioInfoBottomSheetBinding)bind(component, view, R.layout.fragment_audio_info_bottom_sheet);
  }
}
