/*
 * Reacts to picks in the playlist bottom sheet. A picked item is added to recents on an IO
 * coroutine, while the calling thread dismisses the sheet, clears the activity's video list,
 * releases the player and asks the view model to rebuild URIs from the list. Back press only
 * dismisses the sheet.
 */
package com.caldarel.hdvideoplayer.ui.player

import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistAdapter
import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.videos.model.Video

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerPlaylistItemClickListener(
    private val playListBottomSheetFragment: PlaylistBottomSheetFragment,
    private val activity: PlayerVideoActivity
) : PlaylistAdapter.PlayListItemClickListener {
    override fun onItemClick(position: Int, list: MutableList<Video>) {
        CoroutineScope(Dispatchers.IO).launch {
            activity.viewModel.addToRecents(
                position.toString(),
                ArrayList(list)
            ) { _ -> }
        }
        playListBottomSheetFragment.dismiss()
        activity.listvideo.clear()
        activity.position = position
        activity.viewModel.releasePlayer(activity.playerListener)
        // Zeroing the saved position makes the new item start from its beginning, since the later
        // seek reads this value.
        activity.viewModel.playbackPosition = 0L
        PlayerVideoActivity.playWhenReady = true
        activity.viewModel.geturiListinBackground(list)

    }

    override fun onbackpresscalled() {
        playListBottomSheetFragment.dismiss()
    }
}
