/*
 * Pushes the videos to the adapter; does nothing if none exists.
 */
package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.ui.videos.model.Video

internal fun VideosFragment.setAdapterDataFromResult(videosList: List<Video>) {
    adapterfolder?.setData(videosList)
}
