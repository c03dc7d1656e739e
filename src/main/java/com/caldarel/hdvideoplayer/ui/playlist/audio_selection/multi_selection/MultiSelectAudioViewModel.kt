/*
 * Loads music entries from the device's external MediaStore audio collection as a cold flow of
 * Audio items, and adds a chosen subset to the playlist identified by playlistID. getAudios reads
 * id, title and artist, newest first, and builds a content URI per row as the path; the query runs
 * on the IO dispatcher only when the flow is collected. insertAudioToPlayList drops ids already
 * stored for playlistID through the repository's audio DAO and inserts the rest. It then reports
 * through insertAudio on success, or through insertedMsg when nothing new was added or a
 * constraint failed.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection

import android.content.ContentResolver
import android.database.sqlite.SQLiteConstraintException
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.ClickEvent
import com.caldarel.hdvideoplayer.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MultiSelectAudioViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Read by insertAudioToPlayList to look up existing entries, so callers assign it before
     * inserting; it starts at 0.
     */
    var playlistID : Long = 0

    /**
     * Posted only after a non-empty insert; postValue is used because the insert runs off the main
     * thread.
     */
    private val _insertAudio : MutableLiveData<ClickEvent<Boolean>> = MutableLiveData()
    val insertAudio: LiveData<ClickEvent<Boolean>> get() = _insertAudio
    /**
     * One-shot messages for the all-duplicate and constraint-failure cases.
     */
    private val _insertedMsg = SingleLiveEvent<String>()
    val insertedMsg: LiveData<String> = _insertedMsg




    fun getAudios(
        contentResolver: ContentResolver,
    ): Flow<List<Audio>> = flow {


        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST
        )

        val externalContentUri = MediaStore.Audio.Media.getContentUri("external")
        // Keeps only rows whose IS_MUSIC flag is non-zero.
        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"
        val sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC"
        val audioList = mutableListOf<Audio>()
        contentResolver.query(
            externalContentUri,
            projection,
            selection,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // A null title or artist falls back to the literal "Unknown".
                val title = cursor.getString(titleColumn) ?: "Unknown"
                val artist = cursor.getString(artistColumn) ?: "Unknown"
                // For id 42 the path becomes the external audio content URI with /42 appended, so
                // playback goes through the resolver rather than a file path.
                val contenturi: Uri = ContentUris.withAppendedId(externalContentUri, id)
                // Duration is not in the projection, so every item gets 0.
                audioList.add(
                    Audio(
                        id = id.toInt(),
                        title = title,
                        artist = artist,
                        duration = 0,
                        isFavourite = false,
                        path = "$contenturi"
                    )
                )
            }
            // Emits once with the whole list after the cursor is drained; if query returns null
            // the flow completes without emitting.
            emit(audioList)
        }
    }.flowOn(Dispatchers.IO)  // Specify the dispatcher here



    fun insertAudioToPlayList(audio: List<Audio>) {

        // The DAO calls run on the IO dispatcher, away from the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val uniqueMedia = mutableListOf<Audio>()
                // A hash set gives constant-time lookups: with existing ids {5, 9} and a selection
                // of 5 and 7, only 7 is inserted.
                val existingIds = repository.localRepo.audioDao().getAudioIdsByPlaylistId(playlistID).toHashSet()
                for (aud in audio) {
                    // Audio ids are Int while stored ids are Long, so each is widened before the
                    // lookup.
                    if (!existingIds.contains(aud.id.toLong())) {
                        uniqueMedia.add(aud)
                    }
                }

                // Insert deduplicated media data
                if (uniqueMedia.isNotEmpty()) {
                    repository.localRepo.audioDao().insertAudioToPlayListAll(uniqueMedia)
                    _insertAudio.postValue(ClickEvent(true))
                }
                else{
                    // An all-duplicate selection inserts nothing and posts only this message,
                    // leaving insertAudio unchanged.
                    _insertedMsg.postValue("Video already exists")
                }
            } catch (e: SQLiteConstraintException) {
                _insertedMsg.postValue("Video already exists")
                e.printStackTrace()
            } catch (ex: Exception) {
                // Any other failure is only logged; neither LiveData is updated.
                ex.printStackTrace()
            }
        }
    }
    /**
     * Copies each item field by field into a new Audio whose playlist_id is playlistid, without
     * changing the input objects; the mapping runs on the Default dispatcher.
     */
    suspend fun convertToAudioEntityPlayList(videoList: List<Audio>,playlistid: Long): List<Audio> {
        return withContext(Dispatchers.Default) {
            videoList.map { it ->
                Audio(
                    id = it.id,
                    title = it.title,
                    artist = it.artist,
                    artistId = it.artistId,
                    duration = it.duration,
                    path = it.path,
                    albumName = it.albumName,
                    albumId = it.albumId,
                    isFavourite = it.isFavourite,
                    playlist_id = playlistid,
                    type = it.type,
                    isChecked = it.isChecked
                )
            }
        }
    }

}
