/*
 * Binds a list of video items to RecyclerView rows, showing each item's thumbnail with Glide and
 * wiring three controls: share, a full-screen preview and save. Every item is read either from its
 * status entry Uri or from its File, as chosen by isStatusSource, and each action makes that same
 * choice. The Context is captured in onCreateViewHolder and reused by binding and by the click
 * handlers, so those only work after a holder has been created. Saving is handed to VideoSaver,
 * which picks a MediaStore copy or a direct file copy by platform version.
 */
package app.statuses.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bpva.video.player.free.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.media2.PremiumSetup;

public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {


  private final List<VideoItem> videos;
  /**
   * Taken from the parent in onCreateViewHolder and null until then; binding, Glide loads, dialogs
   * and toasts all depend on it.
   */
  private Context context;

  public VideoAdapter(List<VideoItem> videos) {
    this.videos = videos;
  }


  /**
   * A status entry is shared by its own Uri, while a plain file is turned into a content Uri by
   * FileProvider under the app's provider authority. Any exception, such as a file outside the
   * provider's configured paths, ends in a short toast.
   */
  private void shareVideo(@NonNull VideoItem video, @NonNull View view) {
    PremiumSetup.logEvent("statuses_video_shared");

    try {
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("video/mp4");
      if (video.isStatusSource()) {
        share.putExtra(Intent.EXTRA_STREAM, video.getStatusEntry().getUri());
      } else {
        File fileWithinMyDir = new File(video.getFile().getAbsolutePath());
        Uri videoURI = FileProvider.getUriForFile(context, "com.bpva.video.player.free.provider", fileWithinMyDir);
        share.putExtra(Intent.EXTRA_STREAM, videoURI);
      }
      PremiumSetup.refreshPremium();

      context.startActivity(Intent.createChooser(share, context.getString(R.string.share_video)));
    } catch (Exception e) {
      Toast.makeText(context, R.string.invalid_url, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Runs from the prepared listener. Show(0) keeps the controller visible until it is hidden, and
   * looping replays the clip when it ends.
   */
  private static void startPlayback(MediaController mediaController, MediaPlayer mediaPlayer) {
    mediaPlayer.start();
    mediaController.show(0);
    mediaPlayer.setLooping(true);
  }

  /**
   * Builds a borderless dialog around a freshly inflated full-screen layout and points its
   * VideoView at the item's Uri. Playback starts later, from the prepared listener, because the
   * player is not ready right after setVideoURI.
   */
  private void showFullScreen(@NonNull View fullScreenVideoView, @NonNull VideoItem video, @NonNull View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    FrameLayout mediaPlayerHolder = fullScreenVideoView.findViewById(R.id.videoViewWrapper);

    // A view still held by an earlier dialog must be detached before it can be set again.
    if (fullScreenVideoView.getParent() != null) {
      ((ViewGroup) fullScreenVideoView.getParent()).removeView(fullScreenVideoView);
    }
    builder.setView(fullScreenVideoView);
    VideoView videoView = fullScreenVideoView.findViewById(R.id.video_full);
    // Passing false means the controller shows no fast-forward or rewind buttons.
    MediaController mediaController = new MediaController(context, false);
    videoView.setOnPreparedListener(mediaPlayer -> startPlayback(mediaController, mediaPlayer));
    videoView.setMediaController(mediaController);
    mediaController.setMediaPlayer(videoView);
    if (video.isStatusSource()) {
      videoView.setVideoURI(video.getStatusEntry().getUri());
    } else {
      videoView.setVideoURI(Uri.fromFile(video.getFile()));
    }
    videoView.requestFocus();

    // Move the controller from its own window (if it has one) into the dialog layout
    ViewGroup controllerParent = (ViewGroup) mediaController.getParent();
    if (controllerParent != null) {
      controllerParent.removeView(mediaController);
    }

    if (mediaPlayerHolder.getParent() != null) {
      mediaPlayerHolder.removeView(mediaController);
    }

    mediaPlayerHolder.addView(mediaController);

    Dialog dialog = builder.create();
    // The animation style goes on the window attributes before show so that it applies to the
    // opening transition.
    dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // A transparent background removes the default dialog frame, so only the inflated layout is
    // seen.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
  }

  /**
   * On Q and later the item's Uri is read (status entry Uri or file Uri); older versions use
   * sourcePath instead.
   */
  private void saveVideo(@NonNull VideoItem video, @NonNull View view) {
    PremiumSetup.logEvent("statuses_video_saved");

    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Uri source = video.isStatusSource() ? video.getStatusEntry().getUri() : Uri.fromFile(video.getFile());
        VideoSaver.saveToMediaStore(context, source.toString());
      } else {
        VideoSaver.saveToExternalFile(context, video.getSourcePath());
      }
    } catch (Exception e) {
      // Errors are only logged here; VideoSaver reports its own outcome with toasts.
      e.printStackTrace();
    }
  }


  @Override
  public int getItemCount() {
    return videos.size();
  }

  @Override
  public void onBindViewHolder(@NonNull VideoViewHolder viewHolder, int position) {
    VideoItem item = videos.get(position);
    // The thumbnail source matches the item's source: the status Uri or the File.
    if (item.isStatusSource()) {
      Glide.with(context).load(item.getStatusEntry().getUri())
        .into(viewHolder.thumbnail);
    } else {
      Glide.with(context).load(item.getFile())
        .into(viewHolder.thumbnail);
    }

    // Listeners are set again on every bind because holders are recycled; each lambda captures
    // this position's item and replaces the earlier one.
    viewHolder.shareButton.setOnClickListener(view -> shareVideo(item, view));
    // The full-screen view is inflated only when the preview is opened.
    viewHolder.thumbnail.setOnClickListener(v -> showFullScreen(
        LayoutInflater.from(context).inflate(R.layout.view_video_full_screen, null), item, v));

    viewHolder.saveButton.setOnClickListener(v -> saveVideo(item, v));
  }


  @Override
  public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    context = viewGroup.getContext();
    // Passing attachToRoot as false leaves it to RecyclerView to attach the row.
    View view = LayoutInflater.from(context).inflate(R.layout.item_status, viewGroup, false);
    return new VideoViewHolder(view);
  }

}
