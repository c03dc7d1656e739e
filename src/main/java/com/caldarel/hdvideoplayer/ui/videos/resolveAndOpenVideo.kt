/*
 * Turns the string id into a list position, adjusting it with divideAndSubtract when an ad is
 * available, then opens the player on the main thread.
 */
package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.ui.videos.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideosFragment.resolveAndOpenVideo(id: String, list: ArrayList<Video>) {
    val isAd = isAdAvailable()
    val element = if (isAd) {
        divideAndSubtract(id.toInt())
    } else {
        id.toInt()
    }
    withContext(Dispatchers.Main) {
        openPlayer(list, element)
    }
}
