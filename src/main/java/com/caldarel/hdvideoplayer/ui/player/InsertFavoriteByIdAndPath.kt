/*
 * Builds a favorite record from the activity's current title, the given id and the path, and
 * inserts it through the view model.
 */
package com.caldarel.hdvideoplayer.ui.player

import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities

class InsertFavoriteByIdAndPath(
    private val activity: PlayerVideoActivity,
    private val id: Long,
    private val path: String
) {
    suspend fun insert() {
        // The id is stored as duration, and a null binding or title stores the name "null".
        activity.mViewmodel.insertFavoriteData(
            FavoriteEntities(
                name = activity.binding?.title?.text.toString(),
                duration = id,
                url = path,
                timeStump = System.currentTimeMillis(),
                updatedTimeStump = System.currentTimeMillis()
            )
        )
    }
}
