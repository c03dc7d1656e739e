package com.caldarel.hdvideoplayer.ui.player

import android.net.Uri
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities

class InsertFavoriteByIdAndUri(
    private val activity: PlayerVideoActivity,
    private val id: Long,
    private val uri: Uri
) {
    /**
     * Stores uri.toString() as videoPath, so deleting this entry needs that same string. A null
     * binding or title gives the title "null".
     */
    suspend fun insert() {
        activity.mViewmodel.insertFavoriteData(
            FavoriteEntities(
                videoTitle = activity.binding?.title?.text.toString(),
                videoId = id,
                videoPath = uri.toString(),
                videoAddedTimestamp = System.currentTimeMillis(),
                favoritedTimestamp = System.currentTimeMillis()
            )
        )
    }
}
