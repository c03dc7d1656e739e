/*
 * Declares the method through which the dependency graph fills the injected members of a
 * MusicPickerFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.music.music_picker;

public interface MusicPickerFragment_GeneratedInjector {
  void injectMusicPickerFragment(MusicPickerFragment musicPickerFragment);
}
