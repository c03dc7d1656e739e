/*
 * Builds the navigation actions that leave the video detail screen. The player action packs an id,
 * a uri, three flags and a playback position into a Bundle. The PIN unlock action carries no
 * arguments, and the audio player action is handed on to CreatePinFragmentDirections. The private
 * constructor leaves the companion factories as the only entry point.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos.video_detail_view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.CreatePinFragmentDirections
import com.caldarel.hdvideoplayer.R

class VideoDetailFragmentDirections private constructor() {
    /**
     * Private, so callers see it only as NavDirections through the factory; being a data class
     * gives two actions with equal arguments equal values.
     */
    private data class ActionVideoDetailFragmentToPlayerVideoFragment(
        val id: String,
        val uri: String,
      val isliveuri:Boolean=false,
      val ishistory:Boolean=false,
      val isVault:Boolean=false,
      val playbackposition:Long=0
    ) : NavDirections {
        override val actionId: Int = R.id.action_videoDetailFragment_to_playerVideoFragment

        /**
         * Each read builds a new Bundle, and the receiving screen sees the string keys, not the
         * property names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putBoolean("isliveuri", this.isliveuri)
                result.putString("uri", this.uri)
                result.putBoolean("ishistory", this.ishistory)
                result.putBoolean("isVault", this.isVault)
                result.putLong("playbackposition", this.playbackposition)
                return result
            }
    }

    companion object {
        /**
         * With only id and uri given, for example ("7", uri), the Bundle holds isliveuri,
         * ishistory and isVault as false and playbackposition as 0L.
         */
        fun actionVideoDetailFragmentToPlayerVideoFragment(
            id: String,
            uri: String,
          isliveuri:Boolean=false,
          ishistory:Boolean=false,
          isVault:Boolean=false,
          playbackposition:Long=0
        ): NavDirections =
            ActionVideoDetailFragmentToPlayerVideoFragment(id, uri, isliveuri,ishistory,isVault,playbackposition)

        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle.
         */
        fun actionVideoDetailFragmentToPinUnlockFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videoDetailFragment_to_pinUnlockFragment)

        /**
         * This function's defaults (index 0, shuffle true, vault false, folder "no") are always
         * passed on explicitly, so they apply even if CreatePinFragmentDirections declares other
         * defaults.
         */
        fun actionGlobalAudioPlayerFragment2(
          index: Int = 0,
          shuffle: Boolean = true,
          vault: Boolean = false,
          nameOfFolder: String = "no"
        ): NavDirections = CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(index, shuffle, vault, nameOfFolder)
    }
}
