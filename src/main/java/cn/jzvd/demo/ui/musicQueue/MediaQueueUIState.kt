/*
 * Immutable queue screen state; currentPlayingPosition defaults to -1, outside any list index.
 */
package cn.jzvd.demo.ui.musicQueue

import androidx.media3.common.MediaItem

data class MediaQueueUIState(
	val initSelected: Int = 0,
	val mediaItems: List<MediaItem> = emptyList(),
	val currentPlayingPosition: Int = -1,
	val isPlaying: Boolean = false
)
