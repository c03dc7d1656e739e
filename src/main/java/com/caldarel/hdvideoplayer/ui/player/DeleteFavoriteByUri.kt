package com.caldarel.hdvideoplayer.ui.player

import android.net.Uri

class DeleteFavoriteByUri(
    private val uri: Uri,
    private val activity: PlayerVideoActivity
) {
    suspend fun delete() {
        // Same string form InsertFavoriteByIdAndUri stores as url.
        val uriPath = uri.toString()
        activity.mViewmodel.deleteFavoriteDataFromDbWithPath(uriPath)
    }
}
