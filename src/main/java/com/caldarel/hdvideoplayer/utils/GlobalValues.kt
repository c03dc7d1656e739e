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

    /**
     * Whether a song click shows the mini player. Exit and a theme restart with nothing playing clear
     * it, so the last click, which LiveData hands to the new main screen, shows none; that click sets
     * it again. Starts true, or the first click of a run would show nothing.
     */
    var isMiniPlayer = true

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
