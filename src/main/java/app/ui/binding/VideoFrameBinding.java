/*
 * Abstract data binding holder exposing a FrameLayout and a VideoView; subclasses resolve both
 * views and pass them to the constructor, which stores them once as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoFrameBinding extends ViewDataBinding {
  public final FrameLayout mediaFrame;

  public final VideoView videoView;

  protected VideoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mediaFrame, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaFrame = mediaFrame;
    this.videoView = videoView;
  }
}
