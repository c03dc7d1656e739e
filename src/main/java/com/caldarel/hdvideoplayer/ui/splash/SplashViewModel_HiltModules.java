/*
 * Registers SplashViewModel with Dagger's ViewModel multibindings: BindsModule maps its fully
 * qualified class name to the view model, and KeyModule adds that same name to a string set.
 */
package com.caldarel.hdvideoplayer.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule so that both bindings describe one entry.
      return "com.caldarel.hdvideoplayer.ui.splash.SplashViewModel";
    }
  }
}
