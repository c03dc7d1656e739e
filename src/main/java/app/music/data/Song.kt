package app.music.data

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Also stored in the recent_audio_songs table through the mappers.
 */
data class Song(
        val id: Long,
        val title: String,
        val album: String,
        val albumId: Long,
        val artist: String,
        val artistId: Long,
        val path: String,
        val duration: Long,
) {
    /** The song's row in the device's media library. */
    val uri: Uri get() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

    /** The file's name without its extension, as a rename starts from. */
    fun fileName(): String = File(path).nameWithoutExtension
}

/** The same song under the name most of the music screens use. */
typealias Song2 = Song
