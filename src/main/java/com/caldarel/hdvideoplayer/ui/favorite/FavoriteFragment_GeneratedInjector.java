/*
 * Lets a dependency component inject the fields of a FavoriteFragment.
 */
package com.caldarel.hdvideoplayer.ui.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
