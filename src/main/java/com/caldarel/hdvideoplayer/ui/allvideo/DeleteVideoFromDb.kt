/*
 * Deletes a video's file through deleteVideoPermanently when it has a content uri and an attached
 * activity, then asks the view model to remove its database row, built from title, duration and
 * uri.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.videos.model.Video

public suspend inline fun deleteVideoFromDb(
    item: Video,
    fragment: AllVideoFragment,
) {
    item.contentUri?.let {
        fragment.mActivity?.let { it1 -> fragment.deleteVideoPermanently(it,it1) }
    }
    fragment.mViewmodel.deleteSongFromDb(Entities(null,item.title,item.duration,item.contentUri.toString(),null,null,null))
}
