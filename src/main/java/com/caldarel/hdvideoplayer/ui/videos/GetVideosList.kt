/*
 * Keeps the videos screen in step with a flow of video lists, and does nothing when the flow is
 * null. Each emitted list is stored globally. An empty list shows the no-videos view and reports
 * an empty result. A non-empty list is kept on the fragment and has ads placed into it on the IO
 * dispatcher before it is reported.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectVideosList(
    videosListFlow: Flow<List<Video>>?,
    fragment: VideosFragment,
    listPrepared: (List<Video>) -> Unit,
    activity: FragmentActivity
) {
    videosListFlow?.collectLatest { videosList ->
        videolistglobal = videosList
        if (videosList.isEmpty()) {
            fragment.binding?.noVideos?.visibility = View.VISIBLE
            listPrepared(emptyList())
        } else {
            fragment.videosListReference = videosList
            fragment.binding?.noVideos?.visibility = View.GONE
            withContext(Dispatchers.IO) {
                fragment.placeAdsInList(activity, videosList.toMutableList()) { addAds, listAds ->
                    fragment.adAvailable = addAds
                    // An empty ad-placed list is not reported, so the callback is not called for
                    // that emission.
                    if (listAds.isNotEmpty())
                        listPrepared(listAds)
                }
            }

        }
    }
}
