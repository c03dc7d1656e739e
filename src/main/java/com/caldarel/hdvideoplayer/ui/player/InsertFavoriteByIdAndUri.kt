package com.caldarel.hdvideoplayer.ui.player

import android.net.Uri
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities

class InsertFavoriteByIdAndUri(
    private val activity: PlayerVideoActivity,
    private val id: Long,
    private val uri: Uri
) {
    /**
     * Stores uri.toString() as url, so deleting this entry needs that same string. A null
     * binding or title gives the title "null".
     */
    suspend fun insert() {
        activity.mViewmodel.insertFavoriteData(
            FavoriteEntities(
                name = activity.binding?.title?.text.toString(),
                duration = id,
                url = uri.toString(),
                timeStump = System.currentTimeMillis(),
                updatedTimeStump = System.currentTimeMillis()
            )
        )
    }
}
