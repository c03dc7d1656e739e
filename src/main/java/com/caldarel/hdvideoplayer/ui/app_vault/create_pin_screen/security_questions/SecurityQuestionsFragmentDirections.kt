/*
 * Builds the navigation actions that leave the security questions screen. One action, without
 * arguments, leads to the vault screen. The global audio player action forwards its arguments,
 * with the same defaults, to the CreatePinFragmentDirections imported from the app's root package.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.security_questions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.caldarel.hdvideoplayer.CreatePinFragmentDirections
import com.caldarel.hdvideoplayer.R

class SecurityQuestionsFragmentDirections private constructor() {
    companion object {
        fun actionSecurityQuestionsFragmentToAppVaultFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_securityQuestionsFragment_to_appVaultFragment)

        fun actionGlobalAudioPlayerFragment2(
            index: Int = 0,
            isSorted: Boolean = true,
            vault: Boolean = false,
            nameOfFolder: String = "no"
        ): NavDirections = CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(index, isSorted,vault, nameOfFolder)
    }
}
