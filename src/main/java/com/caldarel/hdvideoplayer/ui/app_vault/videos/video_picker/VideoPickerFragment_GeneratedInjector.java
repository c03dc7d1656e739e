/*
 * Lets a dependency component inject the fields of a VideoPickerFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos.video_picker;

public interface VideoPickerFragment_GeneratedInjector {
  void injectVideoPickerFragment(VideoPickerFragment videoPickerFragment);
}
