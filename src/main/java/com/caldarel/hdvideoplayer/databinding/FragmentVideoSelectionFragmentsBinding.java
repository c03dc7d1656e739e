/*
 * Plain view binding for fragment_video_selection_fragments, whose root is a FrameLayout and which
 * exposes no other views. It has no dirty flags or rebinds, and inflation calls LayoutInflater
 * directly.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldarel.hdvideoplayer.R;

public final class FragmentVideoSelectionFragmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentVideoSelectionFragmentsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSelectionFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSelectionFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root. When attachToParent is
    // true the view is added by hand below, and a null parent would then throw.
    View root = inflater.inflate(R.layout.fragment_video_selection_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSelectionFragmentsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the view is a FrameLayout.
    return new FragmentVideoSelectionFragmentsBinding((FrameLayout) rootView);
  }
}
