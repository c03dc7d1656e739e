/*
 * Lets a dependency component inject the fields of an ArtistSongsFragment.
 */
package com.caldarel.hdvideoplayer.ui.artist;

public interface ArtistSongsFragment_GeneratedInjector {
  void injectArtistSongsFragment(ArtistSongsFragment artistSongsFragment);
}
