package cn.jzvd.demo.ui.genreDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.Genre
import app.music.data.Playlist
import app.music.data.Song2
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One genre of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = GenreDetailsViewModel.Factory::class)
class GenreDetailsViewModel @AssistedInject constructor(
    @Assisted private val id: Long,
    private val musicRepository: MusicRepository,
    private val playlistRepository: PlaylistRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(GenreDetailsUIState())
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<GenreDetailsEvent>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    private val genre: Genre? get() = musicRepository.musicData.value?.genres?.find { it.id == id }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.loadMusic()
            musicRepository.musicData.collect { music ->
                val genre = music?.genres?.find { it.id == id }
                // It is gone once its last song is deleted.
                if (music != null && genre == null) _events.tryEmit(GenreDetailsEvent.Close)
                if (genre != null) _uiState.update { it.copy(title = genre.name, songs = genre.songs) }
            }
        }
    }

    private fun emit(make: (Genre) -> GenreDetailsEvent) {
        genre?.let { _events.tryEmit(make(it)) }
    }

    fun onPlayClicked() {
        if (_uiState.value.isPlaying) _events.tryEmit(GenreDetailsEvent.PausePlaying)
        else emit { GenreDetailsEvent.PlayAll(it, 0, false) }
    }

    fun onShuffleClicked() = emit { GenreDetailsEvent.PlayAll(it, 0, true) }

    fun onSongClicked(index: Int) = emit { GenreDetailsEvent.PlayAll(it, index, false) }

    fun onContextMenuClicked() = emit { GenreDetailsEvent.OpenContextMenu(it) }

    fun onPlayNextClicked() = emit { GenreDetailsEvent.PlayNext(it) }

    fun onAddToQueueClicked() = emit { GenreDetailsEvent.AddToQueue(it) }

    fun onAddToPlaylistClicked(songs: List<Song2>? = genre?.songs) {
        if (songs == null) return
        viewModelScope.launch {
            _events.tryEmit(GenreDetailsEvent.OpenAddPlaylistMenu(songs, playlistRepository.getPlaylists()))
        }
    }

    fun onCreateNewPlaylistClicked(name: String, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) { playlistRepository.createPlaylist(name, songs) }
    }

    fun onSongsAddedToPlaylist(playlist: Playlist, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
            _events.tryEmit(GenreDetailsEvent.UpdateQueueIfCurrentPlaylist(playlist.id, songs))
        }
    }

    fun onSongRenamed(song: Song2, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.renameSong(song, newName)
            musicRepository.refreshMusic()
            val playlists = playlistRepository.getPlaylistsWithSong(song)
            if (playlists.isEmpty()) playlistRepository.refreshPlaylists()
            else _events.tryEmit(GenreDetailsEvent.AskRenameSongInPlaylist(playlists, song, newName))
        }
    }

    fun onRenameSongInPlaylistsFinished(renamed: Boolean) {
        viewModelScope.launch { playlistRepository.refreshPlaylists() }
    }

    fun onSongDeleted(song: Song2) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.removeSongFromRecent(song)
            playlistRepository.removeSongFromPlaylists(song)
            musicRepository.refreshMusic()
        }
    }

    /** The header's play button shows pause while this genre's queue plays. */
    fun onPlayingStateChanged(playing: Boolean, playlistId: Long) {
        _uiState.update { it.copy(isPlaying = playing && playlistId == id) }
    }

    @AssistedFactory
    interface Factory {
        fun create(id: Long): GenreDetailsViewModel
    }
}
