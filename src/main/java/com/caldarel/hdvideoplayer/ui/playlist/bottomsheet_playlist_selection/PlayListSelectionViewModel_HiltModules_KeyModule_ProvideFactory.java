/*
 * Hands KeyModule's key string to Dagger through provide(), and checkNotNullFromProvides rejects a
 * null result.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayListSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayListSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayListSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no state, so one shared instance serves every create() call. The JVM builds it
   * on first use.
   */
  private static final class InstanceHolder {
    private static final PlayListSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayListSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
