/*
 * Adds favourite changes to the song features inherited from SongsViewModel. Each call launches in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared, and each returns the Job
 * it started.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio

import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.favorite.addAudioToFavourites
import com.caldarel.hdvideoplayer.ui.favorite.removeAudioFromFavourites
import com.caldarel.hdvideoplayer.ui.songs.SongsViewModel
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The songs to search in, deleting them, and the favourites that the search menus change.
 */
@HiltViewModel
class SearchAudioViewModel @Inject constructor(repository: Repository) : SongsViewModel(repository) {

    /**
     * The repository is the instance passed up to SongsViewModel.
     */
    fun insertSong(track: Audio) = viewModelScope.launch { addAudioToFavourites(repository, track) }

    fun removeSong(track: Audio) = viewModelScope.launch { removeAudioFromFavourites(repository, track) }
}
