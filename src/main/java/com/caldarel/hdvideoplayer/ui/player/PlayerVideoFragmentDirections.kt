/*
 * Gives the video player screen an action that navigates to the audio player, by forwarding to the
 * action built in CreatePinFragmentDirections.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.CreatePinFragmentDirections

class PlayerVideoFragmentDirections private constructor() {
    companion object {
        /**
         * The arguments are passed through unchanged. A call with no arguments sends index 0,
         * isFolder true, vault false and nameOfFolder "no".
         */
        fun actionGlobalAudioPlayerFragment2(
            index: Int = 0,
            isFolder: Boolean = true,
            vault: Boolean = false,
            nameOfFolder: String = "no"
        ): NavDirections =
            CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(
                index,
                isFolder,
                vault,
                nameOfFolder
            )
    }
}
