/*
 * Builds the NavDirections used to leave the home audio screen. The search action carries four
 * boolean flags that are written into a Bundle under fixed keys. The streaming, exit, rate-us and
 * pro-panel actions carry no arguments and wrap only an action id. The two global actions forward
 * to the same-named class in the parent package.
 */
package com.caldarel.hdvideoplayer.ui.homeaudio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

class HomeAudioFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same four flags compare equal; every flag defaults
     * to false.
     */
    private data class ActionHomeAudioFragmentToSearchAudioFragment(
        val isSong: Boolean = false,
        val isAlbum: Boolean = false,
        val isArtist: Boolean = false,
        val isFavourite: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeAudioFragment_to_searchAudioFragment

        /**
         * A new Bundle is built on each read; the keys must match the argument names the search
         * screen reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSong", this.isSong)
                result.putBoolean("isAlbum", this.isAlbum)
                result.putBoolean("isArtist", this.isArtist)
                result.putBoolean("isFavourite", this.isFavourite)
                return result
            }
    }

    companion object {
        public fun actionHomeAudioFragmentToSearchAudioFragment(
            isSong: Boolean = false,
            isAlbum: Boolean = false,
            isArtist: Boolean = false,
            isFavourite: Boolean = false
        ): NavDirections = ActionHomeAudioFragmentToSearchAudioFragment(isSong, isAlbum, isArtist, isFavourite)

        public fun actionHomeAudioFragmentToStreamingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeAudioFragment_to_streamingFragment)

        public fun actionHomeAudioFragmentToExitFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeAudioFragment_to_exitFragment)

        public fun actionHomeAudioFragmentToRateUs(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeAudioFragment_to_rateUs)

        public fun actionHomeAudioFragmentToPropanel(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeAudioFragment_to_propanel)

        /**
         * The full package name is required here, because the unqualified name would resolve to
         * this class and call itself endlessly.
         */
        public fun actionGlobalMenuBottomDialoge(): NavDirections = com.caldarel.hdvideoplayer.HomeAudioFragmentDirections.actionGlobalMenuBottomDialoge()

        public fun actionGlobalFileInfoBottomSheet(): NavDirections = com.caldarel.hdvideoplayer.HomeAudioFragmentDirections.actionGlobalFileInfoBottomSheet()
    }
}
