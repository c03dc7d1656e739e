/*
 * Binds the item_preset_equalizer_audio layout by plain id lookup, without variables or rebinding.
 * inflate builds the view tree and then calls bind, which finds the one required child,
 * textPreset. The root must itself be a RelativeLayout: bind casts it and also exposes it as
 * backgroundnew, so getRoot and backgroundnew return the same view.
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

public final class ItemPresetEqualizerAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundnew;

  @NonNull
  public final TextView textPreset;

  private ItemPresetEqualizerAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundnew, @NonNull TextView textPreset) {
    this.rootView = rootView;
    this.backgroundnew = backgroundnew;
    this.textPreset = textPreset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetEqualizerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetEqualizerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets parent supply layout parameters while the
    // add is done explicitly below. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_preset_equalizer_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetEqualizerAudioBinding bind(@NonNull View rootView) {
    // Leaves the block to report the resource name of a missing child view.
    int id;
    missingId: {
      // No lookup is needed, because backgroundnew is the root view itself cast to RelativeLayout.
      RelativeLayout backgroundnew = (RelativeLayout) rootView;

      id = R.id.textPreset;
      // A null result means the layout has no view with this id under the root.
      TextView textPreset = ViewBindings.findChildViewById(rootView, id);
      if (textPreset == null) {
        break missingId;
      }

      return new ItemPresetEqualizerAudioBinding((RelativeLayout) rootView, backgroundnew,
          textPreset);
    }
    // id still holds the id whose lookup failed, so for a layout without textPreset the message
    // ends with the resource name of R.id.textPreset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
