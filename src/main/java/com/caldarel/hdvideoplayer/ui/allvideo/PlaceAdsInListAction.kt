/*
 * Reports the given videos back unchanged with the ads flag false, so no ad rows are inserted.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import com.caldarel.hdvideoplayer.ui.videos.model.Video

public suspend inline fun placeAdsInListAction(
    noinline listWithAds: (allVideosList: Boolean, finalList: List<Video>) -> Unit,
    videos:List<Video>,
) {
    listWithAds.invoke(false,videos)
}
