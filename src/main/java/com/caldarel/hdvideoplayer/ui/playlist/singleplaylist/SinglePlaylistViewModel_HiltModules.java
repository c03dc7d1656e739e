/*
 * Registers SinglePlaylistViewModel in two matching parts: BindsModule puts the instance into a
 * map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same name to
 * a set of strings.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SinglePlaylistViewModel_HiltModules {
  private SinglePlaylistViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.SinglePlaylistViewModel")
    public abstract ViewModel binds(SinglePlaylistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds, so the set entry and the map key name the same class.
      return "com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.SinglePlaylistViewModel";
    }
  }
}
