/*
 * Binds the app_purchase_dialogue layout to typed fields: three AppCompatTextViews and three
 * AppCompatImageViews inside a ConstraintLayout root. The inflate methods create the view tree and
 * pass its root to bind. bind resolves the six children in a fixed order and stops at the first
 * one missing. A binding object therefore exists only when every field refers to a real view, so
 * callers can use the fields without null checks.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class AppPurchaseDialogueBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to ConstraintLayout by the cast when the binding
   * was built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accesFeature;

  @NonNull
  public final AppCompatImageView accesFeatureIcon;

  @NonNull
  public final AppCompatTextView adsFree;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView removeAd;

  private AppPurchaseDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accesFeature, @NonNull AppCompatImageView accesFeatureIcon,
      @NonNull AppCompatTextView adsFree, @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView removeAd) {
    this.rootView = rootView;
    this.accesFeature = accesFeature;
    this.accesFeatureIcon = accesFeatureIcon;
    this.adsFree = adsFree;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.removeAd = removeAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPurchaseDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPurchaseDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater build matching layout params. Because attachToRoot
    // is false, the call returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.app_purchase_dialogue, parent, false);
    if (attachToParent) {
      // Adding the view only after inflation keeps root pointing at the layout root rather than at
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPurchaseDialogueBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named.
    int id;
    // Lookups run in declaration order: acces_feature, acces_feature_icon, ads_free,
    // appCompatImageView, appCompatTextView, remove_ad. If, say, the first four succeed and
    // appCompatTextView is absent, id holds R.id.appCompatTextView at the break and remove_ad is
    // never searched for.
    missingId: {
      id = R.id.acces_feature;
      // findChildViewById is generic, so the result is assigned straight to the declared widget
      // type. A view with this id but a different class fails with ClassCastException rather than
      // taking the missing-view path.
      AppCompatTextView accesFeature = ViewBindings.findChildViewById(rootView, id);
      if (accesFeature == null) {
        break missingId;
      }

      id = R.id.acces_feature_icon;
      AppCompatImageView accesFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (accesFeatureIcon == null) {
        break missingId;
      }

      id = R.id.ads_free;
      AppCompatTextView adsFree = ViewBindings.findChildViewById(rootView, id);
      if (adsFree == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.remove_ad;
      AppCompatImageView removeAd = ViewBindings.findChildViewById(rootView, id);
      if (removeAd == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast is the last check that can fail.
      return new AppPurchaseDialogueBinding((ConstraintLayout) rootView, accesFeature,
          accesFeatureIcon, adsFree, appCompatImageView, appCompatTextView, removeAd);
    }
    // Turns the id of the first missing view into its resource name for the exception message. If
    // id does not name a resource, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
