/*
 * Deletes the favorite whose url equals the Uri's string form, through the player activity's view
 * model, inside a coroutine.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.net.Uri

class DeleteFavoriteByUriAlt(
    private val uri: Uri,
    private val activity: PlayerVideoActivity
) {
    suspend fun delete() {
        // Same conversion InsertFavoriteByIdAndUriAlt applies when storing url.
        val uriPath = uri.toString()
        activity.mViewmodel.deleteFavoriteDataFromDbWithPath(uriPath)
    }
}
