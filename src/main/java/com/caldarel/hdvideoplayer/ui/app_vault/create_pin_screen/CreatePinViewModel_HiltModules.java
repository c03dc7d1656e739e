/*
 * Registers CreatePinViewModel for Hilt's view-model lookup. KeyModule adds the class's full name
 * to a set of strings, and BindsModule maps that same name to the view model, typed as ViewModel.
 * Neither holder class can be instantiated.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreatePinViewModel_HiltModules {
  private CreatePinViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key matches the one in KeyModule, so renaming or moving the class means editing
     * both places together.
     */
    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel")
    public abstract ViewModel binds(CreatePinViewModel vm);
  }
}
