/*
 * Exposes the AlbumbViewModel key string from KeyModule as a Dagger Factory; get() and provide()
 * both return it after a not-null check. create always returns the single instance held in
 * InstanceHolder.
 */
package com.caldarel.hdvideoplayer.ui.albumb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlbumbViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AlbumbViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only when create first reads this field, which builds the shared
     * instance lazily and once.
     */
    private static final AlbumbViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumbViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
