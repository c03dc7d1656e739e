/*
 * Supplies the SinglePlaylistViewModel key string as a Factory: get and the static provide both
 * return KeyModule.provide() after a non-null check, and create hands out one shared instance that
 * InstanceHolder builds on first use.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SinglePlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SinglePlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SinglePlaylistViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SinglePlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SinglePlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
