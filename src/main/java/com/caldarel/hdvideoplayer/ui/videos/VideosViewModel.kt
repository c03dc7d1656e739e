package com.caldarel.hdvideoplayer.ui.videos

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Videos of one folder, watch history and favourites. The history and delete members work as in
 * AllVideosViewModel.
 */
@HiltViewModel
class VideosViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _permissionNeededForDelete = MutableLiveData<IntentSender?>()
    val permissionNeededForDelete: LiveData<IntentSender?> = _permissionNeededForDelete

    private val _ForDelete = MutableLiveData<Boolean>()
    var isForDelete: LiveData<Boolean> = _ForDelete

    /** Holds the uri whose delete needed user consent, to retry it once granted. */
    var urinew: Uri? = null

    /** Watch history, most recently played first. */
    val historyList: LiveData<List<Entities>> = repository.localRepo.dao().getAllEntities()

    /** Favourite videos, most recently favourited first. */
    val favoriteList: LiveData<List<FavoriteEntities>> =
        repository.localRepo.favoriteDao().getEntitiesWithUpdatedTimeStump()

    suspend fun updateUserData(userEntities: Entities) {
        withContext(Dispatchers.IO) {
            repository.localRepo.dao().insertEntities(userEntities)
        }
    }

    suspend fun getDataFromUrl(url: String): Entities {
        return withContext(Dispatchers.IO) {
            repository.localRepo.dao().getEntitiesWithUrl(url)
        }
    }

    suspend fun updateUserDataAnsSetUpdatedTime(url: String, updatedTimeStump: Long) {
        withContext(Dispatchers.IO) {
            repository.localRepo.dao().updateByTimeStump(url, updatedTimeStump)
        }
    }

    /**
     * Deletion is by name; a name not found is only logged.
     */
    fun deleteSongFromDb(track: Entities) =
        viewModelScope.launch {
            if (repository.isObjectExists(track.name.toString())) {
                repository.localRepo.dao().deleteSongByName(track.name.toString())
            } else {
                Log.e("databases", "song dont exist in db")
            }
        }

    suspend fun insertFavoriteData(favoriteEntities: FavoriteEntities) {
        repository.localRepo.favoriteDao().insertFavoriteEntities(favoriteEntities)
    }

    suspend fun deleteFavoriteDataFromDbWithPath(path: String) {
        repository.localRepo.favoriteDao().deleteByPath(path)
    }

    private val currentFavourite = MutableLiveData<FavoriteEntities?>()

    /** Null while the video at [url] is not a favourite. */
    fun isFavourite(): LiveData<FavoriteEntities?> = currentFavourite

    /** Looks the favourites row of [url] up off the main thread and posts it to [isFavourite]. */
    fun checkCurrentFavourite(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            currentFavourite.postValue(repository.localRepo.favoriteDao().getEntitiesWithPath(url) as FavoriteEntities?)
        }
    }

    /**
     * The videos of one MediaStore bucket (folder), emitted once.
     */
    fun getFolderVideos(context: Context, bucketId: String): Flow<List<Video>> = flow {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED
        )
        val videos = mutableListOf<Video>()
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Video.Media.BUCKET_ID} = ?",
            arrayOf(bucketId),
            "${MediaStore.Video.Media.DISPLAY_NAME} ASC"
        )?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                videos.add(
                    Video(
                        id,
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
                        c.getString(nameColumn),
                        c.getLong(durationColumn),
                        c.getLong(dateColumn),
                        c.getLong(sizeColumn)
                    )
                )
            }
        }
        emit(videos)
    }.flowOn(Dispatchers.IO)

    /**
     * Codes: 0 title A–Z, 1 title Z–A, 2 newest first, 3 oldest first, 4 largest first, 5 smallest
     * first; any other value returns the list in its given order.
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

    suspend fun performDeleteImage(uri: Uri, context: Context) {
        withContext(Dispatchers.IO) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (AppUtils.deleteVideoFile(context, uri)) {
                        _ForDelete.postValue(true)
                    }
                } else {
                    val inputFile = AppUtils.getPathFromUri(context, uri)?.let { File(it) }
                    if (inputFile != null && inputFile.exists() && inputFile.delete()) {
                        MediaScannerConnection.scanFile(context, arrayOf(inputFile.path), null) { _, _ ->
                            _ForDelete.postValue(true)
                        }
                    }
                }
            } catch (e: SecurityException) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    urinew = uri
                    val intentSender =
                        (e as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
                    _permissionNeededForDelete.postValue(intentSender)
                }
            }
        }
    }

    /** Drops a deleted file's rows from every playlist. */
    fun deleteVideoFromDB(title: String) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.localRepo.playlistDao().deleteVideo(title)
        }
    }
}
