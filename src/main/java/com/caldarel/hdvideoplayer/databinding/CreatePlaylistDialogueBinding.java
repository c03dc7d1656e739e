/*
 * Binds the create_playlist_dialogue layout: three TextViews used as cancel, confirm and heading,
 * plus an EditText for the name, under a ConstraintLayout root. The inflate overloads build the
 * tree and pass the root to bind. bind resolves each child by id in a fixed order and creates the
 * binding only when all four are present. On the first missing id it throws with that id's
 * resource name.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class CreatePlaylistDialogueBinding implements ViewBinding {
  /**
   * The root handed to bind, narrowed to ConstraintLayout so getRoot can return that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancels;

  @NonNull
  public final TextView btnOks;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final EditText playlistName;

  private CreatePlaylistDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancels, @NonNull TextView btnOks, @NonNull TextView dialogHeading,
      @NonNull EditText playlistName) {
    this.rootView = rootView;
    this.btnCancels = btnCancels;
    this.btnOks = btnOks;
    this.dialogHeading = dialogHeading;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlaylistDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params. attachToRoot stays false so the
    // layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.create_playlist_dialogue, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so root keeps pointing at the dialog layout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistDialogueBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named.
    int id;
    // Order is btn_cancels, btn_oks, dialog_heading, playlist_name. If btn_cancels and btn_oks
    // exist but dialog_heading does not, id holds R.id.dialog_heading when the break lands and
    // playlist_name is never searched for.
    missingId: {
      id = R.id.btn_cancels;
      TextView btnCancels = ViewBindings.findChildViewById(rootView, id);
      if (btnCancels == null) {
        break missingId;
      }

      id = R.id.btn_oks;
      TextView btnOks = ViewBindings.findChildViewById(rootView, id);
      if (btnOks == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      EditText playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      // Only reached with all four views found. The root cast can still throw ClassCastException.
      return new CreatePlaylistDialogueBinding((ConstraintLayout) rootView, btnCancels, btnOks,
          dialogHeading, playlistName);
    }
    // Converts the stored id into its package-qualified resource name so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
