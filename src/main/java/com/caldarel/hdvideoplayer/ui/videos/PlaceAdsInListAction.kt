/*
 * Holds a video list and, when invoked, passes it with a false flag to the listWithAds callback.
 */
package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.ui.videos.model.Video

class PlaceAdsInListAction(
    private val listWithAds: (Boolean,List<Video> ) -> Unit,
    private val videos: List<Video>,

    )  {
    operator fun invoke() {
        listWithAds(
            false,
           videos
        )
    }
}
