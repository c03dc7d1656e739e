package com.caldarel.hdvideoplayer.ui.albumb

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class AlbumbViewModel @Inject constructor(
        val repository: Repository
): ViewModel(){

    fun insertSong(track: Audio) = viewModelScope.launch {

    }

    fun deleteSongFromDb(track: Audio) = viewModelScope.launch(Dispatchers.IO) {
        repository.localRepo.audioDao().removeAudioFromFavourite(track.id)
    }



    fun getAlbums(context: Context): Flow<MutableList<Albums>> = flow {
     val tracks = mutableListOf<Albums>()
    val trackId = mutableSetOf<String>()

        val trackListTest = mutableListOf<Audio>()

    val projection = arrayOf(
        MediaStore.Audio.Media._ID,         // Media ID
        MediaStore.Audio.Media.TITLE,       // Song title
        MediaStore.Audio.Media.ALBUM,       // Album name
        MediaStore.Audio.Media.ALBUM_ID    // Album ID
    )
    // Query for all music files, sorted by date added
    val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0"  // Filters out non-music files
    val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"  // Sort by date added (descending)
    val cursor = context.contentResolver.query(uri, projection, selection, null, sortOrder)
    cursor?.use {

        while (it.moveToNext()) {
            // A missing id becomes "Unknown", which toLongOrNull turns into 0. The track then gets
            // id 0 and a uri ending in /0.
            val id = it.getString(it.getColumnIndex(MediaStore.Audio.Media._ID)) ?: "Unknown"
            val title = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE)) ?: "Unknown"
            // Tracks with no album name get the album name "".
            val albumName = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))?:""
            val albumId = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
            // For example, id "42" gives EXTERNAL_CONTENT_URI with /42 appended.
            val audioUri = ContentUris.withAppendedId(uri, id.toLongOrNull() ?: 0L)

            val trackData = Audio(
                id = id.toIntOrNull() ?: 0, title = title,
                path = audioUri.toString() ?: "",
            artist = "", albumName = albumName, albumId =albumId

            )


            trackListTest.add(trackData)

        }
    }

        // Create the group list by combining tracks with the same albumId
        val groupedTracks = mutableMapOf<String, MutableList<Audio>>()

// Group the tracks by their albumId
        for (track in trackListTest) {

            // Grouping is by album id, so different albums that share a name stay separate.
            val albumKey = track.albumId.toString()
            if (groupedTracks.containsKey(albumKey)) {
                groupedTracks[albumKey]?.add(track) // Add to existing group
            } else {
                groupedTracks[albumKey] = mutableListOf(track) // Create a new group
            }
        }

// Now, create the Tracks objects for each group
        for ((albumKey, tracksInGroup) in groupedTracks) {
            val albumName = tracksInGroup.firstOrNull()?.albumName ?: ""

            // Albums come out in the order of their newest track, because mutableMapOf keeps
            // insertion order and the cursor returns tracks newest first.
            val groupSize =  tracksInGroup.size.toLong()
            // Every group holds at least one track, so this is the album id of the newest track in
            // the group.
            val albumId = tracksInGroup?.firstOrNull()?.albumId?:0L


            // For example, 3 tracks give numberOfSongs 3.
            val tracksData = Albums(id = albumId,
                title = albumName, numberOfSongs = groupSize.toLong(), list = tracksInGroup)

            // Add only if the album id hasn't been added already
            if (!trackId.contains(albumKey)) {
                tracks.add(tracksData)
                Log.e("Tracksss", albumName)
                trackId.add(albumKey)
            }
        }
        // This emits once, with an empty list when the cursor is null or has no rows.
        emit(tracks)
}.flowOn(Dispatchers.IO)

    /**
     * Matches on ALBUM_ID, bound through the ? argument. The emit sits inside use, so if the query
     * returns a null cursor the flow completes without emitting anything.
     */
    fun getAudiosByAlbumName(contentResolver:ContentResolver,albumId: Long): Flow<MutableList<Audio>>  = flow{
        val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0 AND " + MediaStore.Audio.Media.ALBUM_ID + " = ?"
        val selectionArgs = arrayOf(albumId.toString())
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST
        )

        val audios = mutableListOf<Audio>()
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"  // Sort by date added (descending)
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val title = cursor.getString(titleColumn) ?: "Unknown"
                val artist = cursor.getString(artistColumn) ?: "Unknown"
                val contentUri = android.content.ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )

                audios.add(Audio(
                    id = id.toInt(),
                    title = title,
                    artist = artist,
                    path = contentUri.toString(),
                    albumName = ""
                ))
            }

            // Emit the collected audio files when done
            emit(audios)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun deleteSong(uri:Uri,context: Context) {
        withContext(Dispatchers.IO){
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Use AppUtils to delete the file
                    val isDeleted = AppUtils.deleteAudioFile(context, uri)
                    if (isDeleted) {
                        // File deleted successfully, post value
                        _ForDelete.postValue(true)

                    }

                } else {
                    // For APIs less than 29, we can get the file path and use MediaScannerConnection
                    try {
                        // Get the file path from the URI using a utility method
                        val path = AppUtils.getAudioPathFRomUri(context, uri)
                        val file = path?.let { File(it) }

                        // Check if the file exists and delete it
                        if (file != null && file.exists()) {
                            val isDeleted = file.delete()
                            if (isDeleted) {
                                // Notify the media scanner to remove the file from the media store
                                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { _, _ ->

                                    _ForDelete.postValue(true)
                                }
                            }
                            Log.d("delete","deleted")

                            // Toasts need a thread with a Looper
                            withContext(Dispatchers.Main) {
                                Toast.makeText(context, "song is deleted",Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Log.d("delete","not deleted")

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: SecurityException) {
                // Handle permission check for catching SecurityException
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // A SecurityException that is not a RecoverableSecurityException posts null
                    // here.
                    val intentSender = (e as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
                    // urinew records which uri the posted intent sender belongs to.
                    urinew = uri
                    _permissionNeededForDelete.postValue(intentSender)
                }
            }
        }



    }
    var urinew:Uri? = null
    private val _ForDelete = MutableLiveData<Boolean>()
    /**
     * This getter reads the backing field when called, so declaring it below is fine. isForDelete
     * must stay below _ForDelete, because it is initialised from it in declaration order.
     */
    val permissionNeededForDelete: LiveData<IntentSender?> get() = _permissionNeededForDelete
    private val _permissionNeededForDelete = MutableLiveData<IntentSender?>()
    var isForDelete: LiveData<Boolean> =_ForDelete
    fun removeAudioFromFavourite(id:Int) {
        // This runs in its own scope, not viewModelScope, so clearing the ViewModel does not
        // cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.localRepo.audioDao().removeAudioFromFavourite(id)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }




}
