/*
 * Deletes a video: remembers its title in tempTitle, removes the file when both content URI and
 * activity exist, and always deletes the matching database row.
 */
package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.videos.model.Video

internal fun VideosFragment.deleteVideoEntry(item: Video) {
    tempTitle = item.title.toString()
    item.contentUri?.let { activity1 ->
        mActivity?.let { it1 -> deleteVideoPermanently(activity1, it1) }
    }
    val ent = Entities(
        url = item.contentUri.toString(),
        duration = item.duration,
        name = item.title
    )

    mViewmodel.deleteSongFromDb(ent)

}
