/*
 * Reads one playlist's audios from the local audio DAO and removes single audios from a playlist,
 * each call on a new IO coroutine scope, then publishes the result as a ClickEvent through
 * LiveData. These scopes are not tied to the ViewModel, so the work keeps running after it is
 * cleared. convertToAudio only copies a list and touches no LiveData.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.ClickEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one playlist's audios and removes audios from it, reporting each result as a
 * ClickEvent through LiveData.
 */
@HiltViewModel
class SinglePlaylistAudioViewModel @Inject constructor(
    val repository: Repository
) : ViewModel() {
    private val _playlistAudios = MutableLiveData<ClickEvent<List<Audio>>>()
    var playlistAudios: LiveData<ClickEvent<List<Audio>>> = _playlistAudios

    private val _remove = MutableLiveData<ClickEvent<Int>> ()
    val remove : LiveData<ClickEvent<Int>> = _remove

    init {
        // Seeding an empty list means an observer gets a value, and can show an empty state,
        // before any load finishes.
        _playlistAudios.value= ClickEvent(emptyList<Audio>())
    }
    fun getPlaylistAudios(id: Long) {
        // The DAO is queried off the main thread here; callers need not be on a background thread
        // themselves.
        CoroutineScope(Dispatchers.IO).launch {
            val playlistVideos = repository.localRepo.audioDao().getAudiosByPlaylistId(id)
            // postValue is required because this runs on an IO thread; if two loads post before
            // the main thread handles them, observers see only the last.
            _playlistAudios.postValue(ClickEvent(playlistVideos))
        }
    }


    // Copies each audio with the row id and favourite timestamp left at their defaults
    suspend fun convertToAudio(audioList: List<Audio>): List<Audio> =
        withContext(Dispatchers.Default) {
            // An empty input list gives an empty result.
            audioList.map { playlistAudio ->
                Audio(
                    id = playlistAudio.id,
                    title = playlistAudio.title,
                    artist = playlistAudio.artist,
                    artistId = playlistAudio.artistId,
                    duration = playlistAudio.duration,
                    path = playlistAudio.path,
                    albumName = playlistAudio.albumName,
                    albumId = playlistAudio.albumId,
                    isFavourite = playlistAudio.isFavourite,
                    type = playlistAudio.type,
                    isChecked = playlistAudio.isChecked
                )
            }
        }


    fun removeAudioFromFavourite(id : Int, playlistId: Long){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Whatever Int the DAO returns is passed on unchanged.
                val remove= repository.localRepo.audioDao().removeAudioFromPlaylist(id, playlistId)
                _remove.postValue(ClickEvent(remove))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

}
