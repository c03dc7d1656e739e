/*
 * Keeps one playlist's title and songs in a UI state flow and turns user actions into one-off
 * PlaylistAction events for the screen. A collector started in init watches the repository's
 * playlists, and a second coroutine asks the repository to load them so the collector receives
 * data. currentPlaylist holds the latest match and is shared by the handlers, which emit nothing
 * while it is null. Handlers that change data call refreshPlaylists, which feeds back through the
 * same collector.
 */
package cn.jzvd.demo.ui.playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.music.data.Playlist
import app.music.data.Song2
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository

@HiltViewModel(assistedFactory = PlaylistViewModel.Factory::class)
class PlaylistViewModel @AssistedInject constructor(
  @Assisted private val playlistId: Long,
  private val playlistRepository: PlaylistRepository,
  private val musicRepository: MusicRepository
) : ViewModel() {

  /**
   * Null until the collector finds a playlist whose id equals playlistId2, and reset to null
   * whenever a later emission lacks that id.
   */
  private var currentPlaylist: Playlist? = null
  // Id of the shown playlist; replaced when the playlist gets a new id after a song removal
  private var playlistId2: Long = playlistId

  /**
   * With no replay and one buffer slot, tryEmit never suspends. An event emitted while nothing
   * collects is lost, and so is one emitted while the slot still holds an untaken event.
   */
  private val _eventFlow = MutableSharedFlow<PlaylistAction>(
    replay = 0,
    extraBufferCapacity = 1,
  )
  val eventFlow = _eventFlow.asSharedFlow()

  private val _uiStateFlow: MutableStateFlow<PlaylistUIState> =
    MutableStateFlow(PlaylistUIState())
  val uiStateFlow = _uiStateFlow.asStateFlow()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // collectLatest cancels the previous block when a new list arrives. If the id is missing,
      // the UI state keeps its last title and songs.
      playlistRepository.playlists.collectLatest { playlists ->
        currentPlaylist = playlists?.find { it.id == playlistId2 }
        currentPlaylist?.let {
          _uiStateFlow.update { state ->
            state.copy(title = it.name, songs = it.songs)
          }
        }
      }
    }

    viewModelScope.launch(Dispatchers.IO) {
      playlistRepository.getPlaylists()
    }
  }

  fun onRenameSongInPlaylistsFinished(success: Boolean) {
    viewModelScope.launch{
      playlistRepository.refreshPlaylists()
    }
  }

  fun onPlayAllClicked() {
    currentPlaylist?.let {
      _eventFlow.tryEmit(PlaylistAction.PlayPlaylist(it, 0, true))
    }
  }

  fun onSongClicked(index: Int) {
    currentPlaylist?.let {
      _eventFlow.tryEmit(PlaylistAction.PlayPlaylist(it, index, false))
    }
  }

  /**
   * The id is switched before the refresh, so the collector's next lookup finds the playlist under
   * its new id. Null inputs leave the current id unchanged.
   */
  fun onSongRemovedFromPlaylist(newId: Long?){
    if (currentPlaylist == null) return
    if (newId == null) return
    playlistId2 = newId
    viewModelScope.launch(Dispatchers.IO) {
      playlistRepository.refreshPlaylists()
    }
  }

  /**
   * The steps run in order. The rename and music refresh finish before the query, so the lookup
   * sees the current song. With no containing playlists, only a refresh follows. Otherwise the
   * screen is asked to rename the song in those playlists.
   */
  fun onSongRenamed(song: Song2, newName: String) {
    viewModelScope.launch(Dispatchers.IO) {
      musicRepository.renameSong(song, newName)
      musicRepository.refreshMusic()
      val list = playlistRepository.getPlaylistsWithSong(song)
      if (list.isEmpty()) {
        playlistRepository.refreshPlaylists()
      } else {
        _eventFlow.tryEmit(PlaylistAction.AskRenameSongInPlaylist(list, song, newName))
      }
    }
  }

  /**
   * Refreshing first means collectors of the queue event see playlists that already include the
   * added songs.
   */
  fun onSongsAdded(playlist: Playlist, songs: List<Song2>) {
    viewModelScope.launch(Dispatchers.IO) {
      playlistRepository.refreshPlaylists()
      _eventFlow.tryEmit(PlaylistAction.UpdateQueueIfCurrentPlaylist(playlist.id, songs))
    }
  }

  fun onSongsSelected(songs: List<Song2>) {
    if (currentPlaylist != null) {
      viewModelScope.launch(Dispatchers.IO) {
        _eventFlow.tryEmit(PlaylistAction.AddToPlaylist(playlist = currentPlaylist!!, songs))
      }
    }
  }

  fun onAddSongClicked() {
    if (currentPlaylist != null) {
      viewModelScope.launch {
        // Music is loaded before musicData is read, and a null song list becomes an empty one.
        musicRepository.loadMusic()
        val songs = musicRepository.musicData.value?.songs
        _eventFlow.tryEmit(PlaylistAction.OpenSongList(songs ?: listOf(), currentPlaylist!!))
      }
    }
  }

  fun onAddToPlaylistClicked(song: Song2) {
    viewModelScope.launch {
      val playlists = playlistRepository.getPlaylists()
      _eventFlow.tryEmit(PlaylistAction.OpenAddSongPlaylistMenu(song, playlists))
    }
  }

  fun onAddToQueueClicked() {
    currentPlaylist?.let {
      _eventFlow.tryEmit(PlaylistAction.AddToQueue(it))
    }
  }

  fun onContextMenuClicked() {
    currentPlaylist?.let {
      _eventFlow.tryEmit(PlaylistAction.OpenPlaylistMenu(it))
    }
  }

  fun onCreateNewPlaylistClicked(playlistName: String, song: List<Song2>) {
    viewModelScope.launch(Dispatchers.IO) {
      playlistRepository.createPlaylist(playlistName, song)
    }
  }

  /**
   * A missing playlist compares as -1. For example, with playlist 7 loaded, id 7 updates isPlaying
   * and id 8 is ignored.
   */
  fun updatePlayingState(playing: Boolean, id: Long) {
    if ((currentPlaylist?.id
        ?: -1L) == id
    ) _uiStateFlow.update { state -> state.copy(isPlaying = playing) }
  }

  /**
   * Reads the current isPlaying value. When false, it emits the same action as onSongClicked(0).
   * When true, it emits a pause.
   */
  fun onPlayToggleClicked() {
    currentPlaylist?.let {
      if (!_uiStateFlow.value.isPlaying)
        _eventFlow.tryEmit(PlaylistAction.PlayPlaylist(it, 0, false))
      else _eventFlow.tryEmit(PlaylistAction.PausePlaylist)
    }
  }

  fun onPlayNextClicked() {
    currentPlaylist?.let {
      _eventFlow.tryEmit(PlaylistAction.PlayNext(it))
    }
  }

  /**
   * The close event follows the refresh so the list is updated before the screen closes.
   */
  fun onPlaylistDeleted() {
    viewModelScope.launch(Dispatchers.IO) {
      playlistRepository.refreshPlaylists()
      _eventFlow.tryEmit(PlaylistAction.CloseAfterDeletion)
    }
  }

  fun onPlaylistRenamed() {
    viewModelScope.launch(Dispatchers.IO) {
      playlistRepository.refreshPlaylists()
    }
  }

  fun onRemoveSongClicked(song: Song2) {
    currentPlaylist?.let {
      _eventFlow.tryEmit(PlaylistAction.RemoveFromPlaylist(it, song))
    }
  }

  /**
   * Hilt uses this to supply playlistId at creation, while the repositories are injected.
   */
  @AssistedFactory
  interface Factory {
    fun create(playlistId: Long): PlaylistViewModel
  }
}
