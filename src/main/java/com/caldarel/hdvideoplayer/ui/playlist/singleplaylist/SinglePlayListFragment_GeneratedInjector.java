/*
 * Declares the hook through which a SinglePlayListFragment receives its injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist;

public interface SinglePlayListFragment_GeneratedInjector {
  void injectSinglePlayListFragment(SinglePlayListFragment singlePlayListFragment);
}
