package com.caldarel.hdvideoplayer.ui.player.audiotrack

import androidx.media3.common.AudioAttributes

/**
 * The audio attributes the video player hands to its ExoPlayer.
 */
interface AudioTrack {
    fun getAudioAttributes(): AudioAttributes?
}
