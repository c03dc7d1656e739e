package cn.jzvd.demo.ui.artistDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.Artist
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

/** One artist of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = ArtistDetailsViewModel.Factory::class)
class ArtistDetailsViewModel @AssistedInject constructor(
    @Assisted private val id: Long,
    private val musicRepository: MusicRepository,
    private val playlistRepository: PlaylistRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ArtistDetailsUIState())
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<ArtistDetailsAction>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    private val artist: Artist? get() = musicRepository.musicData.value?.artists?.find { it.artistId == id }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.loadMusic()
            musicRepository.musicData.collect { music ->
                val artist = music?.artists?.find { it.artistId == id }
                // It is gone once its last song is deleted.
                if (music != null && artist == null) _events.tryEmit(ArtistDetailsAction.Close)
                if (artist != null) _uiState.update { it.copy(title = artist.artistName, albums = artist.albums, songs = artist.songs) }
            }
        }
    }

    private fun emit(make: (Artist) -> ArtistDetailsAction) {
        artist?.let { _events.tryEmit(make(it)) }
    }

    fun onPlayClicked() {
        if (_uiState.value.isPlaying) _events.tryEmit(ArtistDetailsAction.PausePlaying)
        else emit { ArtistDetailsAction.PlayAll(it.artistId, it.songs, 0, false) }
    }

    fun onShuffleClicked() = emit { ArtistDetailsAction.PlayAll(it.artistId, it.songs, 0, true) }

    fun onSongClicked(index: Int) = emit { ArtistDetailsAction.PlayAll(it.artistId, it.songs, index, false) }

    fun onContextMenuClicked() = emit { ArtistDetailsAction.OpenContextMenu(it) }

    fun onPlayNextClicked() = emit { ArtistDetailsAction.PlayNext(it) }

    fun onAddToQueueClicked() = emit { ArtistDetailsAction.AddToQueue(it) }

    fun onAddToPlaylistClicked(songs: List<Song2>? = artist?.songs) {
        if (songs == null) return
        viewModelScope.launch {
            _events.tryEmit(ArtistDetailsAction.OpenAddPlaylistMenu(songs, playlistRepository.getPlaylists()))
        }
    }

    fun onCreateNewPlaylistClicked(name: String, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) { playlistRepository.createPlaylist(name, songs) }
    }

    fun onSongsAddedToPlaylist(playlist: Playlist, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
            _events.tryEmit(ArtistDetailsAction.UpdateQueueIfCurrentPlaylist(playlist.id, songs))
        }
    }

    fun onSongRenamed(song: Song2, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.renameSong(song, newName)
            musicRepository.refreshMusic()
            val playlists = playlistRepository.getPlaylistsWithSong(song)
            if (playlists.isEmpty()) playlistRepository.refreshPlaylists()
            else _events.tryEmit(ArtistDetailsAction.AskRenameSongInPlaylist(playlists, song, newName))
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

    /** The header's play button shows pause while this artist's queue plays. */
    fun onPlayingStateChanged(playing: Boolean, playlistId: Long) {
        _uiState.update { it.copy(isPlaying = playing && playlistId == id) }
    }

    @AssistedFactory
    interface Factory {
        fun create(id: Long): ArtistDetailsViewModel
    }
}
