/*
 * Exposes the FolderViewModel key string as a Dagger Factory. Both get and the static provide
 * return KeyModule.provide's value after a non-null check, and create always hands back the same
 * factory.
 */
package com.caldarel.hdvideoplayer.ui.folder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FolderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, relying on class
   * initialisation for lazy, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final FolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
