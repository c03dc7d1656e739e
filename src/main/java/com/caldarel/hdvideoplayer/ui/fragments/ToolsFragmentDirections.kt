/*
 * Builds the navigation actions that leave the tools screen as NavDirections values for the nav
 * controller. The private constructor leaves the companion factories as the only way to get them.
 * Three actions carry no arguments, while the status action puts a boolean into its bundle.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

class ToolsFragmentDirections private constructor() {
    /**
     * Data class, so two instances with the same flag compare equal.
     */
    private data class ActionToolFragmentToWhatsappStatusFragment(val fromToolsFragment: Boolean = false) : NavDirections {
        override val actionId = R.id.action_toolFragment_to_whatsappStatusFragment

        override val arguments: Bundle
            get() {
                // A new bundle is built on each read, and its key must match the argument name the
                // destination declares.
                val result = Bundle()
                result.putBoolean("fromToolsFragment", this.fromToolsFragment)
                return result
            }
    }

    companion object {
        fun actionToolsFragmentToThemeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toolsFragment_to_themeFragment)

        fun actionToolFragmentToStreamingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toolFragment_to_streamingFragment)

        fun actionToolFragmentToWhatsappStatusFragment(fromToolsFragment: Boolean =
                false): NavDirections = ActionToolFragmentToWhatsappStatusFragment(fromToolsFragment)

        fun actionToolFragment1ToStatusHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_toolFragment1_to_statusHomeFragment)
    }
}
