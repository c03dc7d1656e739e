/*
 * Returns the SinglePlaylistAudioViewModel key string to Dagger from one shared factory. It checks
 * the module's result for null and throws if it is missing.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SinglePlaylistAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SinglePlaylistAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SinglePlaylistAudioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single factory instance is built only when create() first loads this holder class, relying
   * on lazy JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final SinglePlaylistAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SinglePlaylistAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
