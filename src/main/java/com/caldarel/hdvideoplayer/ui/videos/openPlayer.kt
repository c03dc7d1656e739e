/*
 * Starts the player activity for the video at a given position, passing the position, a non-live
 * flag, an empty URI and this fragment's args name as extras.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.content.Intent
import android.os.Bundle
import com.caldarel.hdvideoplayer.constent.setVideolistglobal
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.videos.model.Video

internal fun VideosFragment.openPlayer(list: ArrayList<Video>, element: Int?) {
    val bundle = Bundle()
    // The list is published globally even when element is null and nothing is launched.
    setVideolistglobal(list)
    element?.let {
        bundle.apply {
            putString("id", element.toString())
            putBoolean("isliveuri", false)
            putString("uri", "")
            putString("fragmentName", args.name)
            mActivity?.let { activity ->
                Intent(activity, PlayerVideoActivity::class.java).apply {
                    putExtras(bundle)
                }.also { intent ->
                    startActivity(intent)
                }
            }
        }
    }
}
