/*
 * Base view model for the music library's detail screens. When created, it loads the library and
 * then follows the repository's live data, updating state through withItem or emitting close when
 * the item disappears. User actions look the item up fresh and become one-shot events for the
 * activity. Writes such as rename or delete run on the IO dispatcher and end with a repository
 * refresh, and the refreshed data flows back through the same collector.
 */
package cn.jzvd.demo.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.SongActions
import app.album.SongActionsState
import app.music.data.MusicData
import app.music.data.Playlist
import app.music.data.Song2
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One album, artist, genre or folder [T] of the music library: its songs, and what its screen and menus
 * ask to play or change. Each screen keeps its own state [S] and events [E]; the subclass finds its item
 * and makes them. The makers are functions, as the loading coroutine may call them before a subclass's
 * fields are set.
 */
abstract class MusicDetailsViewModel<T : Any, S, E>(
    protected val id: Long,
    private val musicRepository: MusicRepository,
    private val playlistRepository: PlaylistRepository,
    initialState: S,
) : ViewModel() {

    private val _uiState = MutableStateFlow(initialState)
    val uiState = _uiState.asStateFlow()

    /**
     * tryEmit never suspends. The one-slot buffer holds an event while the collector is busy, and
     * an event beyond that is dropped.
     */
    private val _events = MutableSharedFlow<E>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    /** Whether this item's queue plays, as the state last shown says. */
    private var isPlaying = false

    /**
     * Recomputed on every read from the current library value, so it is null before loading and
     * after the item is removed.
     */
    private val item: T? get() = musicRepository.musicData.value?.let { findIn(it) }

    protected abstract fun findIn(music: MusicData): T?
    protected abstract fun songsOf(item: T): List<Song2>
    protected abstract fun withItem(state: S, item: T): S
    protected abstract fun withPlaying(state: S, isPlaying: Boolean): S
    protected abstract fun close(): E
    protected abstract fun pausePlaying(): E
    protected abstract fun playAll(item: T, position: Int, shuffle: Boolean): E
    protected abstract fun playNext(item: T): E
    protected abstract fun addToQueue(item: T): E
    protected abstract fun openContextMenu(item: T): E
    protected abstract fun openAddPlaylistMenu(songs: List<Song2>, playlists: List<Playlist>): E
    protected abstract fun updateQueueIfCurrentPlaylist(id: Long, songs: List<Song2>): E
    protected abstract fun askRenameSongInPlaylist(playlists: List<Playlist>, song: Song2, newName: String): E

    init {
        // loadMusic and the collector run on IO, so findIn, withItem and close are called off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.loadMusic()
            musicRepository.musicData.collect { music ->
                val found = music?.let { findIn(it) }
                // It is gone once its last song is deleted or moved away.
                if (music != null && found == null) _events.tryEmit(close())
                // withItem receives the previous state, so fields it does not set, such as the
                // playing flag, carry over.
                if (found != null) _uiState.update { withItem(it, found) }
            }
        }
    }

    /**
     * Does nothing while the item is not found, so taps before loading or after removal are
     * ignored.
     */
    protected fun emit(make: (T) -> E) {
        item?.let { _events.tryEmit(make(it)) }
    }

    fun onPlayClicked() {
        // The pause event needs no item and is sent even when none is found.
        if (isPlaying) _events.tryEmit(pausePlaying())
        else emit { playAll(it, 0, false) }
    }

    fun onShuffleClicked() = emit { playAll(it, 0, true) }

    fun onSongClicked(index: Int) = emit { playAll(it, index, false) }

    fun onContextMenuClicked() = emit(::openContextMenu)

    fun onPlayNextClicked() = emit(::playNext)

    fun onAddToQueueClicked() = emit(::addToQueue)

    /**
     * The default reads the item's songs at call time and is null before loading, in which case
     * nothing opens; the song menu passes a single song instead.
     */
    fun onAddToPlaylistClicked(songs: List<Song2>? = item?.let { songsOf(it) }) {
        if (songs == null) return
        // viewModelScope runs on the main dispatcher, so the playlist menu event is emitted from
        // the main thread.
        viewModelScope.launch {
            _events.tryEmit(openAddPlaylistMenu(songs, playlistRepository.getPlaylists()))
        }
    }

    fun onCreateNewPlaylistClicked(name: String, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) { playlistRepository.createPlaylist(name, songs) }
    }

    fun onSongsAddedToPlaylist(playlist: Playlist, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Playlists are refreshed first, then the playlist id and the added songs are sent on
            // to the player.
            playlistRepository.refreshPlaylists()
            _events.tryEmit(updateQueueIfCurrentPlaylist(playlist.id, songs))
        }
    }

    fun onSongRenamed(song: Song2, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.renameSong(song, newName)
            musicRepository.refreshMusic()
            // The question is raised only for playlists that contain the song; otherwise playlists
            // are just refreshed.
            val playlists = playlistRepository.getPlaylistsWithSong(song)
            if (playlists.isEmpty()) playlistRepository.refreshPlaylists()
            else _events.tryEmit(askRenameSongInPlaylist(playlists, song, newName))
        }
    }

    fun onRenameSongInPlaylistsFinished(renamed: Boolean) {
        viewModelScope.launch { playlistRepository.refreshPlaylists() }
    }

    fun onSongDeleted(song: Song2) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.removeSongFromRecent(song)
            playlistRepository.removeSongFromPlaylists(song)
            // The recent list and the playlists are cleaned before the refresh. If this was the
            // item's last song, the collector then emits close.
            musicRepository.refreshMusic()
        }
    }

    /** The header's play button shows pause while this item's queue plays. */
    fun onPlayingStateChanged(playing: Boolean, playlistId: Long) {
        // This counts only when the playing queue's id equals this item's id; e.g. playing = true
        // for another playlist gives false, so the button shows play.
        isPlaying = playing && playlistId == id
        _uiState.update { withPlaying(it, isPlaying) }
    }
}

/** A details screen's song actions, each result handed to its view model. */
@Composable
fun MusicDetailsViewModel<*, *, *>.SongActions(state: SongActionsState) = SongActions(
    state,
    showRemoveFromPlaylist = false,
    onAddToPlaylistClicked = { onAddToPlaylistClicked(listOf(it)) },
    onCreateNewPlaylistClicked = ::onCreateNewPlaylistClicked,
    onSongsAddedToPlaylist = ::onSongsAddedToPlaylist,
    onSongRenamed = ::onSongRenamed,
    onRenameSongInPlaylistsFinished = ::onRenameSongInPlaylistsFinished,
    onSongDeleted = ::onSongDeleted,
    onPlayingStateChanged = ::onPlayingStateChanged,
)
