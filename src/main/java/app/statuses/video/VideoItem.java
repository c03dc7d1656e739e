/*
 * Describes one video from one of two sources: a File with a label and source path, or a
 * StatusEntry. The constructor used sets statusSource, which decides which getters hold data, and
 * the other source's fields stay null. The mp4 flag is derived once from the name's extension.
 */
package app.statuses.video;

import androidx.annotation.NonNull;

import java.io.File;

import app.statuses.StatusEntry;

public class VideoItem {
  private String label;
  private File file;
  private String sourcePath;
  private boolean statusSource;
  private StatusEntry statusEntry;
  private boolean mp4;

  public VideoItem(File file, String label, @NonNull String sourcePath) {
    this.file = file;
    this.label = label;
    this.sourcePath = sourcePath;

    statusSource = false;
    // The match is case-sensitive, so a name ending in .MP4 gives false.
    mp4 = file.getName().endsWith(".mp4");
  }

  public StatusEntry getStatusEntry() {
    return statusEntry;
  }

  public File getFile() {
    return file;
  }

  public String getSourcePath() {
    return sourcePath;
  }

  public boolean isStatusSource() {
    return statusSource;
  }

  public boolean isMp4() {
    return mp4;
  }

  public VideoItem(StatusEntry statusEntry) {
    statusSource = true;
    this.statusEntry = statusEntry;

    mp4 = statusEntry.getFileName().endsWith(".mp4");
  }
}
