/*
 * Records a tapped video in the stored recents. It first logs a click event, then turns the string
 * id into an index into the list. If the stored entry is found with a URL, its updated time is
 * refreshed; if the lookup throws a NullPointerException, a new entry is built from the video's
 * URI, title and duration. The callback fires with true only when the index is valid.
 */
package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils

internal suspend fun addToRecents(
    list: ArrayList<Video>,
    id: String,
    fragment: VideosFragment,
    addedToRecents: (Boolean) -> Unit
) {
    try {
        AppUtils.firebaseUserAction("onVideoClick_VideoFragment", "VideoFragment")
        // An empty list or an out-of-range index skips all work, so the callback is never called.
        if(list.isNotEmpty() && id.toInt()>=0 && id.toInt()<list.size) {
            val video = list[id.toInt()]
            val vi = fragment.mViewmodel.getDataFromUrl(video.contentUri.toString())
            if (vi.url != null) {
                fragment.mViewmodel.updateUserDataAnsSetUpdatedTime(
                    video.contentUri.toString(),
                    System.currentTimeMillis()
                )
            }
            addedToRecents(true)
        }
    } catch (e: NullPointerException) {
        // No stored entry for this video yet, so a new one is inserted
        if(list.isNotEmpty() && id.toInt()>=0 && id.toInt()<list.size) {
            val video = list[id.toInt()]

            fragment.mViewmodel.updateUserData(
                Entities(
                    url = video.contentUri.toString(),
                    updatedTimeStump = System.currentTimeMillis(),
                    timeStump = System.currentTimeMillis(), name = video.title,
                    duration = video.duration
                )
            )
            addedToRecents(true)
        }
    }
}
