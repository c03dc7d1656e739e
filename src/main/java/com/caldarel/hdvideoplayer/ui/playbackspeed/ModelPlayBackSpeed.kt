/*
 * Holds one selectable playback speed: an id, the rate multiplier and its display label.
 */
package com.caldarel.hdvideoplayer.ui.playbackspeed

data class ModelPlayBackSpeed(
    val id: Int,
    val speed: Float,
    val speedText: String

)
