/*
 * Passes the list to the video adapter, doing nothing when none is set.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import com.caldarel.hdvideoplayer.ui.videos.model.Video

fun AllVideoFragment.setVideosAdapterData(it: List<Video>){
    this.adaptervideo?.setData(it)
}
