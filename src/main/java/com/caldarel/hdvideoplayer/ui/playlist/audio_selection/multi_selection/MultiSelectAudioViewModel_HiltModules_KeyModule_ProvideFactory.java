/*
 * Gives Dagger the MultiSelectAudioViewModel key string through one shared factory. The module's
 * value is checked and rejected with an exception if it is null.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiSelectAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultiSelectAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MultiSelectAudioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single factory is constructed when create() first loads this class, not
   * before.
   */
  private static final class InstanceHolder {
    private static final MultiSelectAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiSelectAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
