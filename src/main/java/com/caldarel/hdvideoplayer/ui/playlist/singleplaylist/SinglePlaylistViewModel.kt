/*
 * Loads the videos of one playlist from the local database and removes single videos from a
 * playlist, publishing each result through LiveData wrapped in a ClickEvent. Both database calls
 * run in a new coroutine on the IO dispatcher and publish with postValue, and any exception is
 * only printed, so on failure observers get nothing new. convertToVideo maps stored playlist rows
 * to Video objects off the main thread for screens that need Video.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.ClickEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SinglePlaylistViewModel @Inject constructor(
    val repository: Repository,
) :ViewModel() {

    private var _playlistVideos =
        MutableLiveData<ClickEvent<List<VideoEntityPlayList>>>()
    var playlistVideos: LiveData<ClickEvent<List<VideoEntityPlayList>>> = _playlistVideos

    private val _remove =
        MutableLiveData<ClickEvent<Int>>()
    val remove: LiveData<ClickEvent<Int>> = _remove


    init {
        // Starts with an empty list so an observer has a value before the first load posts.
        _playlistVideos.value =  ClickEvent(emptyList())
    }
    fun getPlaylistVideos(id:Long){
        CoroutineScope(Dispatchers.IO).launch{
         try{


                val b =  repository.localRepo.playlistDao().getAllVideosByPlaylistId(id)
                // postValue is needed because this runs on an IO thread; LiveData setValue only
                // works on the main thread.
                _playlistVideos.postValue(ClickEvent(b))


        }catch (e:Exception){
            e.printStackTrace()
        }

        }


    }
    /**
     * Must be called from a coroutine; the mapping runs on the Default dispatcher and the caller
     * resumes with the result. A stored contentUri string is parsed into a Uri, while a null stays
     * null instead of being parsed.
     */
    suspend fun convertToVideo(videoList: List<VideoEntityPlayList>):List<Video>{
        val convertedList = withContext(Dispatchers.Default) {
            videoList.map { videoEntityPlayList ->
                Video(
                    id = videoEntityPlayList.id,
                    contentUri = videoEntityPlayList.contentUri?.let { Uri.parse(it) },
                    title = videoEntityPlayList.title,
                    duration = videoEntityPlayList.duration,
                    date = videoEntityPlayList.date,
                    size = videoEntityPlayList.size,
                    orignalpath = videoEntityPlayList.orignalpath,
                    type = videoEntityPlayList.type
                )
            }
        }
        return convertedList
    }
    fun removeVideoFromFavourite(id:Long, playlistId: Long){
        CoroutineScope(Dispatchers.IO).launch{
            try{
                // Takes the video id first, then the playlist id; the Int the DAO returns is
                // posted to remove, not a boolean.
                val b =  repository.localRepo.playlistDao().removeVideoFromPlaylist(id, playlistId)
                _remove.postValue(ClickEvent(b))
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
}
