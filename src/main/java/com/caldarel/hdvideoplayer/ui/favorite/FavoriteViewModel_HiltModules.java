/*
 * Registers FavoriteViewModel with Hilt's ViewModel lookup. BindsModule places the injected
 * FavoriteViewModel in a ViewModel map under its fully qualified class name. KeyModule contributes
 * that same name to a set of strings.
 */
package com.caldarel.hdvideoplayer.ui.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.favorite.FavoriteViewModel")
    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey in BindsModule, since both must name the same view
      // model.
      return "com.caldarel.hdvideoplayer.ui.favorite.FavoriteViewModel";
    }
  }
}
