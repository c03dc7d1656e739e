/*
 * Lists the device's music files from MediaStore as a Flow and removes songs, splitting the delete
 * path at Android Q. getAudios and subclasses both go through queryAudios, which reads one cursor
 * on the IO dispatcher and emits the whole list at once. deleteSong reports through two LiveData
 * fields: isForDelete gets true after a successful delete, and permissionNeededForDelete gets the
 * consent IntentSender, with urinew holding the uri it belongs to. The other methods copy a song
 * or remove its database rows on background coroutines.
 */
package com.caldarel.hdvideoplayer.ui.songs

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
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
 * Loads the device's songs and deletes them; ArtistViewModel reuses the delete flow.
 */
@HiltViewModel
open class SongsViewModel @Inject constructor(val repository: Repository) : ViewModel() {

    /**
     * Set only in deleteSong's catch on Q and later, and never cleared here, so it holds the last
     * uri that needed consent.
     */
    var urinew: Uri? = null
    /**
     * Only ever gets true, after a delete succeeds; failures post nothing here.
     */
    private val _ForDelete = MutableLiveData<Boolean>()
    val isForDelete: LiveData<Boolean> get() = _ForDelete
    /**
     * Can receive null when the SecurityException is not a RecoverableSecurityException.
     */
    private val _permissionNeededForDelete = MutableLiveData<IntentSender?>()
    val permissionNeededForDelete: LiveData<IntentSender?> get() = _permissionNeededForDelete

    /**
     * Emits one ArrayList of music files, newest first; nothing when the query gives no cursor.
     */
    fun getAudios(contentResolver: ContentResolver): Flow<List<Audio>> = queryAudios(contentResolver, null, null)

    /**
     * Subclasses narrow the query with where and args. args fill the ? placeholders in where,
     * after the music filter.
     */
    protected fun queryAudios(contentResolver: ContentResolver, where: String?, args: Array<String>?): Flow<List<Audio>> = flow {
        val uri = MediaStore.Audio.Media.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST_ID
        )
        // where = "artist_id = ?" gives "is_music != 0 AND artist_id = ?"; a null where leaves
        // just "is_music != 0".
        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0" + (where?.let { " AND $it" } ?: "")
        contentResolver.query(uri, projection, selection, args, MediaStore.Audio.Media.DATE_ADDED + " DESC")?.use { cursor ->
            val audios = ArrayList<Audio>()
            while (cursor.moveToNext()) {
                // Columns are read by position, so indexes 0 to 5 must follow the projection order
                // above.
                val id = cursor.getLong(0)
                // The Long id is narrowed to Int, and path is the item's content uri, such as
                // .../audio/media/42 for id 42.
                audios.add(
                    Audio(
                        id = id.toInt(), title = cursor.getString(1) ?: "Unknown", artist = cursor.getString(2) ?: "Unknown",
                        albumName = cursor.getString(3) ?: "", albumId = cursor.getLong(4), artistId = cursor.getLong(5),
                        path = ContentUris.withAppendedId(uri, id).toString()
                    )
                )
            }
            // emit is inside use, so the cursor is closed only after the collector has taken the
            // list.
            emit(audios)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Deletes the file; on Q and later a file of another app raises a RecoverableSecurityException,
     * whose IntentSender is posted for the user's consent and urinew keeps the uri to retry.
     */
    suspend fun deleteSong(uri: Uri, context: Context) {
        withContext(Dispatchers.IO) {
            try {
                // Q and later delete through AppUtils.deleteAudioFile; before Q the file path is
                // resolved and the file is deleted directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (AppUtils.deleteAudioFile(context, uri)) _ForDelete.postValue(true)
                } else {
                    val file = AppUtils.getAudioPathFRomUri(context, uri)?.let { File(it) }
                    if (file != null && file.exists() && file.delete()) {
                        // The scan updates MediaStore after the delete, and success is posted only
                        // from the scan callback, on the scanner's thread.
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { _, _ ->
                            _ForDelete.postValue(true)
                        }
                    }
                }
            } catch (e: SecurityException) {
                // Before Q a SecurityException is swallowed and nothing is posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    urinew = uri
                    _permissionNeededForDelete.postValue((e as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender)
                }
            }
        }
    }

    /**
     * Copies the song at sourceUri into destinationFile off the main thread; the callback gets
     * whether the copy succeeded. path is not used.
     */
    fun moveFile(context: Context, path: Uri, sourceUri: Uri, destinationFile: File, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // copied is false when openInputStream returns null, since the elvis-free null
            // compares unequal to non-null, and also when any exception is thrown.
            val copied = try {
                context.contentResolver.openInputStream(sourceUri)?.use { input ->
                    destinationFile.outputStream().use { input.copyTo(it) }
                } != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The callback runs on an IO thread, so UI work in it must switch to the main thread.
            callback(copied)
        }
    }

    /**
     * Unlinks the song from the audio playlists.
     */
    fun removeAudioFromFavourite(id: Int) {
        // This scope is not viewModelScope, so the call keeps running after the ViewModel is
        // cleared; errors are only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.localRepo.audioDao().removeAudioFromFavourite(id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The database keeps a song only as playlist rows; a deleted song leaves them all.
     */
    fun deleteSongFromDb(track: Audio) = viewModelScope.launch(Dispatchers.IO) {
        // Same DAO call as removeAudioFromFavourite, but bound to viewModelScope with no catch; it
        // returns the Job.
        repository.localRepo.audioDao().removeAudioFromFavourite(track.id)
    }
}
