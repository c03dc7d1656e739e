/*
 * Serves the key string from AppVaultViewModel_HiltModules.KeyModule as a Dagger Factory, handing
 * every caller of create one shared instance.
 */
package com.caldarel.hdvideoplayer.ui.app_vault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVaultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppVaultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which cannot happen here
    // because it returns a string literal.
    return Preconditions.checkNotNullFromProvides(AppVaultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create first touches this class and the JVM
   * initializes it.
   */
  private static final class InstanceHolder {
    private static final AppVaultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppVaultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
