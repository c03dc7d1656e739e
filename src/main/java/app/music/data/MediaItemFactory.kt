package app.music.data

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/** Builds the player's items from songs. */
object MediaItemFactory {
    fun nameOf(song: Song2): String = song.fileName()
}

/**
 * The song as a queue item: its id as media id, its library uri, its tags, and in the extras the
 * playlist it was queued from (read back by PlaylistQueueHelper) and whether it is an AAC file.
 */
fun Song2.toMediaItem(playlistId: Long): MediaItem {
    val extras = Bundle().apply {
        putLong("playlistId", playlistId)
        putBoolean("aac", path.endsWith(".aac", ignoreCase = true))
    }
    val metadata = MediaMetadata.Builder()
        .setTitle(title)
        .setArtist(artist)
        .setAlbumTitle(album)
        .setDurationMs(duration)
        .setExtras(extras)
        .build()
    return MediaItem.Builder().setMediaId(id.toString()).setUri(uri).setMediaMetadata(metadata).build()
}
