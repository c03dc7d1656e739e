/*
 * Builds the navigation actions that leave the PIN creation screen. Three actions carry no
 * arguments and wrap fixed action ids. The global audio player action forwards its arguments to
 * the factory of the same name in the app's root package.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.caldarel.hdvideoplayer.R

class CreatePinFragmentDirections private constructor() {
    companion object {
        fun actionCreatePinFragmentToExitFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_createPinFragment_to_exitFragment)

        fun actionCreatePinFragmentToSecurityQuestionsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_createPinFragment_to_securityQuestionsFragment)

        fun actionCreatePinFragmentToRateUs(): NavDirections = ActionOnlyNavDirections(R.id.action_createPinFragment_to_rateUs)

        /**
         * The defaults pass through unchanged: index 0, sorted, not vault and folder name "no". A
         * caller can therefore omit any of them.
         */
        fun actionGlobalAudioPlayerFragment2(
            index: Int = 0,
            isSorted: Boolean = true,
            vault: Boolean = false,
            nameOfFolder: String = "no"
        ): NavDirections = com.caldarel.hdvideoplayer.CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(index, isSorted,vault, nameOfFolder)
    }
}
