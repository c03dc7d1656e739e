/*
 * Registers MainActivityViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * string to a set. If the class is renamed or moved, both strings must change together.
 */
package com.caldarel.hdvideoplayer.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.MainActivityViewModel";
    }
  }
}
