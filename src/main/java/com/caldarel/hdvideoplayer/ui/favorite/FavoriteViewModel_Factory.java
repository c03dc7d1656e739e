/*
 * Builds FavoriteViewModel objects for Dagger through its no-argument constructor. get calls
 * newInstance, so every call returns a fresh view model, while create hands out one shared
 * factory.
 */
package com.caldarel.hdvideoplayer.ui.favorite;

import dagger.internal.Factory;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  @Override
  public FavoriteViewModel get() {
    return newInstance();
  }

  public static FavoriteViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteViewModel newInstance() {
    return new FavoriteViewModel();
  }

  private static final class InstanceHolder {
    private static final FavoriteViewModel_Factory INSTANCE = new FavoriteViewModel_Factory();
  }
}
