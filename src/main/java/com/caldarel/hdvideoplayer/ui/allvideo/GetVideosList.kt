/*
 * Collects video lists from a flow and stores each one in videosListReference for later sorting.
 * For an empty list it shows the empty state. Otherwise ads are placed into a mutable copy on the
 * IO dispatcher, and the result goes to listPrepared. A null flow does nothing.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.caldarel.hdvideoplayer.ui.videos.model.Video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun AllVideoFragment.collectVideosList(videosListFlow: Flow<List<Video>>?,
                                               listPrepared: (List<Video>) -> Unit,
                                               activity: FragmentActivity
){
    // collectLatest cancels work on an older list when a newer one arrives.
    videosListFlow?.collectLatest { videosList ->
        this@collectVideosList.videosListReference = videosList
        if (videosList.isEmpty()) {
            mViewmodel.isLoading.setValue(false)
            binding?.noVideos?.visibility = View.VISIBLE
            listPrepared.invoke(emptyList())
        } else {
            binding?.noVideos?.visibility = View.GONE
            withContext(Dispatchers.IO) {
               this@collectVideosList.placeAdsInList(activity, videosList.toMutableList()){  isAdAvailable, list ->
                   setAdAvailable(isAdAvailable)
                   // An empty list from ad placement is dropped.
                   if (list.isNotEmpty()) {
                       listPrepared.invoke(list)
                   }
               }
            }
        }
    }
}
