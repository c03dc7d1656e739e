/*
 * Builds the navigation directions that leave the home screen, each pairing a destination action
 * id with its arguments. The companion functions are the only way to get them. Actions with no
 * arguments return an ActionOnlyNavDirections that holds only the id. The search, status and
 * sorting actions return private data classes whose arguments getter packs their fields into a
 * Bundle under fixed string keys.
 */
package com.caldarel.hdvideoplayer.ui.homeVideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R
import java.io.Serializable

/**
 * The private constructor blocks instances, so every direction is reached through the companion
 * object.
 */
class HomeFragmentDirections private constructor() {
    private data class ActionHomeFragmentToSearchVideoFragment(
        val isFolder: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_searchVideoFragment

        /**
         * A new Bundle is built on every read, so changes a caller makes to one returned Bundle do
         * not carry into the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving side has to read this exact key string, so renaming it here alone
                // means the value is never found.
                result.putBoolean("isFolder", this.isFolder)
                return result
            }
    }

    private data class ActionHomeFragmentToStatusFragment(
        val fromToolsFragment: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_statusFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromToolsFragment", this.fromToolsFragment)
                return result
            }
    }

    /**
     * The listener has no default, so this action can only be built with one; sortingType defaults
     * to 0.
     */
    private data class ActionHomeFragment1ToVideosSortingDialog(
        val listener: com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner,
        val sortingType: Int = 0,
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment1_to_videosSortingDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is chosen by testing the declared listener interface type, not the
                // object passed in, so every call takes the same path. Parcelable is checked first
                // and wins if both apply.
                if (Parcelable::class.java.isAssignableFrom(com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner::class.java)) {
                    result.putParcelable("listener",
                        this.listener as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner::class.java)) {
                    result.putSerializable("listener", this.listener as Serializable)
                } else {
                    // This throws when arguments is read, not when the companion function creates
                    // the direction.
                    throw UnsupportedOperationException(com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("sortingType", this.sortingType)
                return result
            }
    }

    companion object {
        public fun actionHomeFragmentToSearchVideoFragment(isFolder: Boolean = false): NavDirections =
                ActionHomeFragmentToSearchVideoFragment(isFolder)

        /**
         * Actions without arguments need no custom class, because ActionOnlyNavDirections supplies
         * the id and an empty Bundle.
         */
        public fun actionHomeFragmentToStreamingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_streamingFragment)

        public fun actionHomeFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

        public fun actionHomeFragmentToExitFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_exitFragment)

        public fun actionHomeFragmentToRateUs(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_rateUs)

        public fun actionHomeFragmentToPropanel(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_propanel)

        public fun actionHomeFragmentToStatusFragment(fromToolsFragment: Boolean = false):
                NavDirections = ActionHomeFragmentToStatusFragment(fromToolsFragment)

        public fun actionHomeFragmentToTheme(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_theme)

        public fun actionHomeFragment1ToStatusSaverFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment1_to_statusSaverFragment)

        public
        fun actionHomeFragment1ToVideosSortingDialog(listener: com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner, sortingType: Int = 0): NavDirections =
                ActionHomeFragment1ToVideosSortingDialog(listener, sortingType)
    }
}
