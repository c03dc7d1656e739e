/*
 * Provides the global action to the audio player for the exit screen by passing its four
 * arguments, with these defaults, straight to CreatePinFragmentDirections, so both screens build
 * their NavDirections the same way.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.CreatePinFragmentDirections

class ExitFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAudioPlayerFragment2(
            index: Int = 0,
            setAudioService: Boolean = true,
            vault: Boolean = false,
            nameOfFolder: String = "no"
        ): NavDirections =
            CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(
                index,
                setAudioService,
                vault,
                nameOfFolder
            )
    }
}
