/*
 * Builds the navigation action from a single playlist to multi-select. The action carries
 * playlistid in a Bundle under the key "playlistid", and the public factory returns it typed as
 * NavDirections.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

/**
 * Holds only factory functions; the private constructor keeps it from being instantiated.
 */
class SinglePlayListFragmentDirections private constructor() {
    private data class ActionSinglePlaylistFragmentToMultiSelectVideoFragment(
        val playlistid: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_singlePlaylistFragment_to_multiSelectVideoFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("playlistid", this.playlistid)
                return result
            }
    }

    companion object {
        fun actionSinglePlaylistFragmentToMultiSelectVideoFragment(playlistid: Long): NavDirections =
            ActionSinglePlaylistFragmentToMultiSelectVideoFragment(playlistid)
    }
}
