/*
 * Binds the item_preset_equalizer_video layout by plain id lookup. inflate creates the view tree
 * and delegates to bind, which requires one child, textPreset, and throws if it is absent. The
 * root is cast to RelativeLayout, and getRoot returns it.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.hdvideoplayer.R;

public final class ItemPresetEqualizerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPreset;

  private ItemPresetEqualizerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textPreset) {
    this.rootView = rootView;
    this.textPreset = textPreset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetEqualizerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetEqualizerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. When attachToParent is true it must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_preset_equalizer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetEqualizerVideoBinding bind(@NonNull View rootView) {
    // Leaves the block to report the resource name of a missing child view.
    int id;
    missingId: {
      id = R.id.textPreset;
      // A null result signals that no view with the textPreset id exists under the root.
      TextView textPreset = ViewBindings.findChildViewById(rootView, id);
      if (textPreset == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's root has another
      // type.
      return new ItemPresetEqualizerVideoBinding((RelativeLayout) rootView, textPreset);
    }
    // id is the id that was last looked up and not found, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
