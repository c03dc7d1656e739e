package com.caldarel.hdvideoplayer.ui.favorite

import android.content.Context
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.RecoverableSecurityException
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The favourite songs are the rows of the default "Favorites" audio playlist, made here when
 * missing. Returns true when the song was added, false when it was there already.
 */
suspend fun addAudioToFavourites(repository: Repository, track: Audio): Boolean = withContext(Dispatchers.IO) {
    val dao = repository.localRepo.audioDao()
    val favouritesId = dao.getPlaylistByName("Favorites")?.id?.toLong() ?: dao.insert(PlaylistAudioModel(0, "Favorites"))
    if (dao.getAudioIdsByPlaylistId(favouritesId).contains(track.id.toLong())) return@withContext false
    dao.insertAudioToPlayList(track.copy(autoId = 0, playlist_id = favouritesId, isFavourite = true))
    true
}

/** Takes the song out of the "Favorites" playlist only; the other playlists keep it. */
suspend fun removeAudioFromFavourites(repository: Repository, track: Audio) = withContext(Dispatchers.IO) {
    val dao = repository.localRepo.audioDao()
    dao.getPlaylistByName("Favorites")?.let { dao.removeAudioFromPlaylist(track.id, it.id.toLong()) }
}

@HiltViewModel
class FavoriteViewModel @Inject constructor(val repository: Repository) : ViewModel() {
    var isForDelete: LiveData<Boolean>
    private val _ForDelete = MutableLiveData<Boolean>()
    var urinew: Uri? = null

    init {
        isForDelete = _ForDelete
    }

    private val _itemAddedOrRemoved = MutableLiveData<Boolean>()
    val itemAddedOrRemoved: LiveData<Boolean> get() = _itemAddedOrRemoved

    private val _permissionNeededForDelete = MutableLiveData<IntentSender?>()
    val permissionNeededForDelete: LiveData<IntentSender?>
        get() = _permissionNeededForDelete

    fun deleteSongFromDb(track: Audio) = viewModelScope.launch {
        removeAudioFromFavourites(repository, track)
    }

    private val _favourites = MutableLiveData<List<Audio>>()
    val favourites: LiveData<List<Audio>> get() = _favourites

    /** Reads the songs of the "Favorites" playlist into favourites. */
    fun loadFavourites() = viewModelScope.launch {
        val dao = repository.localRepo.audioDao()
        _favourites.value = withContext(Dispatchers.IO) {
            dao.getPlaylistByName("Favorites")?.let { dao.getAudiosByPlaylistId(it.id.toLong()) }.orEmpty()
        }
    }

    fun removeSong(track: Audio) = viewModelScope.launch {
        removeAudioFromFavourites(repository, track)
        loadFavourites()
    }

    /**
     * Adds the song to the favourites, or takes it out when it is in them; itemAddedOrRemoved
     * tells which.
     */
    fun addOrRemoveFromDb(track: Audio) = viewModelScope.launch {
        val added = addAudioToFavourites(repository, track)
        if (!added) removeAudioFromFavourites(repository, track)
        _itemAddedOrRemoved.value = added
    }

    /**
     * Returns false when the file can't be found or deleted or an exception is caught; on Q and later a
     * SecurityException posts a permission request instead.
     */
    suspend fun deleteSong(uri: Uri,context: Context): Boolean {
        var isSucessful = false
        withContext(Dispatchers.IO) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.deleteAudioFile(context,uri)
                    // Success is assumed whenever deleteAudioFile returns without throwing.
                    isSucessful = true
                } else {
                    try {
                        val path = AppUtils.getPathFromUri(context,uri)
                        val file = path?.let { File(it) }
                        if (file != null && file.exists()) {
                            if (file.delete()) {
                                // The parent directory is rescanned so the media index drops the
                                // deleted file; the callback runs off the main thread, hence
                                // postValue.
                                MediaScannerConnection.scanFile(context, arrayOf(file.parent), null) { _, _ ->
                                    _ForDelete.postValue(true)
                                }
                                Log.d("delete","deleted")
                                isSucessful = true
                                Toast.makeText(context,"song is deleted", Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            isSucessful = false
                            Log.d("delete","not deleted")
                        }
                    } catch (e: Exception) {
                        // Catching Exception here also absorbs any SecurityException, so below Q
                        // the outer handler never runs and the result stays false.
                        e.printStackTrace()
                    }
                }
            } catch (e: SecurityException) {
                // On Q and later the user has to grant deletion through the posted IntentSender
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val recoverableSecurityException = e as? RecoverableSecurityException
                    // Stored before posting so observers of the request can tell which uri it
                    // concerns.
                    urinew = uri
                    // The posted value is null when the exception is not a
                    // RecoverableSecurityException.
                    _permissionNeededForDelete.postValue(
                        recoverableSecurityException?.userAction?.actionIntent?.intentSender)
                }
            }
        }
        return isSucessful
    }
}
