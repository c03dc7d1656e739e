/*
 * Declares the hook that fills in a PlayListFragment's injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist;

public interface PlayListFragment_GeneratedInjector {
  void injectPlayListFragment(PlayListFragment playListFragment);
}
