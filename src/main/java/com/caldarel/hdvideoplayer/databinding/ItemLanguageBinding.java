/*
 * Binds the item_language layout, a ConstraintLayout root holding an ImageView and a TextView, to
 * typed fields. Both inflate overloads inflate the layout detached, attach it only when asked, and
 * pass the root to bind. bind looks up the two children by id and returns a holder, or throws with
 * the name of the first id it could not find.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView radioUnit;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only path to an instance is bind, after both views have been found.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView radioUnit,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.radioUnit = radioUnit;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached. This overload is for callers that attach the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so that the addView below is the
    // single point where it is attached.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // ImageView is looked up first. When both views are missing, the error therefore names
    // R.id.radio_unit.
    missingId: {
      id = R.id.radio_unit;
      ImageView radioUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Any other root type fails with a
      // ClassCastException even when both children exist.
      return new ItemLanguageBinding((ConstraintLayout) rootView, radioUnit, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
