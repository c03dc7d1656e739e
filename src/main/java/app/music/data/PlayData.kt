package app.music.data

import y4.a0_2

/**
 * startPosition and playPositionMs are passed through as given; nothing here checks them against
 * mediaItems.
 */
data class PlayData(
    val mediaItems: List<a0_2>,
    val startPosition: Int,
    val playPositionMs: Long,
    val play: Boolean,
)
