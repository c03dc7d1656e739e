/*
 * Holds typed references to the nine views of the video fragment layout as public final fields,
 * each assigned once in the constructor so callers reach views without lookups. The static inflate
 * methods inflate that layout through the data binding library, which builds the concrete subclass
 * and passes the resolved views to the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  public final TextView appBarTitle;

  public final ConstraintLayout appbar;

  public final ImageView backbtn;

  public final View dividerBottom;

  public final ImageView novideoIv;

  public final Button pauseResumeButton;

  public final FloatingActionButton videoFloatingAb;

  public final RecyclerView videoRecyclerView;

  public final VideoView videoView;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores
   * each view; subclasses supply views already cast from their resolved array.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle, ConstraintLayout appbar, ImageView backbtn, View dividerBottom,
      ImageView novideoIv, Button pauseResumeButton, FloatingActionButton videoFloatingAb,
      RecyclerView videoRecyclerView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.backbtn = backbtn;
    this.dividerBottom = dividerBottom;
    this.novideoIv = novideoIv;
    this.pauseResumeButton = pauseResumeButton;
    this.videoFloatingAb = videoFloatingAb;
    this.videoRecyclerView = videoRecyclerView;
    this.videoView = videoView;
  }

  /**
   * Uses the library's default binding component, so callers that have not installed one can still
   * inflate; the result is attached to root only when attachToRoot is true.
   */
  public static FragmentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fragment_video layout and returns the binding the data binding
    // library maps to it; the cast relies on that binding being a subclass of this type.
    return (FragmentVideoBinding)ViewDataBinding.inflateInternal(inflater, com.bpva.video.player.free.R.layout.fragment_video, root, attachToRoot, component);
  }
}
