/*
 * Callback for a tapped playback-speed entry, giving its list position and its model.
 */
package com.caldarel.hdvideoplayer.ui.playbackspeed

interface PlayBackSpeedButtonListener {
    fun onPlayBackButtonClick(
        position: Int,
        modelPlayBackSpeed: ModelPlayBackSpeed,
    )
}
