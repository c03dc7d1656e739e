/*
 * Serves the key string from CreatePinViewModel_HiltModules.KeyModule as a Dagger Factory, handing
 * every caller of create one shared instance.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatePinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which the string literal
    // it returns rules out.
    return Preconditions.checkNotNullFromProvides(CreatePinViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final CreatePinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
