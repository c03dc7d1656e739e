/*
 * Switches the shared player between playing and paused, then rebuilds the picture-in-picture
 * params from isPlaying as read after that call.
 */
package com.caldarel.hdvideoplayer.ui.player

import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity.Companion.player

class PlayerPlayPauseToggle(private val activity: PlayerVideoActivity) {

    fun togglePlayback() {
        if (player?.isPlaying == true) {
            player?.pause()
        } else {
            player?.play()
        }


        // Update PiP play/pause action
        val params = player?.isPlaying?.let { activity.buildPIPParams(activity, it) }
        // With a null player no params are built, and the PiP params stay as they were.
        if (params != null) {
            activity.setPictureInPictureParams(params)
        }
    }
}
