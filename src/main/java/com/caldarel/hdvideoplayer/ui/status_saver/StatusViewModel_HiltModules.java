/*
 * Adds StatusViewModel to Dagger's ViewModel map under its fully qualified class name through
 * BindsModule, and KeyModule puts the same name into a string set.
 */
package com.caldarel.hdvideoplayer.ui.status_saver;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatusViewModel_HiltModules {
  private StatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel")
    public abstract ViewModel binds(StatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey in BindsModule so that both bindings point at the same entry.
      return "com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel";
    }
  }
}
