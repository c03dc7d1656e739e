/*
 * Exposes SinglePlaylistAudioViewModel to Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its fully qualified class name. KeyModule puts the same name into a set of
 * strings.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SinglePlaylistAudioViewModel_HiltModules {
  private SinglePlaylistAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string from KeyModule.provide must be identical, because they name the
     * same view model.
     */
    @StringKey("com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist.SinglePlaylistAudioViewModel")
    @Binds
    @IntoMap
    public abstract ViewModel binds(SinglePlaylistAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist.SinglePlaylistAudioViewModel";
    }
  }
}
