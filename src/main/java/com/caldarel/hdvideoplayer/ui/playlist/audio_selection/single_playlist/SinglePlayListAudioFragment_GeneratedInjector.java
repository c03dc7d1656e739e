/*
 * Declares the hook that fills in a SinglePlayListAudioFragment's injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist;

public interface SinglePlayListAudioFragment_GeneratedInjector {
  void injectSinglePlayListAudioFragment(SinglePlayListAudioFragment singlePlayListAudioFragment);
}
