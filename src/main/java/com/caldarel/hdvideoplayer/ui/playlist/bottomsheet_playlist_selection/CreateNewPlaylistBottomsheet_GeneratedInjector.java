/*
 * Declares the method through which Hilt injects dependencies into a CreateNewPlaylistBottomsheet.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection;

public interface CreateNewPlaylistBottomsheet_GeneratedInjector {
  void injectCreateNewPlaylistBottomsheet(
      CreateNewPlaylistBottomsheet createNewPlaylistBottomsheet);
}
