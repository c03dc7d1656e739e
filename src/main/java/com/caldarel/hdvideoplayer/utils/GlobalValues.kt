package com.caldarel.hdvideoplayer.utils

import androidx.lifecycle.MutableLiveData
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio

/** App-wide state shared between the screens, the player and the purchase check. */
object GlobalValues {

    /**
     * Whether the user has bought the ad-free version. Starts false; only the purchase check
     * (InAppPurchases) changes it.
     */
    val isProVersion = MutableLiveData(false)

    @JvmName("isProVersionLiveData")
    fun isProVersion(): MutableLiveData<Boolean> = isProVersion

    /** The song list and position the user picked last; the mini and full player play it. */
    val audioClicked = MutableLiveData<ModelPopupAudio?>()

    /** True while a player screen is open, so the mini player hides. */
    val hidePopupPlayer = MutableLiveData<Boolean>()

    /** Whether the mini player has been shown once; from then on a song click shows it. */
    var isMiniPlayer = false

    /** Whether a song click may start playback in the mini player. */
    var allowedToPlay = false

    var isAllowedToPlay: Boolean
        @JvmName("readAllowedToPlay") get() = allowedToPlay
        @JvmName("writeAllowedToPlay") set(value) {
            allowedToPlay = value
        }

    @JvmName("putAllowedToPlay")
    fun setAllowedToPlay(allowed: Boolean) {
        allowedToPlay = allowed
    }
}
