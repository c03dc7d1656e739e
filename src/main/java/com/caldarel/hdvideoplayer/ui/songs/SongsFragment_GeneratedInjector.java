/*
 * Declares the single method a component uses to inject a SongsFragment.
 */
package com.caldarel.hdvideoplayer.ui.songs;

public interface SongsFragment_GeneratedInjector {
  void injectSongsFragment(SongsFragment songsFragment);
}
