/*
 * Provides the StatusViewModel key string. get() and the static provide() return
 * KeyModule.provide() checked by checkNotNullFromProvides, which throws on null. The factory holds
 * no state, so create() hands back one shared instance that InstanceHolder builds on first use.
 */
package com.caldarel.hdvideoplayer.ui.status_saver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
