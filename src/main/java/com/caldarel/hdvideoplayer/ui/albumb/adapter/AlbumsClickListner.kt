package com.caldarel.hdvideoplayer.ui.albumb.adapter

import com.caldarel.hdvideoplayer.ui.albumb.model.Albums

/**
 * Called when an album row is tapped, with that row's album.
 */
interface AlbumsClickListner {
    fun onAlbumClicked(albums: Albums)
}
