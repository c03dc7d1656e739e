package com.caldarel.hdvideoplayer.ui.videos

import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.videos.model.Video

/**
 * Same steps as deleteVideoEntry, except tempTitle is not set.
 */
internal fun VideosFragment.removeVideo(item: Video) {
    item.contentUri?.let { activity1 ->
        mActivity?.let { it1 -> deleteVideoPermanently(activity1, it1) }
    }
     // A null contentUri is stored in url as the text "null".
     val ent = Entities(
        url = item.contentUri.toString(),
        duration = item.duration,
        name = item.title
    )

    mViewmodel.deleteSongFromDb(ent)
}
