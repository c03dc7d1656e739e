/*
 * Supplies the VideoSelectionViewModel key string as a Factory: get and the static provide both
 * return KeyModule.provide() after a non-null check, and create hands out one shared instance that
 * InstanceHolder builds on first use.
 */
package com.caldarel.hdvideoplayer.ui.playlist.video_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
