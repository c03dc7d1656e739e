/*
 * Carries a Media3 item list, a start position, a millisecond offset and a play flag.
 */
package app.music.data

import androidx.media3.common.MediaItem

data class PlayData(
    val mediaItems: List<MediaItem>,
    val startPosition: Int,
    val playPositionMs: Long,
    val play: Boolean,
)
