/*
 * Binds the rename_dialogue layout, a LinearLayout holding an EditText for the new name and a
 * title TextView, through plain view binding with no binding expressions. inflate builds the view
 * tree, and bind looks up both children by id and throws if either one is absent.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class RenameDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newNameEdittext;

  @NonNull
  public final TextView titleText;

  private RenameDialogueBinding(@NonNull LinearLayout rootView, @NonNull EditText newNameEdittext,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newNameEdittext = newNameEdittext;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind gets the layout's own
    // root instead of the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.rename_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogueBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the missing view's id. The
    // code after the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.new_name_edittext;
      EditText newNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (newNameEdittext == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A view of any other type throws
      // ClassCastException here.
      return new RenameDialogueBinding((LinearLayout) rootView, newNameEdittext, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
