/*
 * Holds typed references to the views of the pro_panel layout, so callers reach them through
 * fields instead of lookups by id. These include price and duration labels for three plan rows,
 * their radio buttons and row containers, a poster pager with a dots indicator, and several text,
 * image and button views. An instance comes either from a static inflate overload, which builds a
 * new view tree, or from bind, which wraps a view tree that already exists. Both routes pass
 * R.layout.pro_panel to ViewDataBinding helpers, which return the binding for that layout. Every
 * field is final and is set once by the constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.caldarel.hdvideoplayer.R;

public abstract class ProPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualpricebottom;

  @NonNull
  public final TextView actualpricemedium;

  @NonNull
  public final TextView actualpricetop;

  @NonNull
  public final TextView billing;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final View centerview;

  @NonNull
  public final TextView detailmid;

  @NonNull
  public final TextView detailtop;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView durationbottom;

  @NonNull
  public final TextView durationmedium;

  @NonNull
  public final TextView durationtop;

  @NonNull
  public final TextView offpricetop;

  @NonNull
  public final ViewPager poster;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ConstraintLayout radio1;

  @NonNull
  public final ConstraintLayout radio2;

  @NonNull
  public final ConstraintLayout radio3;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final ScrollView radioGroup;

  @NonNull
  public final TextView term;

  @NonNull
  public final ConstraintLayout topimg;

  @NonNull
  public final TextView userGuidanceText;

  /**
   * Takes the root view, the count of observed local fields for ViewDataBinding, and one view per
   * field in alphabetical field order. A subclass must pass the views in exactly this order. Many
   * parameters share a type, for example the TextViews, so a swapped pair compiles but wires the
   * wrong view.
   */
  protected ProPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actualpricebottom, TextView actualpricemedium, TextView actualpricetop,
      TextView billing, ConstraintLayout bottomLayout, ImageView cancel, View centerview,
      TextView detailmid, TextView detailtop, Button dialogButton, DotsIndicator dotsIndicator,
      TextView durationbottom, TextView durationmedium, TextView durationtop, TextView offpricetop,
      ViewPager poster, TextView premium, TextView privacy, ConstraintLayout radio1,
      ConstraintLayout radio2, ConstraintLayout radio3, RadioButton radioButton,
      RadioButton radioButton2, RadioButton radioButton3, ScrollView radioGroup, TextView term,
      ConstraintLayout topimg, TextView userGuidanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualpricebottom = actualpricebottom;
    this.actualpricemedium = actualpricemedium;
    this.actualpricetop = actualpricetop;
    this.billing = billing;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.centerview = centerview;
    this.detailmid = detailmid;
    this.detailtop = detailtop;
    this.dialogButton = dialogButton;
    this.dotsIndicator = dotsIndicator;
    this.durationbottom = durationbottom;
    this.durationmedium = durationmedium;
    this.durationtop = durationtop;
    this.offpricetop = offpricetop;
    this.poster = poster;
    this.premium = premium;
    this.privacy = privacy;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.term = term;
    this.topimg = topimg;
    this.userGuidanceText = userGuidanceText;
  }

  /**
   * Uses the default DataBindingComponent and inflates without a parent, so no layout parameters
   * from a parent apply until the caller attaches the root.
   */
  @NonNull
  public static ProPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root of the returned binding is detached
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ProPanelBinding>inflateInternal(inflater, R.layout.pro_panel, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ProPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProPanelBinding>inflateInternal(inflater, R.layout.pro_panel, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from pro_panel rather than inflating a new one. The view must
   * come from that layout, because the layout id is passed along for the lookup.
   */
  @NonNull
  public static ProPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding class registered for R.layout.pro_panel.
    return (ProPanelBinding)bind(component, view, R.layout.pro_panel);
  }
}
