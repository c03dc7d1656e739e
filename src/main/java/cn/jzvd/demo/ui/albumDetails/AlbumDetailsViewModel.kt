package cn.jzvd.demo.ui.albumDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.Album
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

/** One album of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = AlbumDetailsViewModel.Factory::class)
class AlbumDetailsViewModel @AssistedInject constructor(
    @Assisted private val id: Long,
    private val musicRepository: MusicRepository,
    private val playlistRepository: PlaylistRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AlbumDetailsUiState())
    internal val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<AlbumDetailsAction>(extraBufferCapacity = 1)
    internal val events = _events.asSharedFlow()

    private val album: Album? get() = musicRepository.musicData.value?.albums?.find { it.albumId == id }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.loadMusic()
            musicRepository.musicData.collect { music ->
                val album = music?.albums?.find { it.albumId == id }
                // It is gone once its last song is deleted.
                if (music != null && album == null) _events.tryEmit(AlbumDetailsAction.Close)
                if (album != null) _uiState.update { it.copy(title = album.albumName, artworkAlbum = album, songs = album.songs) }
            }
        }
    }

    private fun emit(make: (Album) -> AlbumDetailsAction) {
        album?.let { _events.tryEmit(make(it)) }
    }

    fun onPlayClicked() {
        if (_uiState.value.isPlaying) _events.tryEmit(AlbumDetailsAction.PausePlaying)
        else emit { AlbumDetailsAction.PlayAll(it, 0, false) }
    }

    fun onShuffleClicked() = emit { AlbumDetailsAction.PlayAll(it, 0, true) }

    fun onSongClicked(index: Int) = emit { AlbumDetailsAction.PlayAll(it, index, false) }

    fun onContextMenuClicked() = emit { AlbumDetailsAction.OpenContextMenu(it) }

    fun onPlayNextClicked() = emit { AlbumDetailsAction.PlayNext(it) }

    fun onAddToQueueClicked() = emit { AlbumDetailsAction.AddToQueue(it) }

    fun onAddToPlaylistClicked(songs: List<Song2>? = album?.songs) {
        if (songs == null) return
        viewModelScope.launch {
            _events.tryEmit(AlbumDetailsAction.OpenAddPlaylistMenu(songs, playlistRepository.getPlaylists()))
        }
    }

    fun onCreateNewPlaylistClicked(name: String, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) { playlistRepository.createPlaylist(name, songs) }
    }

    fun onSongsAddedToPlaylist(playlist: Playlist, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
            _events.tryEmit(AlbumDetailsAction.UpdateQueueIfCurrentPlaylist(playlist.id, songs))
        }
    }

    fun onSongRenamed(song: Song2, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.renameSong(song, newName)
            musicRepository.refreshMusic()
            val playlists = playlistRepository.getPlaylistsWithSong(song)
            if (playlists.isEmpty()) playlistRepository.refreshPlaylists()
            else _events.tryEmit(AlbumDetailsAction.AskRenameSongInPlaylist(playlists, song, newName))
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

    /** The header's play button shows pause while this album's queue plays. */
    fun onPlayingStateChanged(playing: Boolean, playlistId: Long) {
        _uiState.update { it.copy(isPlaying = playing && playlistId == id) }
    }

    @AssistedFactory
    interface Factory {
        fun create(id: Long): AlbumDetailsViewModel
    }
}
