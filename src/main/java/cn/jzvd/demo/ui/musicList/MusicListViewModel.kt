/*
 * Builds the music list screen's state by combining the repository's library data, recent songs
 * and playlists with a debounced search query, then publishing each result through a state flow.
 * One-shot requests to the screen, such as showing a sort menu or asking about playlists, travel
 * separately through a shared flow. User actions start repository calls on the IO dispatcher, and
 * most end by asking a repository to refresh. Startup loads the music library first and reads the
 * playlists after it.
 */
package cn.jzvd.demo.ui.musicList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.Playlist
import app.music.data.Song
import app.music.data.SortMenuData
import app.music.sort.SortOrder
import app.music.sort.SortType
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MusicListViewModel @Inject constructor(
    private val musicRepository: MusicRepository,
    private val playlistRepository: PlaylistRepository
) : ViewModel() {

    private val searchQuery = MutableStateFlow("")
    /**
     * A query passes on only after 200 ms with no newer value. This includes the initial empty
     * string, so the first combined state waits at least that long.
     */
    private val debouncedQuery = searchQuery.debounce(SEARCH_DEBOUNCE_TIME)

    /**
     * With no replay, tryEmit drops an event when no collector is subscribed. With a collector it
     * holds one pending event, and tryEmit returns false once that slot is full.
     */
    private val _events = MutableSharedFlow<MusicListEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<MusicListEvent> = _events.asSharedFlow()

    private val _uiState = MutableStateFlow(MusicListUIState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits only after all four flows have emitted once. While the library data or
            // the playlists are still null, it yields a default-constructed state.
            combine(
                musicRepository.musicData,
                musicRepository.recentSongs,
                playlistRepository.playlists,
                debouncedQuery
            ) { music, songs, playlists, query ->
                if (music == null || playlists == null) return@combine MusicListUIState()
                
                // An empty query shows every list unfiltered. A query such as "ab" keeps a song
                // titled "Abbey Road" but drops "Help".
                if (query.isEmpty()) {
                    MusicListUIState(
                        isLoading = false,
                        songs = music.songs, albums = music.albums, artists = music.artists,
                        folders = music.folders, genres = music.genres,
                        recent = songs, playlists = playlists
                    )
                } else {
                    // Keep only the entries whose name contains the query, ignoring case
                    MusicListUIState(
                        isLoading = false,
                        songs = music.songs.filter { it.title.contains(query, ignoreCase = true) },
                        albums = music.albums.filter { it.albumName.contains(query, ignoreCase = true) },
                        artists = music.artists.filter { it.artistName.contains(query, ignoreCase = true) },
                        folders = music.folders.filter { it.name.contains(query, ignoreCase = true) },
                        genres = music.genres.filter { it.name.contains(query, ignoreCase = true) },
                        recent = songs.filter { it.title.contains(query, ignoreCase = true) },
                        playlists = playlists.filter { it.name.contains(query, ignoreCase = true) }
                    )
                }
            }.collect { newState ->
                _uiState.update { newState }
            }
        }
        
        // Loading runs in its own coroutine so it never blocks the collector above. Within it,
        // loadMusic returns before getPlaylists is called.
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.loadMusic()
            // The state stays loading until the playlists have been read once.
            playlistRepository.getPlaylists()
        }
    }
    
    fun onCreateNewPlaylistClicked(playlistName: String, songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) {
             playlistRepository.createPlaylist(playlistName, songs)
        }
    }

    fun onRenameSongInPlaylistsFinished(renamed: Boolean) {
        // Launched on the scope's default dispatcher rather than IO. It refreshes the playlists
        // whatever value is passed in.
        viewModelScope.launch {
            playlistRepository.refreshPlaylists()
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so entering the same query again
     * triggers no new filtering.
     */
    fun setSearchQuery(query: String) {
        searchQuery.update { query }
    }

    fun onSongDeleted(song: Song) {
        // Recent songs and playlists are cleaned first, so the library refresh that follows runs
        // only after both removals have returned.
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.removeSongFromRecent(song)
            playlistRepository.removeSongFromPlaylists(song)
            musicRepository.refreshMusic()
        }
    }

    fun onSongRemovedFromRecent(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.removeSongFromRecent(song)
        }
    }

    fun onSongRenamed(song: Song, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            musicRepository.renameSong(song, newName)
            musicRepository.refreshMusic()

            // Looked up with the song as it was passed in, after the rename and refresh. If no
            // playlist holds it, the playlists are refreshed directly. Otherwise the screen is
            // asked first, and its answer comes back through onRenameSongInPlaylistsFinished.
            val playlists = playlistRepository.getPlaylistsWithSong(song)
            if (playlists.isEmpty()) {
                playlistRepository.refreshPlaylists()
            } else {
                _events.tryEmit(MusicListEvent.AskRenameSongInPlaylist(playlists, song, newName))
            }
        }
    }
    
    fun onSongsAddedToPlaylist(playlist: Playlist, songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
            // The playlist id travels with the event so the receiver can match it against whatever
            // is currently queued.
            _events.tryEmit(MusicListEvent.UpdateQueueIfCurrentPlaylist(playlist.id, songs))
        }
    }
    
    /**
     * Runs on the caller's thread with no coroutine. The sort order and type come synchronously
     * from the repository and are handed to the screen as a ShowSortMenu event.
     */
    fun selectTab(tab: MusicListCategory) {
        val order = musicRepository.getSortOrder(tab)
        val menuTypeIndex = musicRepository.getSortType(tab)
        _events.tryEmit(MusicListEvent.ShowSortMenu(SortMenuData(tab, order, menuTypeIndex)))
    }
    
    fun onSortOrderChanged(tab: MusicListCategory, sortType: SortType, order: SortOrder) {
        viewModelScope.launch(Dispatchers.IO) {
             musicRepository.updateSort(tab, sortType, order)
        }
    }

    fun onPlaylistDeleted() {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
        }
    }
    
    fun onPlaylistRenamed() {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.refreshPlaylists()
        }
    }

    companion object {
        private const val SEARCH_DEBOUNCE_TIME = 200L
    }
}
