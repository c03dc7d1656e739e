package cn.jzvd.demo.ui.musicQueue

import y4.a0_2

/**
 * Default currentPlayingPosition of -1 lies outside every list index, even for an empty list.
 */
data class MediaQueueUIState(
	val initSelected: Int = 0,
	val mediaItems: List<a0_2> = emptyList(),
	val currentPlayingPosition: Int = -1,
	val isPlaying: Boolean = false
)
