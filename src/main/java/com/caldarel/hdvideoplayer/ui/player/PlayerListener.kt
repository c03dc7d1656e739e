/*
 * Reacts to ExoPlayer callbacks by writing into the fields and views of the PlayerVideoActivity it
 * was given. It shows the YouTube spinner while buffering or idle, and refreshes the title, track
 * name and position when tracks change. It records the new item index after a seek, hands errors
 * to the view model and copies play-when-ready into the pause flag. The player is read from the
 * activity's companion, so each callback acts on whatever instance is stored there at that moment.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.util.Log
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.caldarel.hdvideoplayer.constent.videosHistoryList
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity.Companion.isFirstPlayLaunch
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity.Companion.isPipMode
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity.Companion.player

class PlayerListener(
    private val activity: PlayerVideoActivity
    ) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The state name is used only for the debug log at the end.
        val stateString: String
        when (playbackState) {
            ExoPlayer.STATE_IDLE -> {
                stateString = "ExoPlayer.STATE_IDLE      -"
            } ExoPlayer.STATE_BUFFERING -> {
            stateString = "ExoPlayer.STATE_BUFFERING -"
        } ExoPlayer.STATE_READY -> {
            stateString = "ExoPlayer.STATE_READY     -"

        } ExoPlayer.STATE_ENDED -> {
            stateString = "ExoPlayer.STATE_ENDED     -"
        } else -> {
            stateString = "UNKNOWN_STATE             -"
        }
        }
        // For YouTube links the spinner shows in both BUFFERING and IDLE; any other state, or a
        // non-YouTube link, hides it with INVISIBLE, which keeps its layout space.
        if (playbackState == ExoPlayer.STATE_BUFFERING && activity.isYoutubeLink) {
            activity.binding?.ytProgress?.visibility = View.VISIBLE
        } else if (playbackState == ExoPlayer.STATE_IDLE && activity.isYoutubeLink) {
            activity.binding?.ytProgress?.visibility = View.VISIBLE
        } else {
            activity.binding?.ytProgress?.visibility = View.INVISIBLE
        }
        Log.d("asdasd", "changed state to $stateString")
    }


    override fun onTracksChanged(tracks: Tracks) {

        // Any exception here is swallowed, so an out-of-range history position leaves the title as
        // it was.
        try {
            // With playSingleVideo set, every track change calls onBackPressed, and the title
            // update below still runs afterwards.
            if (activity.playSingleVideo) activity.onBackPressed()

            // A non-empty listvideos takes the title from the player's current item; this branch
            // reads the isliveuri intent extra, while the branch for an empty list reads the
            // activity's isliveuri field.
            if (activity.listvideos.isNotEmpty()) {
                if (!activity.intent.getBooleanExtra("isliveuri", false)) {

                    (player?.currentMediaItemIndex)?.let { index ->

                        if (index >= 0 && index < activity.listvideos.size) {
                            // The bounds check above skips the update for an index outside the
                            // list; e.g. index 5 with 3 videos leaves title, trackname and
                            // position unchanged.
                            activity.binding?.title?.text = activity.listvideos[index].title
                            activity.trackname = activity.listvideos[index].title.toString()
                            activity.position = index
                        }
                    }
                } else {
                    activity.trackname = activity.viewModel.getVideoNameFromUrl(
                        activity.intent.getStringExtra("uri") ?: ""
                    )
                    activity.binding?.title?.text = activity.trackname
                }
            } else {

                if (!activity.isliveuri) {
                    // With no listvideos, the title comes from the shared videosHistoryList at
                    // activity.position, and a null list leaves the title untouched.
                    videosHistoryList?.let {
                        activity.binding?.title?.text = it[activity.position].name
                    }

                } else {
                    activity.trackname = activity.viewModel.getVideoNameFromUrl(
                        activity.intent.getStringExtra("uri") ?: ""
                    )
                    activity.binding?.title?.text = activity.trackname
                }
            }
        } catch (_: Exception) {
        }
    }
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Only seek discontinuities copy the window index into position; for other reasons
        // position is set only by onTracksChanged, in its playlist case.
        if (reason==Player.DISCONTINUITY_REASON_SEEK) {
            player?.currentWindowIndex?.let {
                activity.position = it
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Every playback error goes to the view model's notifyUser with this activity.
        activity.viewModel.notifyUser(activity)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // ispause follows playWhenReady only outside picture-in-picture and only while
        // isFirstPlayLaunch is true, so play or pause changes made in PiP leave it as it was.
        if (!isPipMode && isFirstPlayLaunch) {
            activity.ispause = !playWhenReady
        }
    }

}
