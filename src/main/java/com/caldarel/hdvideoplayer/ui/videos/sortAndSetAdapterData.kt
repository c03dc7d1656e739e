/*
 * Re-sorts the stored video list; an empty result leaves the adapter's data unchanged.
 */
package com.caldarel.hdvideoplayer.ui.videos

internal suspend fun VideosFragment.sortAndSetAdapterData(sortType: Int) {
    val arrayList = mViewmodel.sortVideosList(sortType, videosListReference)
    if (arrayList.isNotEmpty()) {
        adapterfolder?.setData(arrayList)
    }
}
