/*
 * Hands the AudioSelectionViewmodel key string to Dagger through one shared factory instance. The
 * string is checked and an exception is thrown if the module returns null.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioSelectionViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioSelectionViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioSelectionViewmodel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building the single instance until create() first reads it, because
   * the JVM initializes classes lazily.
   */
  private static final class InstanceHolder {
    private static final AudioSelectionViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioSelectionViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
