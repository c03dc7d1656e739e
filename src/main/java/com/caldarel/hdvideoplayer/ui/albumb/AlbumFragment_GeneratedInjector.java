/*
 * Declares one entry point that takes an AlbumFragment so its dependencies can be filled in.
 */
package com.caldarel.hdvideoplayer.ui.albumb;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
