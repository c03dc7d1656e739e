package cn.jzvd.demo.ui.musicFolderDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import components.MediaControllerAction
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

data class FolderDetailsUIState(
    val title: String = "",
    val isLoading: Boolean = true,
    val isPlaying: Boolean = false,
    val songs: List<Song2> = emptyList(),
)

/** One music folder of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = FolderDetailsViewModel.Factory::class)
class FolderDetailsViewModel @AssistedInject constructor(
    @Assisted private val folderId: Long,
    private val musicRepository: MusicRepository,
    private val playlistRepository: PlaylistRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(FolderDetailsUIState())
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<FolderDetailsAction>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    private val folder: MusicFolder? get() = musicRepository.musicData.value?.folders?.find { it.id == folderId }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.loadMusic()
            musicRepository.musicData.collect { music ->
                val folder = music?.folders?.find { it.id == folderId }
                // The folder is gone once its last song is deleted or moved away.
                if (music != null && folder == null) _events.tryEmit(FolderDetailsAction.Close)
                if (folder != null) _uiState.update { it.copy(title = folder.name, isLoading = false, songs = folder.songs) }
            }
        }
    }

    private fun emit(make: (MusicFolder) -> FolderDetailsAction) {
        folder?.let { _events.tryEmit(make(it)) }
    }

    fun playAll() {
        if (_uiState.value.isPlaying) _events.tryEmit(FolderDetailsAction.PausePlaying)
        else emit { FolderDetailsAction.PlayAll(it, 0, false) }
    }

    fun openFolderMenu() = emit { FolderDetailsAction.OpenContextMenu(it) }

    fun playFolderShuffled() = emit { FolderDetailsAction.PlayAll(it, 0, true) }

    fun onSongClick(index: Int) = emit { FolderDetailsAction.PlayAll(it, index, false) }

    fun playFolderNext() = emit { FolderDetailsAction.PlayNext(it) }

    fun addFolderToQueue() = emit { FolderDetailsAction.AddToQueue(it) }

    fun addFolderToPlaylist() {
        folder?.let { addSongsToPlaylistMenu(it.songs) }
    }

    fun addSongToPlaylist(song: Song2) = addSongsToPlaylistMenu(listOf(song))

    private fun addSongsToPlaylistMenu(songs: List<Song2>) {
        viewModelScope.launch {
            _events.tryEmit(FolderDetailsAction.OpenAddPlaylistMenu(songs, playlistRepository.getPlaylists()))
        }
    }

    fun createPlaylist(name: String, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) { playlistRepository.createPlaylist(name, songs) }
    }

    fun addSongsToPlaylist(playlist: Playlist, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
            _events.tryEmit(FolderDetailsAction.UpdateQueueIfCurrentPlaylist(playlist.id, songs))
        }
    }

    fun renameSong(song: Song2, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.renameSong(song, newName)
            musicRepository.refreshMusic()
            val playlists = playlistRepository.getPlaylistsWithSong(song)
            if (playlists.isEmpty()) playlistRepository.refreshPlaylists()
            else _events.tryEmit(FolderDetailsAction.AskRenameSongInPlaylist(playlists, song, newName))
        }
    }

    fun onRenameInPlaylistsResult(renamed: Boolean) {
        viewModelScope.launch { playlistRepository.refreshPlaylists() }
    }

    fun deleteSong(song: Song2) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.removeSongFromRecent(song)
            playlistRepository.removeSongFromPlaylists(song)
            musicRepository.refreshMusic()
        }
    }

    /** Without a running service there is no queue to add to: the songs then start playing. */
    fun onMediaActionResult(success: Boolean, action: MediaControllerAction) {
        val songs = when (action) {
            is MediaControllerAction.PlayNext -> action.songs
            is MediaControllerAction.AddToQueue -> action.songs
            else -> return
        }
        if (!success) emit { FolderDetailsAction.PlayAll(it.copy(songs = songs), 0, false) }
    }

    /** The header's play button shows pause while this folder's queue plays. */
    fun onPlayingStateChanged(playing: Boolean, playlistId: Long) {
        _uiState.update { it.copy(isPlaying = playing && playlistId == folderId) }
    }

    @AssistedFactory
    interface Factory {
        fun create(folderId: Long): FolderDetailsViewModel
    }
}
