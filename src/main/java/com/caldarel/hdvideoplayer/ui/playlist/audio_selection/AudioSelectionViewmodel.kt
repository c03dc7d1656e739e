/*
 * Keeps the audio playlists for the selection screen and reports them through LiveData. On
 * creation it posts an empty list, makes sure a playlist named Favorites exists, and then loads
 * every playlist with its audio count. Creating a playlist and clearing all playlists use the same
 * single-thread IO dispatcher. They report the new id or the deleted count as ClickEvent values
 * through their own LiveData, which the get methods expose read-only.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount
import com.caldarel.hdvideoplayer.utils.ClickEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds playlist state for audio selection; every database call runs on Dispatchers.IO, one at a time, and reports
 * back through LiveData.
 */
@HiltViewModel
class AudioSelectionViewmodel@Inject constructor(val repository: Repository): ViewModel() {
    // the loads and changes run one after another: the view's own load and the default playlist's insert and
    // reload would otherwise race, and a list read before the insert could be posted last
    private val io = Dispatchers.IO.limitedParallelism(1)
    private var _playlist = MutableLiveData<List<PlaylistwithAudioCount>?>()
    private val playlist: LiveData<List<PlaylistwithAudioCount>?> = _playlist
    private val _insertplaylist = MutableLiveData<ClickEvent<Long>>()
    private val insertplaylist: LiveData<ClickEvent<Long>> = _insertplaylist

    private val _deletePlaylists = MutableLiveData<ClickEvent<Int>>()
    private val deletePlaylists: LiveData<ClickEvent<Int>> = _deletePlaylists

    fun getDeletePlaylists(): LiveData<ClickEvent<Int>> = deletePlaylists

    fun getPlaylist(): LiveData<List<PlaylistwithAudioCount>?> = playlist

    fun getInsertplaylist(): LiveData<ClickEvent<Long>> = insertplaylist

    init {
        // Set directly rather than posted, so an observer attached right after construction
        // already has an empty list before the IO load finishes.
        _playlist.value = emptyList()
        setDefaultValue()
    }

    // Makes sure a "Favorites" playlist exists, then loads all playlists
    fun setDefaultValue()
    {
        CoroutineScope(io).launch {
            try {
                val playlist = repository.localRepo.audioDao().getPlaylistByName("Favorites")
                if (playlist != null)
                {
                    // getAllPlaylist queues a new job on the same single-thread dispatcher, so it
                    // starts only after this block returns.
                    getAllPlaylist()
                }
                else
                {
                    // The id is given as 0 and the id returned by insert is not used here.
                    val playlistupdate = PlaylistAudioModel(0, "Favorites")
                    repository.localRepo.audioDao().insert(playlistupdate)
                    getAllPlaylist()
                }


            }
            catch (e:Exception) {
                // Failures are only printed and nothing is posted, so the list keeps its previous
                // value, which is the empty list at start.
                e.printStackTrace()
            }

        }
    }
    fun getAllPlaylist(){
       CoroutineScope(io).launch {
            try {
                val list = repository.localRepo.audioDao().getPlaylistsWithVideosCount()
                _playlist.postValue(list)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun insertPlaylist(name:String){
        CoroutineScope(io).launch {
            try {
                val playlist = PlaylistAudioModel(0, name)
                val id =repository.localRepo.audioDao().insert(playlist)
                // Only the new id is posted; the playlist LiveData is not reloaded, so it shows
                // the new entry only after another getAllPlaylist call.
                _insertplaylist.postValue(ClickEvent(id))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    fun deleteAllPlaylist( ) {
        CoroutineScope(io).launch {
            try {
                repository.localRepo.audioDao().deleteAllPlaylistAudios()
                // The posted count comes from this call alone, so it counts playlists and not the
                // playlist audio rows removed just before.
                val count = repository.localRepo.audioDao().deleteAllPlaylist()
                _deletePlaylists.postValue(ClickEvent(count))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
