package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.reset_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.caldarel.hdvideoplayer.CreatePinFragmentDirections
import com.caldarel.hdvideoplayer.R

/**
 * Holds only companion factories; the private constructor keeps it from being instantiated.
 */
class ResetPinFragmentDirections private constructor() {
    companion object {

        /**
         * Gets the navigation action to CreatePinFragment.
         *
         * This function constructs a navigation action from the current fragment
         * to the CreatePinFragment.
         *
         * @return NavDirections object representing the navigation action.
         */
        fun actionResetPinFragmentToCreatePinFragment(): NavDirections {
            // ActionOnlyNavDirections carries no arguments. The id must be an action from
            // resetPinFragment in the graph.
            return ActionOnlyNavDirections(R.id.action_resetPinFragment_to_createPinFragment)
        }

        /**
         * Gets the navigation action to AudioPlayerFragment.
         *
         * This function constructs a navigation action from the current fragment
         * to the AudioPlayerFragment, passing the provided arguments.
         *
         * @param index The argument to be passed to the destination fragment.
         * @return NavDirections object representing the navigation action.
         */
        fun actionGlobalAudioPlayerFragment2(index: Int = 0, adapterG: Boolean = true, vault: Boolean = false, nameOfFolder: String = "no"): NavDirections {
            // Same delegation and defaults as the PinUnlockFragmentDirections version, so both
            // screens build this global action the same way.
            return CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(index, adapterG, vault, nameOfFolder)
        }
    }
}
