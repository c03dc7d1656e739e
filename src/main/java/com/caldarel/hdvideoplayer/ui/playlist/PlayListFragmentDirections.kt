/*
 * Builds navigation actions to the single playlist screens, one for video and one for audio. Each
 * private data class pairs an action id with a fresh Bundle that holds playlistid and foldername.
 * The public factories return them typed only as NavDirections. As data classes, two directions
 * with equal values compare equal.
 */
package com.caldarel.hdvideoplayer.ui.playlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

/**
 * Holds only factory functions; the private constructor keeps it from being instantiated.
 */
class PlayListFragmentDirections private constructor() {
    private data class ActionPlayListFragmentToSinglePlaylistFragment(
        val playlistid: Long,
        val foldername: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_playListFragment_to_singlePlaylistFragment
        /**
         * The keys "playlistid" and "foldername" must match what the destination reads;
         * SinglePlayListFragmentArgs uses these same keys. A new Bundle is built on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("playlistid", this.playlistid)
                result.putString("foldername", this.foldername)
                return result
            }
    }

    /**
     * This class has the same keys and values as the video action, and differs only in the audio
     * action id.
     */
    private data class ActionPlayListAudioFragmentToSinglePlaylistAudioFragment(
        val playlistid: Long,
        val foldername: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_playListAudioFragment_to_singlePlaylistAudioFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("playlistid", this.playlistid)
                result.putString("foldername", this.foldername)
                return result
            }
    }

    companion object {
        fun actionPlayListFragmentToSinglePlaylistFragment(playlistid: Long, foldername: String): NavDirections =
            ActionPlayListFragmentToSinglePlaylistFragment(playlistid, foldername)

        fun actionPlayListAudioFragmentToSinglePlaylistAudioFragment(playlistid: Long, foldername: String): NavDirections =
            ActionPlayListAudioFragmentToSinglePlaylistAudioFragment(playlistid, foldername)
    }
}
