/*
 * Declares the hook through which a SearchAudioFragment receives its injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio;

public interface SearchAudioFragment_GeneratedInjector {
  void injectSearchAudioFragment(SearchAudioFragment searchAudioFragment);
}
