/*
 * Sorts the given videos by the stored sort type, falling back to 0 when none is set, and hands
 * the result to the adapter.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.ui.videos.model.Video

internal suspend fun VideosFragment.loadInitialVideos(videosList: List<Video>, activity: FragmentActivity) {
    val arrayList1 = mViewmodel.sortVideosList(SORT_TYPE.value ?: 0, videosList)
    setAdapter(activity, arrayList1)
}
