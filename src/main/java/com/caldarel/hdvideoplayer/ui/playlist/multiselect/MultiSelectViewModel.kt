/*
 * Backs a multi-select screen that lists the videos on the device and adds the chosen ones to a
 * playlist. getAllVideos starts a media scan, queries MediaStore on the IO dispatcher and emits a
 * single list. convertToVideoEntityPlayList maps the selected videos to playlist rows, and
 * insertVideoToPlayList writes only the rows whose ids are not yet stored for playlistID. The
 * screen must set playlistID before inserting, because that value decides which ids count as
 * existing. Results reach the UI through insertVideo on success and through insertedMsg for
 * duplicates.
 */
package com.caldarel.hdvideoplayer.ui.playlist.multiselect

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.ClickEvent
import com.caldarel.hdvideoplayer.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class MultiSelectViewModel @Inject constructor(private val repository: Repository)
    : ViewModel() {

    /**
     * Posted with true, wrapped in a ClickEvent, only when at least one new row was inserted.
     */
    private val _insertVideo = MutableLiveData<ClickEvent<Boolean>>()
    val insertVideo: LiveData<ClickEvent<Boolean>> = _insertVideo

    /**
     * Stays 0 until the screen assigns it, and insertVideoToPlayList reads it at the moment of the
     * call.
     */
    var playlistID: Long = 0

    /**
     * Carries the duplicate message, and it is set from background threads through postValue.
     */
    private val _insertedMsg = SingleLiveEvent<String>()
    val insertedMsg: LiveData<String> = _insertedMsg


    fun getAllVideos(context: Context): Flow<List<Video>> {
        return kotlinx.coroutines.flow.flow {
            // The media scanner is asked to scan the external storage root. That scan runs
            // asynchronously and is not awaited, so the query below may not yet include files it
            // finds.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(Environment.getExternalStorageDirectory().toString()), null, null
            )
            val columns = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED
            )

            // Rows come newest-modified first, so a video modified yesterday is listed before one
            // modified last week.
            val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            val projection: Cursor? = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, sortOrder
            )

            val videoList = ArrayList<Video>()
            // A null cursor skips this block, so nothing is emitted and collectors receive no list
            // at all.
            projection?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)

                while (cursor.moveToNext()) {
                    val videoId: Long = cursor.getLong(idColumn)
                    val title: String? = cursor.getString(titleColumn)
                    val duration: Long = cursor.getLong(durationColumn)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId
                    )
                    val dateadded = cursor.getLong(dataColumn)
                    val videoSize = cursor.getLong(sizeColumn)
                    val video = Video(videoId, uri, title, duration , dateadded, videoSize, null)
                    videoList += video
                }
                // The list is emitted once, after every row has been read, so collectors get the
                // complete list as a single value.
                emit(videoList)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun insertVideoToPlayList(video: List<VideoEntityPlayList>) {
        // Database work runs on the IO dispatcher, and results are delivered with postValue, which
        // may be called off the main thread.
        CoroutineScope (Dispatchers.IO).launch {
            try {
                val localdb = repository.localRepo
                // Ids are compared against those already stored for playlistID. For example,
                // selecting ids 5, 7 and 9 when 7 already exists inserts only 5 and 9.
                val existingVideoIds = localdb.playlistDao().getVideoIdsByPlaylistId(playlistID)
                // Only insert videos that are not already in the playlist
                val filteredList = video.filter { it.id !in existingVideoIds }
                if (filteredList.isNotEmpty()) {
                    localdb.playlistDao().insertVideoToPlayListAll(filteredList)
                    _insertVideo.postValue(ClickEvent(true))
                } else {
                    // This branch is reached when every selected id already exists, and also when
                    // the input list is empty.
                    _insertedMsg.postValue("Video already exists")
                }
            } catch (e: SQLiteConstraintException) {
                _insertedMsg.postValue("Video already exists")
                e.printStackTrace()
            } catch (e: Exception) {
                // Any other failure is only logged, and neither LiveData is updated.
                e.printStackTrace()
            }
        }
    }

    suspend fun convertToVideoEntityPlayList(videoList: List<Video>,
                                             playlistid: Long): List<VideoEntityPlayList> {
        // Mapping runs on the Default dispatcher. contentUri is stored as a string, and
        // playlist_id comes from the parameter rather than from playlistID.
        return withContext(Dispatchers.Default) {
            videoList.map { video ->
                VideoEntityPlayList(
                    id = video.id,
                    contentUri = video.contentUri?.toString(),
                    title = video.title,
                    duration = video.duration,
                    date = video.date,
                    size = video.size,
                    orignalpath =video.orignalpath ,
                    type = video.type,
                    playlist_id = playlistid
                )
            }
        }
    }

}
