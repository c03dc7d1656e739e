/*
 * Provides the PlayListSelectionAudioViewModel key string through a single shared factory. It
 * passes the module's value through a non-null check, which throws when the module yields null.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayListSelectionAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayListSelectionAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayListSelectionAudioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the lone instance only when create() first touches it, through the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final PlayListSelectionAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayListSelectionAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
