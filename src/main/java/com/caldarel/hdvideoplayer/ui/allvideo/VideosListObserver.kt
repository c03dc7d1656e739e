package com.caldarel.hdvideoplayer.ui.allvideo

import androidx.lifecycle.lifecycleScope
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import kotlinx.coroutines.launch

class VideosListObserver(private val fragment: AllVideoFragment) : (List<Video>) -> Unit {
    override fun invoke(it: List<Video>) {
        // An empty list (the last video deleted) is shown too, so the deleted row goes.
        fragment.lifecycleScope.launch {
            // Removes the entry for the last deleted title before the new list is sorted and
            // shown.
            fragment.mViewmodel.deleteVideoFromDB(fragment.tempTitle)
            val sortedVideos =
                fragment.mViewmodel.sortVideosList(sortType = SORT_TYPE.value ?: 0, videos = it)
            fragment.adaptervideo?.setData(sortedVideos)
            fragment.mViewmodel.isLoading.postValue(false)
        }
    }
}
