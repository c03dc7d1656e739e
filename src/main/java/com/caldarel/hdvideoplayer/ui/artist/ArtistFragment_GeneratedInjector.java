/*
 * Lets a dependency component inject the fields of an ArtistFragment.
 */
package com.caldarel.hdvideoplayer.ui.artist;

public interface ArtistFragment_GeneratedInjector {
  void injectArtistFragment(ArtistFragment artistFragment);
}
