/*
 * Deletes the favorite stored under this path through the activity's view model.
 */
package com.caldarel.hdvideoplayer.ui.player

class DeleteFavoriteByPath(
    private val activity: PlayerVideoActivity,
    private val path: String
) {
    suspend fun delete() {
        activity.mViewmodel.deleteFavoriteDataFromDbWithPath(path)
    }
}
