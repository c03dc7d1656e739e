/*
 * Records a tapped video in recents, keyed by its content URI. A stored entry gets a fresh update
 * time. A NullPointerException on that path leads to inserting a new entry instead. In both cases
 * the caller is told true.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils

suspend fun AllVideoFragment.addToRecents(
    list: ArrayList<Video>,
    id: String,
    addedToRecents: (Boolean)-> Unit
){
    try {
        AppUtils.firebaseUserAction("onVideoClick_VideoFragment", "VideoFragment")

        // id is a list index held as a string. For example, "2" with three videos picks the third
        // one. "3" or "-1" does nothing, and the callback is never invoked.
        if (list.isNotEmpty() && id.toInt() >= 0 && id.toInt() < list.size) {
            val video = list[id.toInt()]
            val videoModel: Entities = mViewmodel.getDataFromUrl(
                video.contentUri.toString())
            // An entry whose url is null is left unchanged, yet success is still reported.
            if (videoModel.url != null) {
                mViewmodel.updateUserDataAnsSetUpdatedTime(video.contentUri.toString(), System.currentTimeMillis())
            }
            addedToRecents.invoke(true)

        }
    } catch (e: NullPointerException) {
        // No stored entry for this video yet: insert a new one.
        if (list.isNotEmpty() && id.toInt() >= 0 && id.toInt() < list.size) {
            val video = list[id.toInt()]
            // Both timestamps are set from the current clock when the entry is first stored.
            val videoModel = Entities(
                name = video.title,
                duration = video.duration,
                url = video.contentUri.toString(),
                timeStump = System.currentTimeMillis(),
                updatedTimeStump = System.currentTimeMillis()
            )

            mViewmodel.updateUserData(videoModel)
            addedToRecents.invoke(true)
        }
    }
}
