package com.caldarel.hdvideoplayer.ui.player

import android.net.Uri
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities

class InsertFavoriteByIdAndUriAlt(
    private val activity: PlayerVideoActivity,
    private val id: Long,
    private val uri: Uri
) {
    /**
     * url holds uri.toString(), so deletion must pass that exact form. A null binding or
     * title yields the title "null".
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
