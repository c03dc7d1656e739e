/*
 * A ViewModel that lists device videos from MediaStore, re-sorts them by numeric sort codes,
 * copies and deletes video files, and reads and writes stored entities through the repository's
 * DAOs. Loading and deletion results go to the UI through LiveData rather than return values:
 * isLoading marks a scan in progress, isForDelete is posted true after a delete, and
 * permissionNeededForDelete carries the system prompt needed for a blocked delete on Android Q and
 * later. When that prompt is posted, urinew keeps the URI whose delete was blocked. Database work
 * and file input/output run on Dispatchers.IO, so callers may call from the main thread.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.app.RecoverableSecurityException
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ClickEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
open class AllVideosViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    var shouldUpdateRecyclerView : Boolean= true

    /**
     * Gets the IntentSender taken from a RecoverableSecurityException, or null when the caught
     * exception is not of that type.
     */
    private val _permissionNeededForDelete = MutableLiveData<IntentSender?>()
    val permissionNeededForDelete: LiveData<IntentSender?> = _permissionNeededForDelete

    /**
     * Only ever posted true, after a successful delete; nothing in this class posts false.
     */
    private val _ForDelete = MutableLiveData<Boolean>()
    var isForDelete: LiveData<Boolean> = _ForDelete

    /**
     * Set true when getAllVideos starts and false only after a list is emitted, so it stays true
     * if the MediaStore query returns a null cursor.
     */
    val isLoading = MutableLiveData<Boolean>()

    private val _videoDeletedFromDB = MutableLiveData<ClickEvent<Boolean>>()
    val videoDeletedFromDB: LiveData<ClickEvent<Boolean>> = _videoDeletedFromDB

    /**
     * The DAO insert runs on the IO dispatcher, so the caller suspends until the write ends.
     */
    suspend fun updateUserData(userEntities: Entities) {
        return withContext(Dispatchers.IO){
            repository.localRepo.dao().insertEntities(userEntities)
        }

    }

    suspend fun getDataFromUrl(url: String):Entities{
           return withContext(Dispatchers.IO){
               repository.localRepo.dao().getEntitiesWithUrl(url)
           }
    }

    suspend fun updateUserDataAnsSetUpdatedTime(url: String , updatedTimeStump: Long){
        return withContext(Dispatchers.IO){
            repository.localRepo.dao().updateByTimeStump(url,updatedTimeStump)
        }
    }

    /**
     * Looks up the record by name first and deletes by that same name only if it exists; otherwise
     * it only logs. Returns the launched Job.
     */
    fun deleteSongFromDb(track: Entities) =
        viewModelScope.launch {
            val objectExists = repository.isObjectExists(track.name.toString())

             if(objectExists){

                 repository.localRepo.dao().deleteSongByName(track.name.toString())

             } else {

                 Log.e("databases", "song dont exist in db")
             }
        }

    /**
     * A null sourceUri reports false without touching the file system. The callback runs on an IO
     * thread, not the main thread.
     */
    fun moveFile(context: Context, path: Uri, sourceUri: Uri?, destinationFile: File, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                sourceUri?.let {
                    copyFile(context, path,
                        it, destinationFile, callback)
                } ?: callback(false)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
            }
        }
    }

    /**
     * The callback is called once, with true after the copy and false when there was nothing to
     * copy or on any exception.
     */
    fun copyFile(context: Context, path: Uri, sourceUri: Uri, destinationFile: File, callback: (Boolean) -> Unit) {
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(sourceUri)
            val outputStream = destinationFile.outputStream()

            // The result of use is the byte count from copyTo, or null when openInputStream gave
            // null, so copied is true only when a source stream opened.
            val copied = inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            } != null


            callback(copied)
        } catch (e: IOException) {
            e.printStackTrace()
            callback(false)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false)
        }
    }

    /**
     * Thanks to flowOn below, the body runs on IO. The storage scan started here is asynchronous
     * and the query does not wait for it, so files that are only now being scanned may be missing
     * from this emission.
     */
    fun getAllVideos(context: Context): Flow<List<Video>> = flow {
        isLoading.postValue(true)
        MediaScannerConnection.scanFile(
            context,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null,
            null
        )

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED
        )

        // This order only affects the order of cursor rows; the list is sorted again by title,
        // descending, before it is emitted.
        val sortOrder = "${MediaStore.Video.Media.DISPLAY_NAME} ASC"

        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )

        val videos = mutableListOf<Video>()

        cursor?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            // Unlike the lookups above, getColumnIndex returns -1 instead of throwing, but both
            // columns are in the projection.
            val sizeColumn = c.getColumnIndex(MediaStore.Video.Media.SIZE)
            val dateColumn = c.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)

            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                val title = c.getString(nameColumn)
                val duration = c.getLong(durationColumn)
                val date = c.getLong(dateColumn)
                val size = c.getLong(sizeColumn)

                // Builds the per-item URI by appending the row id, for example id 42 gives the
                // external video collection URI ending in /42.
                val contentUri: Uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                )

                val video = Video(id, contentUri, title, duration, date, size, null)
                videos.add(video)
            }

            // Sort the videos by title in descending order
            val sortedVideos = videos.sortedByDescending { it.title }

            // Emit the sorted list of videos
            emit(sortedVideos)

            isLoading.postValue(false)
        }
    }.flowOn(Dispatchers.IO) // Ensure that this flow executes on the IO dispatcher

    /**
     * Codes: 0 title A to Z, 1 title Z to A, 2 newest first, 3 oldest first, 4 largest first, 5
     * smallest first; any other code returns the list unchanged. For example sizes [5, 1, 3] with
     * code 4 give [5, 3, 1].
     */
    suspend fun sortVideosList(sortType: Int, videos: List<Video>): List<Video> {
        return withContext(Dispatchers.IO) {
            when (sortType) {
                0 -> videos.sortedBy { it.title }
                1 -> videos.sortedByDescending { it.title }
                2 -> videos.sortedByDescending { it.date }
                3 -> videos.sortedBy { it.date }
                4 -> videos.sortedByDescending { it.size }
                5 -> videos.sortedBy { it.size }
                else -> videos
            }
        }
    }

    /**
     * Set in performDeleteImage just before the permission prompt is posted, so it names the video
     * that the prompt is about.
     */
    var urinew: Uri? = null

    /**
     * On Q and later the delete goes through AppUtils; below Q the URI is turned into a file path
     * and the file is deleted directly.
     */
    suspend fun performDeleteImage(uri: Uri , context: Context) {

        withContext(Dispatchers.IO){

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val success = AppUtils.deleteVideoFile(context, uri)
                if (success) {
                    _ForDelete.postValue(true)
                }
            } else {
                val inputFile = AppUtils.getPathFromUri(context, uri)?.let { File(it) }
                if (inputFile != null && inputFile.exists()) {
                    if (inputFile.delete()) {
                        // Rescans the deleted path so MediaStore drops its entry; isForDelete is
                        // posted only when that scan completes.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(inputFile.path),
                            null
                        ) { path, uri ->
                            _ForDelete.postValue(true)
                        }

                        Log.d("delete", "deleted")

                    }
                } else {
                    Log.d("delete", "not deleted")
                }
            }
        } catch (e: SecurityException) {
            // Below Q a SecurityException is caught and nothing is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this@AllVideosViewModel.urinew = uri
                val intentSender =
                    (e as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
                _permissionNeededForDelete.postValue(intentSender)
            }
        }

        }

    }

    /**
     * Uses its own CoroutineScope rather than viewModelScope, so the delete is not cancelled when
     * the ViewModel is cleared. The try block only wraps the launch call, and the DAO call runs
     * later on IO.
     */
    fun deleteVideoFromDB(title: String) {

      try {
          CoroutineScope(Dispatchers.IO).launch {
              repository.localRepo.playlistDao().deleteVideo(title)
          }
      } catch (e:Exception){
          e.printStackTrace()
      }
    }

}
