/*
 * Backs a screen that picks or creates an audio playlist and adds a song to it. On creation it
 * makes sure a "Favorites" playlist exists, then loads the playlist list and the per-playlist
 * counts from the audio DAO. The screen can create a new playlist, whose row id is kept in
 * playListId, and add an Audio, with the outcome posted as a one-shot message. Every database call
 * runs in a coroutine launched on Dispatchers.IO, and each result reaches the UI through postValue
 * on the matching LiveData.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist

import dagger.hilt.android.lifecycle.HiltViewModel
import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.ClickEvent
import com.caldarel.hdvideoplayer.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the Repository; every query goes through its localRepo audio DAO.
 */
@HiltViewModel
class PlayListSelectionAudioViewModel @Inject constructor(private val repository: Repository) :ViewModel() {

    private val _playlist = MutableLiveData<List<PlaylistAudioModel>>()
    val playlist : LiveData<List<PlaylistAudioModel>>
        get() = _playlist

    /**
     * Holds true when the last insertPlaylist got a non-negative row id and false otherwise,
     * wrapped in ClickEvent.
     */
    private val _insertPlaylist = MutableLiveData<ClickEvent<Boolean>>()
    val insertPlaylist : LiveData<ClickEvent<Boolean>>
        get() = _insertPlaylist

    /**
     * Carries exactly one of "Audio already exist", "inserted" or "try again" per
     * insertAudioPlayList call, delivered once through SingleLiveEvent.
     */
    private val _insertedMsg = SingleLiveEvent<String>()
    val insertedMsg: LiveData<String>
        get() = _insertedMsg

    private val _playlistVideos = MutableLiveData<List<VideoEntityPlayList>>()
    val playlistVideos: LiveData<List<VideoEntityPlayList>>
        get() = _playlistVideos

    private val _playlistVideosCount = MutableLiveData<List<PlaylistwithAudioCount>>()
    val playlistVideosCount: LiveData<List<PlaylistwithAudioCount>>
        get() = _playlistVideosCount

    /**
     * Starts at 0 until setPlayListId or a successful insertPlaylist assigns it.
     */
    private var playListId: Int =0

    /**
     * The counted list loads once Favorites exists, so a first sheet lists it too.
     */
    init {
        setDefaultValue()
    }

    fun getPlayListId() = playListId

    fun setPlayListId(id: Int){
        playListId = id
    }

     // Creates the "Favorites" playlist if it is missing, then loads all playlists
     private fun setDefaultValue(){
         // The two loaders below each launch their own coroutine, so they start after the
         // Favorites check but may finish in either order.
         CoroutineScope(Dispatchers.IO).launch {
             try {
                 val checkDefaultPlaylist = repository.localRepo.audioDao().getPlaylistByName(
                     "Favorites")
                 // Inserting only when the lookup returns null keeps repeated ViewModel creation
                 // from adding a second Favorites.
                 if(checkDefaultPlaylist==null){
                     val playlist = PlaylistAudioModel(name = "Favorites")
                     repository.localRepo.audioDao().insert(playlist)
                 }
                 getAllPlaylist()
                 getAllPlaylistWithAudiosCount()
             }catch (e: Exception){
                 e.printStackTrace()
             }
         }
    }

    private fun getAllPlaylist(){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val playlist = repository.localRepo.audioDao().getAllPlaylists()
                // postValue is needed because this runs off the main thread.
                _playlist.postValue(playlist)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun insertPlaylist(name:String){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val playlist = PlaylistAudioModel(name = name)
                val result= repository.localRepo.audioDao().insert(playlist)
                // The insert returns the new row id, and a negative value counts as failure. For
                // example, a result of 5 sets playListId to 5 and posts ClickEvent(true).
                if(result>=0){
                    playListId=result.toInt()
                }
                // If the insert throws, no event is posted and playListId keeps its old value.
                _insertPlaylist.postValue(ClickEvent(result>=0))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun insertAudioPlayList(audio: Audio){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Rows are keyed by autoId, so a song already in the playlist is checked by id.
                val dao = repository.localRepo.audioDao()
                // A null playlist_id is looked up as 0. For example, audio id 12 with stored ids
                // [3, 12] posts "Audio already exist" and skips the insert.
                if (audio.id.toLong() in dao.getAudioIdsByPlaylistId(audio.playlist_id ?: 0)) {
                    _insertedMsg.postValue("Audio already exist")
                    return@launch
                }
                val result= dao.insertAudioToPlayList(audio)
                if(result>=0){
                    _insertedMsg.postValue("inserted")
                }else{
                    _insertedMsg.postValue("try again")
                }
            } catch (e: SQLiteConstraintException){
                _insertedMsg.postValue("Audio already exist")
                e.printStackTrace()
            } catch (e: Exception){
                _insertedMsg.postValue("try again")
                e.printStackTrace()
            }
        }
    }

    /**
     * This is public, so it can be called again to refresh the counts, and each call posts the
     * whole list.
     */
    fun getAllPlaylistWithAudiosCount() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val playlistsWithVideosCount = repository.localRepo.audioDao()
                    .getPlaylistsWithVideosCount()
                _playlistVideosCount.postValue(playlistsWithVideosCount)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
