/*
 * Holds typed references to the views of the alert_layout resource: one EditText and two TextViews
 * under a ConstraintLayout root. Both inflate overloads turn the layout into a view tree and hand
 * its root to bind. bind looks up each child by id and builds the binding only when all of them
 * are present; otherwise it throws. Callers read the public fields once inflate or bind has
 * returned, and reach the root through getRoot.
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

public final class AlertLayoutBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type without callers casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvInfo;

  private AlertLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUrl,
      @NonNull TextView textView2, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.textView2 = textView2;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate would otherwise return the parent rather
    // than the layout root that bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named.
    int id;
    // For example, if et_url is found but textView2 is not, id still holds R.id.textView2 when the
    // break lands, so the exception names textView2 and not et_url.
    missingId: {
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AlertLayoutBinding((ConstraintLayout) rootView, etUrl, textView2, tvInfo);
    }
    // getResourceName returns the package-qualified type and entry name, so the message states
    // exactly which required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
