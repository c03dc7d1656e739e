/*
 * Data-binding type for the dialog_loader layout, exposing four typed views: a ConstraintLayout,
 * an ImageView, a ProgressBar and a TextView. Its static factories choose a binding component,
 * DataBindingUtil's default unless one is passed. They hand the dialog_loader layout id to
 * ViewDataBinding and cast the result to this type. DialogLoaderBindingImpl is the subclass that
 * supplies the views through the protected constructor.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class DialogLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ImageView imgDownloaded;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDownload;

  /**
   * Subclasses pass the views in the order clDownload, imgDownloaded, progress, tvDownload;
   * _localFieldCount is the number of observable fields they watch.
   */
  protected DialogLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDownload, ImageView imgDownloaded, ProgressBar progress,
      TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDownload = clDownload;
    this.imgDownloaded = imgDownloaded;
    this.progress = progress;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is created detached and without parent layout params.
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, null, false, component);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree by its dialog_loader layout id rather than inflating a
    // new one.
    return (DialogLoaderBinding)bind(component, view, R.layout.dialog_loader);
  }
}
