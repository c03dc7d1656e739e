package com.caldarel.hdvideoplayer.ui.player.audiotrack

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C

class AudioTrackImpl : AudioTrack {

    // Movie content on the media stream, so the player takes audio focus as a video player.
    override fun getAudioAttributes(): AudioAttributes? =
        AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()
}
