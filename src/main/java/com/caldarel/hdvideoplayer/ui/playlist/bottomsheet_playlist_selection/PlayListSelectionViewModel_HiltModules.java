/*
 * Registers PlayListSelectionViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of keys. The two string literals must match exactly, or the lookup
 * will not find the binding.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayListSelectionViewModel_HiltModules {
  private PlayListSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.PlayListSelectionViewModel")
    public abstract ViewModel binds(PlayListSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.PlayListSelectionViewModel";
    }
  }
}
