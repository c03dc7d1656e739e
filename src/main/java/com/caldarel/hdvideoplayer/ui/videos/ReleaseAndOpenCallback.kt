/*
 * Invoked with true, it releases the fragment's media session, then resolves and opens the chosen
 * video in a coroutine on the IO dispatcher; false does nothing.
 */
package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.ui.videos.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReleaseAndOpenCallback(
    private val fragment: VideosFragment,
    private val id: String,
    private val list: ArrayList<Video>
) : (Boolean) -> Unit {
    override fun invoke(isAd: Boolean) {
        if (isAd) {
            fragment.releaseMediaSession()
            CoroutineScope(Dispatchers.IO).launch {
                fragment.resolveAndOpenVideo(id, list)
            }
        }
    }
}
