/*
 * Declares the hook that fills in a MultiSelectAudioFragment's injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection;

public interface MultiSelectAudioFragment_GeneratedInjector {
  void injectMultiSelectAudioFragment(MultiSelectAudioFragment multiSelectAudioFragment);
}
