/*
 * Declares the hook that fills in an AudioSelectionFragment's injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection;

public interface AudioSelectionFragment_GeneratedInjector {
  void injectAudioSelectionFragment(AudioSelectionFragment audioSelectionFragment);
}
