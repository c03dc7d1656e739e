/*
 * Re-sorts the last collected videos by sortType and shows non-empty results in the adapter.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

suspend fun AllVideoFragment.sortAndSetVideos(
    sortType: Int
){
    val sortedList = mViewmodel.sortVideosList(sortType, videosListReference)
    if (sortedList.isNotEmpty()) {
        adaptervideo?.setData(sortedList)
    }
}
