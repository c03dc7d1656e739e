/*
 * Queue helpers for a nullable MediaController that turn Song2 lists into media items tagged with
 * a playlist id. Replacing the queue or inserting after the current item restarts playback only if
 * the player was playing, or buffering with playWhenReady, before the change. getPlaylistId reads
 * the id back from the first queued item.
 */
package app.media2

import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.music.data.Song2
import app.music.data.toMediaItem

object PlaylistQueueHelper {
    
    fun MediaController?.setQueue(list: List<Song2>, playlistId: Long) {
        if (this == null) return
        val items = list.map { song -> song.toMediaItem(playlistId) }
        // Read before setMediaItems, because replacing the items changes the player's state.
        val isPlayingOrPreparing = isPlayingOrPreparing()

        setMediaItems(items)

        if (isPlayingOrPreparing) {
            // Start the new queue from its first item immediately
            seekTo(0, 0L)
            prepare()
            playWhenReady = true
            play()
        }
    }
    
    fun MediaController?.getPlaylistId(): Long =
        if (this == null || mediaItemCount == 0) -1
        else getMediaItemAt(0).mediaMetadata.extras?.getLong("playlistId") ?: -1
    
    fun MediaController?.addToQueueNext(list: List<Song2>, playlistId: Long) {
        if (this == null) return
        val items = list.map { song -> song.toMediaItem(playlistId) }

        val curIndex = currentMediaItemIndex
        // Index and position are captured before the insert so the seek below can return to them.
        val curPosition = currentPosition
        val isPlayingOrPreparing = isPlayingOrPreparing()

        // With current index 2, the new songs go in at 3, 4 and so on, ahead of the rest of the
        // queue.
        addMediaItems(curIndex + 1, items)

        if (isPlayingOrPreparing) {
            // Stay on the item that was playing and start immediately
            seekTo(curIndex, curPosition)
            prepare()
            playWhenReady = true
            play()
        }
    }
    
    /** Appends the songs at the end of the queue. */
    fun MediaController?.addToQueue(list: List<Song2>, playlistId: Long) {
        this?.addMediaItems(list.map { song -> song.toMediaItem(playlistId) })
    }

    private fun Player.isPlayingOrPreparing(): Boolean =
        isPlaying || (playWhenReady && playbackState == Player.STATE_BUFFERING)

    fun MediaController?.seekToItem(item: Int) {
        this?.seekToDefaultPosition(item)
    }
    

}
