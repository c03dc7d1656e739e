/*
 * Makes PlayListSelectionAudioViewModel available to Hilt's view model lookup. BindsModule binds
 * it into a ViewModel map under its fully qualified class name. KeyModule contributes that same
 * name to a string set.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayListSelectionAudioViewModel_HiltModules {
  private PlayListSelectionAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string from KeyModule.provide must stay identical, since they describe
     * one view model.
     */
    @StringKey("com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.PlayListSelectionAudioViewModel")
    @Binds
    @IntoMap
    public abstract ViewModel binds(PlayListSelectionAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.PlayListSelectionAudioViewModel";
    }
  }
}
