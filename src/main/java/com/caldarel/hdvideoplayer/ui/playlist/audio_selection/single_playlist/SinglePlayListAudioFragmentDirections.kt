/*
 * Builds the navigation action from the single-playlist audio screen to the multi-select audio
 * screen, passing the playlist id along as an argument. The constructor is private, so callers
 * reach the action only through the companion factory, which returns it typed as NavDirections.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

class SinglePlayListAudioFragmentDirections private constructor() {
    private data class ActionSinglePlaylistAudioFragmentToMultiSelectAudioFragment(
        val playlistid: Long
    ) : NavDirections {
        override val actionId: Int = 
            R.id.action_singlePlaylistAudioFragment_to_multiSelectAudioFragment
        /**
         * The getter builds a new Bundle on every read and holds only the "playlistid" long.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("playlistid", this.playlistid)
                return result
            }
    }

    companion object {
        fun actionSinglePlaylistAudioFragmentToMultiSelectAudioFragment(
            playlistid: Long
        ): NavDirections =
                ActionSinglePlaylistAudioFragmentToMultiSelectAudioFragment(playlistid)
    }
}
