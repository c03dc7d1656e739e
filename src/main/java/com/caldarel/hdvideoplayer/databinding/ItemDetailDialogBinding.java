/*
 * Holds typed references to the views of the item_detail_dialog layout: nine MaterialTextViews, a
 * Button and a Guideline. Both inflate overloads inflate the layout and hand the result to bind.
 * bind resolves every child id in a fixed order and either returns a fully populated holder or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so no holder can exist with a missing view.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.caldarel.hdvideoplayer.R;

public final class ItemDetailDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is how the ViewBinding interface exposes the
   * top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView path;

  @NonNull
  public final MaterialTextView resolution;

  @NonNull
  public final MaterialTextView size;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPath;

  @NonNull
  public final MaterialTextView tvResolution;

  @NonNull
  public final MaterialTextView tvSize;

  /**
   * The argument order must match the order of the fields passed in bind's return statement.
   * Several arguments share the MaterialTextView type, so swapping two of them would still
   * type-check while wiring the wrong views.
   */
  private ItemDetailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Guideline guideline, @NonNull MaterialTextView name, @NonNull MaterialTextView path,
      @NonNull MaterialTextView resolution, @NonNull MaterialTextView size,
      @NonNull MaterialTextView title, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPath, @NonNull MaterialTextView tvResolution,
      @NonNull MaterialTextView tvSize) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.name = name;
    this.path = path;
    this.resolution = resolution;
    this.size = size;
    this.title = title;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvResolution = tvResolution;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached. The caller is
    // responsible for placing the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. The explicit addView below
    // is what attaches it, after the parent's layout params have been applied.
    View root = inflater.inflate(R.layout.item_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all eleven lookups. A break leaves id set to the view
    // that was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View, so findChildViewById finds it like any other child. It is required
      // here, so a layout variant without it fails bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      MaterialTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.resolution;
      MaterialTextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.size;
      MaterialTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPath;
      MaterialTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      MaterialTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvSize;
      MaterialTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException, not with the missing-view exception.
      return new ItemDetailDialogBinding((ConstraintLayout) rootView, btnOk, guideline, name, path,
          resolution, size, title, tvName, tvPath, tvResolution, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resource name, for example "Missing required
    // view with ID: " followed by the name of R.id.tvSize when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
