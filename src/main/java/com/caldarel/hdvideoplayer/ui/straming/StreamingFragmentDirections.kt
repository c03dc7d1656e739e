/*
 * Builds the navigation action from the streaming screen to the video player, carrying a video id,
 * its uri, live, history and vault flags and a start position. Both classes are private, so
 * callers get the action only through the companion factory, and navigation reads actionId and
 * arguments from the returned NavDirections.
 */
package com.caldarel.hdvideoplayer.ui.straming

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

class StreamingFragmentDirections private constructor() {
  private data class ActionStreamingFragmentToPlayerVideoFragment(
    public val id: String,
    public val uri: String,
    public val isliveuri: Boolean = false,
    public val ishistory: Boolean = false,
    public val isVault: Boolean = false,
    public val playbackposition: Long = 0L,
  ) : NavDirections {

    public override val actionId: Int = R.id.action_streamingFragment_to_playerVideoFragment

    /**
     * A new Bundle is built on each read, and defaults are written too, so the receiver always
     * finds every key.
     */
    public override val arguments: Bundle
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

  public companion object {
    public
    fun actionStreamingFragmentToPlayerVideoFragment(
      id: String,
      uri: String,
      isliveuri: Boolean = false,
      ishistory: Boolean = false,
      isVault: Boolean = false,
      playbackposition: Long = 0L,
    ): NavDirections = ActionStreamingFragmentToPlayerVideoFragment(id, uri, isliveuri, ishistory,
        isVault, playbackposition)
  }
}
