/*
 * Adds folder listing and favourites to AllVideosViewModel. History and favourites are Room
 * LiveData fields that update on their own, while the current video's favourite row is looked up
 * on demand and posted to a private LiveData. getFolderVideos reads one MediaStore bucket on the
 * IO dispatcher and emits a single list.
 */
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
import com.caldarel.hdvideoplayer.ui.allvideo.AllVideosViewModel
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
 * Videos of one folder, watch history and favourites; the history, sort and delete members are
 * AllVideosViewModel's.
 */
@HiltViewModel
class VideosViewModel @Inject constructor(
    private val repository: Repository
) : AllVideosViewModel(repository) {

    /** Watch history, most recently played first. */
    val historyList: LiveData<List<Entities>> = repository.localRepo.dao().getAllEntities()

    /** Favourite videos, most recently favourited first. */
    val favoriteList: LiveData<List<FavoriteEntities>> =
        repository.localRepo.favoriteDao().getEntitiesWithUpdatedTimeStump()

    /**
     * Favourite rows are keyed by path, the same string deleteFavoriteDataFromDbWithPath and
     * checkCurrentFavourite use.
     */
    suspend fun insertFavoriteData(favoriteEntities: FavoriteEntities) {
        repository.localRepo.favoriteDao().insertFavoriteEntities(favoriteEntities)
    }

    suspend fun deleteFavoriteDataFromDbWithPath(path: String) {
        repository.localRepo.favoriteDao().deleteByPath(path)
    }

    /**
     * Mutable only in here; observers get it read-only through isFavourite.
     */
    private val currentFavourite = MutableLiveData<FavoriteEntities?>()

    /** Null while the video at [url] is not a favourite. */
    fun isFavourite(): LiveData<FavoriteEntities?> = currentFavourite

    /** Looks the favourites row of [url] up off the main thread and posts it to [isFavourite]. */
    fun checkCurrentFavourite(url: String) {
        // Each call launches its own lookup, and with several quick calls the value posted last is
        // the one that stays.
        viewModelScope.launch(Dispatchers.IO) {
            currentFavourite.postValue(repository.localRepo.favoriteDao().getEntitiesWithPath(url))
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
        // The bucket id is bound to the ? placeholder and rows are sorted by DISPLAY_NAME, A to Z.
        // A null cursor leaves the list empty.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Video.Media.BUCKET_ID} = ?",
            arrayOf(bucketId),
            "${MediaStore.Video.Media.DISPLAY_NAME} ASC"
        )?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            // getColumnIndexOrThrow throws IllegalArgumentException for a column that is not in
            // the projection.
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                // The arguments are positional: id, uri (for id 42, .../video/media/42), title,
                // duration in milliseconds, DATE_ADDED in seconds, then size.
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
        // Emitted once, outside use, so an empty bucket or a null cursor still gives an empty
        // list.
        emit(videos)
    }.flowOn(Dispatchers.IO)
}
