/*
 * Declares the hook through which a VideoSelectionFragment receives its injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.video_selection;

public interface VideoSelectionFragment_GeneratedInjector {
  void injectVideoSelectionFragment(VideoSelectionFragment videoSelectionFragment);
}
