/*
 * Registers AudioSelectionViewmodel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its class name. KeyModule adds the same name to a set
 * of keys.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioSelectionViewmodel_HiltModules {
  private AudioSelectionViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, because both entries name the same
     * view model.
     */
    @StringKey("com.caldarel.hdvideoplayer.ui.playlist.audio_selection.AudioSelectionViewmodel")
    @Binds
    @IntoMap
    public abstract ViewModel binds(AudioSelectionViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.playlist.audio_selection.AudioSelectionViewmodel";
    }
  }
}
