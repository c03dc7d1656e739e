/*
 * Backs a playlist-selection bottom sheet by reading and writing playlists and their video rows
 * through the repository's playlist DAO, then publishing the results as LiveData. Each method
 * starts its own coroutine on the IO dispatcher and posts its result with postValue, so observers
 * see it later, not when the call returns. Construction makes sure a playlist named Favorites
 * exists before the plain and counted playlist lists load. Creating a playlist saves its new row
 * id in playListId and reports success through a ClickEvent, while adding a video reports one of
 * three text messages.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.utils.ClickEvent
import com.caldarel.hdvideoplayer.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PlayListSelectionViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Row id of the last playlist created by insertPlaylist; it stays 0 until an insert returns a
     * non-negative id and is written from an IO thread.
     */
    var playListId = 0


    private val _playlist = MutableLiveData<List<PlaylistModel>>()
    val playlist: LiveData<List<PlaylistModel>> get() = _playlist

    private val _insertPlaylist = MutableLiveData<ClickEvent<Boolean>>()
    val insertPlaylist: LiveData<ClickEvent<Boolean>> get() = _insertPlaylist

    private val _insertedMsg = SingleLiveEvent<String>()
    val insertedMsg: LiveData<String> get() = _insertedMsg

    private val _playlistVideos = MutableLiveData<List<VideoEntityPlayList>>()
    val playlistVideos: LiveData<List<VideoEntityPlayList>> get() = _playlistVideos

    private val _playlistVideosCount = MutableLiveData<List<PlaylistWithVideos>>()
    val playlistVideosCount: LiveData<List<PlaylistWithVideos>> get() = _playlistVideosCount


    /**
     * The counted list loads once Favorites exists, so a first sheet lists it too.
     */
    init {
        setDefaultValue()
    }

    // Creates the "Favorites" playlist if it is missing, then loads all playlists
    private fun setDefaultValue() {
        // The name lookup, the optional insert and the counted query run in order inside this one
        // coroutine, so Favorites is stored before the count is read.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val favorites = repository.localRepo.playlistDao().getPlaylistByName("Favorites")
                if (favorites != null) {
                    getAllPlaylist()
                } else {
                    val model = PlaylistModel(name = "Favorites")
                    repository.localRepo.playlistDao().insert(model)
                    getAllPlaylist()
                }

                getAllPlaylistWithVideosCount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getAllPlaylist() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val playlists = repository.localRepo.playlistDao().getAllPlaylists()
                _playlist.postValue(playlists)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAllPlaylistVideos(pID: Long) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // Each call replaces the whole list in playlistVideos with the rows for pID.
                val videos = repository.localRepo.playlistDao().getAllVideosByPlaylistId(pID)
                _playlistVideos.postValue(videos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun insertPlaylist(name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val model = PlaylistModel(name = name)
                val res = repository.localRepo.playlistDao().insert(model)
                var result = false
                // The DAO insert returns the new row id, and a negative value counts as failure,
                // leaving result false and playListId unchanged; for example, a returned id of 7
                // posts true and sets playListId to 7.
                if (res >= 0) {
                    result = true
                    playListId = res.toInt()
                }
                _insertPlaylist.postValue(ClickEvent(result))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun insertVideoToPlayList(video: VideoEntityPlayList) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val dao = repository.localRepo.playlistDao()
                // Rows are keyed by autoid, so a video already in the playlist is checked by id.
                if (video.id in dao.getVideoIdsByPlaylistId(video.playlist_id)) {
                    _insertedMsg.postValue("Video already exist")
                    // Returning here skips the insert, so a video already in the list gets only
                    // this message.
                    return@launch
                }
                // A non-negative row id posts inserted and a negative one posts try again.
                val res = dao.insertVideoToPlayList(video)

                if (res >= 0) {
                    _insertedMsg.postValue("inserted")
                } else {
                    _insertedMsg.postValue("try again")
                }
            } catch (e: SQLiteConstraintException) {
                _insertedMsg.postValue("Video already exist")
                e.printStackTrace()
            } catch (e: Exception) {
                _insertedMsg.postValue("try again")
                e.printStackTrace()
            }
        }
    }

    fun getAllPlaylistWithVideosCount() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // Init calls this after Favorites is ensured, and callers can run it again to
                // refresh the counts after inserts.
                val playlistsWithCount = repository.localRepo.playlistDao().getPlaylistsWithVideosCount()
                _playlistVideosCount.postValue(playlistsWithCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
