/*
 * Callbacks from the video list; the adapter passes onVideoClick the clicked item's index as a
 * string.
 */
package com.caldarel.hdvideoplayer.ui.videos.adapter

import com.caldarel.hdvideoplayer.ui.videos.model.Video
import java.util.ArrayList

interface VideoListner {
    fun onVideoClick(id: String, list: ArrayList<Video>)
    fun reNameVideo(position: Int)
    fun onVideoDelete(item: Video)
}
