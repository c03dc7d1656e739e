/*
 * Registers MultiSelectAudioViewModel for Hilt's view model lookup. BindsModule maps the class
 * name to the view model as a ViewModel. KeyModule adds the identical class name to a set of
 * string keys.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MultiSelectAudioViewModel_HiltModules {
  private MultiSelectAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule.provide's returned string exactly, as both refer to one view
     * model.
     */
    @StringKey("com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection.MultiSelectAudioViewModel")
    @Binds
    @IntoMap
    public abstract ViewModel binds(MultiSelectAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection.MultiSelectAudioViewModel";
    }
  }
}
