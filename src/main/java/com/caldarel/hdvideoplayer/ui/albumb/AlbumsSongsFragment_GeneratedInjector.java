/*
 * Declares one entry point that takes an AlbumsSongsFragment so its dependencies can be filled in.
 */
package com.caldarel.hdvideoplayer.ui.albumb;

public interface AlbumsSongsFragment_GeneratedInjector {
  void injectAlbumsSongsFragment(AlbumsSongsFragment albumsSongsFragment);
}
