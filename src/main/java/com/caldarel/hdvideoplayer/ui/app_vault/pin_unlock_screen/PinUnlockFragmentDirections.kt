package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.caldarel.hdvideoplayer.CreatePinFragmentDirections
import com.caldarel.hdvideoplayer.R

/**
 * Holds only companion factories; the private constructor keeps it from being instantiated.
 */
class PinUnlockFragmentDirections private constructor() {
    companion object {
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
            // Delegates to CreatePinFragmentDirections, so this global action builds its arguments
            // in one place. With no arguments it opens index 0 with adapterG true, vault false and
            // folder name "no".
            return CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(index, adapterG, vault, nameOfFolder)
        }
        /**
         * Gets the navigation action to RateUs.
         *
         * This function constructs a navigation action from the current fragment
         * to the RateUs.
         *
         * @return NavDirections object representing the navigation action.
         */
        fun actionPinUnlockFragmentToRateUs(): NavDirections {
            // ActionOnlyNavDirections passes no arguments. The id must be an action from
            // pinUnlockFragment in the navigation graph.
            return ActionOnlyNavDirections(R.id.action_pinUnlockFragment_to_rateUs)
        }
        /**
         * Gets the navigation action to ExitFragment.
         *
         * This function constructs a navigation action from the current fragment
         * to the ExitFragment.
         *
         * @return NavDirections object representing the navigation action.
         */
        fun actionPinUnlockFragmentToExitFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_pinUnlockFragment_to_exitFragment)
        }
        /**
         * Gets the navigation action to CreatePinFragment.
         *
         * This function constructs a navigation action from the current fragment
         * to the CreatePinFragment.
         *
         * @return NavDirections object representing the navigation action.
         */
        fun actionPinUnlockFragmentToCreatePinFragment(): NavDirections {
            // Returns argument-free directions, like the other pinUnlockFragment actions here.
            return ActionOnlyNavDirections(R.id.action_pinUnlockFragment_to_createPinFragment)
        }
        /**
         * Gets the navigation action to AppVaultFragment.
         *
         * This function constructs a navigation action from the current fragment
         * to the AppVaultFragment.
         *
         * @return NavDirections object representing the navigation action.
         */
        fun actionPinUnlockFragmentToAppVaultFragment(): NavDirections {
            // Carries no arguments, so AppVaultFragment needs none of its own to open.
            return ActionOnlyNavDirections(R.id.action_pinUnlockFragment_to_appVaultFragment)
        }
        /**
         * Gets the navigation action to ResetPinFragment.
         *
         * This function constructs a navigation action from the current fragment
         * to the ResetPinFragment.
         *
         * @return NavDirections object representing the navigation action.
         */
        fun actionPinUnlockFragmentToResetPinFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_pinUnlockFragment_to_resetPinFragment)
        }
    }
}
