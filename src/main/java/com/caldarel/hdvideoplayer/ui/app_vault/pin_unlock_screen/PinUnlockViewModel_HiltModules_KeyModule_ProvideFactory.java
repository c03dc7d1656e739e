/*
 * Serves the key string from PinUnlockViewModel_HiltModules.KeyModule as a Dagger Factory, handing
 * every caller of create one shared instance.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinUnlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinUnlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which the string literal
    // it returns rules out.
    return Preconditions.checkNotNullFromProvides(PinUnlockViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final PinUnlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinUnlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
