/*
 * Keeps the playlist screen's data in LiveData, fed by the playlist DAO reached through the
 * repository. Construction seeds an empty list and starts a job that makes sure a playlist named
 * "Favorites" exists and then reloads all playlists with their video counts. Each public method
 * launches its own coroutine on a one-at-a-time IO dispatcher, catches and prints any exception,
 * and posts its result from that background thread. Insert and delete results go out wrapped in
 * ClickEvent, while the list is posted plainly.
 */
package com.caldarel.hdvideoplayer.ui.playlist.video_selection

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos
import com.caldarel.hdvideoplayer.utils.ClickEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class VideoSelectionViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    // the loads and changes run one after another: the view's own load and the default playlist's insert and
    // reload would otherwise race, and a list read before the insert could be posted last
    private val io = Dispatchers.IO.limitedParallelism(1)
    /**
     * Holds playlists with their video counts; init sets it to an empty list so observers see a
     * list before the first load posts.
     */
    private val _playlist = MutableLiveData<List<PlaylistWithVideos>>()
    /**
     * Carries the value insert returns for a new playlist, wrapped in ClickEvent.
     */
    private val _insertplaylist = MutableLiveData<ClickEvent<Long>>()
    private val _deletePlaylists = MutableLiveData<ClickEvent<Int>>()

    val deletePlaylists: LiveData<ClickEvent<Int>> get() = _deletePlaylists
    val playlist: LiveData<List<PlaylistWithVideos>> get() = _playlist
    val insertplaylist: LiveData<ClickEvent<Long>> get() = _insertplaylist

    init {
        // Set directly and at once here, unlike the later postValue calls made from IO threads.
        _playlist.value = listOf()
        setDefaultValue()
    }

    fun setDefaultValue() {
        CoroutineScope(io).launch {
            try {
                // Check if the favorite playlist already exists
                val favoritePlaylist = repository.localRepo.playlistDao().getPlaylistByName("Favorites")

                if (favoritePlaylist == null) {
                    // Insert default favourite playlist
                    repository.localRepo.playlistDao().insert(PlaylistModel(name = "Favorites"))
                }

                // Queued on the same dispatcher, so the reload runs after the Favorites check and
                // insert.
                getAllPlaylist()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAllPlaylist() {
        CoroutineScope(io).launch {
            try {
                val data = repository.localRepo.playlistDao().getPlaylistsWithVideosCount()
                _playlist.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun insertPlaylist(name: String) {
        CoroutineScope(io).launch {
            try {
                val playlistModel = PlaylistModel(name = name)
                val data = repository.localRepo.playlistDao().insert(playlistModel)
                // Only the insert result is posted; the list itself stays stale until
                // getAllPlaylist is called.
                _insertplaylist.postValue(ClickEvent(data))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteAllPlaylist() {
        CoroutineScope(io).launch {
            try {
                // Playlist videos are deleted first, then the playlists; only the second call's
                // result is posted.
                repository.localRepo.playlistDao().deleteAllPlaylistVideos()
                val data = repository.localRepo.playlistDao().deleteAllPlaylist()
                _deletePlaylists.postValue(ClickEvent(data))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
