package com.caldarel.hdvideoplayer.ui.player.callback

/**
 * Told to pause the video, e.g. before an app-open ad is shown.
 */
interface PauseVideoCallBack {
    fun pauseVideo(ispause: Boolean)
}
