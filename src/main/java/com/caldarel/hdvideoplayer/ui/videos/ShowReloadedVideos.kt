package com.caldarel.hdvideoplayer.ui.videos

import androidx.lifecycle.lifecycleScope
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import kotlinx.coroutines.launch

internal fun showReloadedVideos(fragment: VideosFragment, videos: List<Video>) {
    // An empty list (the folder's last video deleted) is shown too, so the deleted row goes.
    fragment.lifecycleScope.launch {
        fragment.mViewmodel.deleteVideoFromDB(fragment.tempTitle)
        val sorted = fragment.mViewmodel.sortVideosList(
            SORT_TYPE.value ?: 0, videos
        )
        fragment.adapterfolder?.setData(sorted)
    }
}
