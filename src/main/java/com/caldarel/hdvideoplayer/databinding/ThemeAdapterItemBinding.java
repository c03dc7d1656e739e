/*
 * View binding for the theme list item layout that inflates theme_adapter_item, looks up its check
 * mark and background image by id, and keeps them with the ConstraintLayout root. Both inflate
 * overloads end in bind, which either returns a binding holding every view or throws naming the
 * first missing one.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.caldarel.hdvideoplayer.R;

public final class ThemeAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkTheme;

  @NonNull
  public final RoundedImageView themeBackground;

  private ThemeAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkTheme, @NonNull RoundedImageView themeBackground) {
    this.rootView = rootView;
    this.checkTheme = checkTheme;
    this.themeBackground = themeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint({"BlockedPrivateApi", "SoonBlockedPrivateApi"})
  @NonNull
  public static ThemeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching
    // is done separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.theme_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint({"BlockedPrivateApi", "SoonBlockedPrivateApi"})
  @NonNull
  public static ThemeAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkTheme;
      ImageView checkTheme = ViewBindings.findChildViewById(rootView, id);
      if (checkTheme == null) {
        break missingId;
      }

      id = R.id.themeBackground;
      RoundedImageView themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ThemeAdapterItemBinding((ConstraintLayout) rootView, checkTheme, themeBackground);
    }
    // If checkTheme is found but themeBackground is not, id is left at R.id.themeBackground and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
