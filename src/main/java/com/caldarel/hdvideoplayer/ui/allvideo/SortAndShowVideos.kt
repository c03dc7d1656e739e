/*
 * Sorts the list by the global SORT_TYPE (0 when unset), clears the loading flag with postValue,
 * then hands the sorted list to setAdapter.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.ui.videos.model.Video

suspend fun AllVideoFragment.sortAndShowVideos(videoList: List<Video>, activity: FragmentActivity) {
    val sortedVideos = mViewmodel.sortVideosList(sortType = SORT_TYPE.value ?: 0, videos = videoList)
    mViewmodel.isLoading.postValue(false)
    setAdapter(activity, sortedVideos)
}
