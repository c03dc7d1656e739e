/*
 * Declares the hook that fills in a CreateNewPlaylistAudioBottomsheet's injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist;

public interface CreateNewPlaylistAudioBottomsheet_GeneratedInjector {
  void injectCreateNewPlaylistAudioBottomsheet(
      CreateNewPlaylistAudioBottomsheet createNewPlaylistAudioBottomsheet);
}
