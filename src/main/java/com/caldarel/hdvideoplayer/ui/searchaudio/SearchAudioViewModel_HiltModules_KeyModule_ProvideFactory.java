/*
 * Supplies the SearchAudioViewModel key string as a Factory: get and the static provide both
 * return KeyModule.provide() after a non-null check, and create hands out one shared instance that
 * InstanceHolder builds on first use.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchAudioViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
