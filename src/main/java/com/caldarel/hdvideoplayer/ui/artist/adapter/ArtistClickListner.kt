/*
 * Callback that the artist adapter invokes when an artist row is tapped.
 */
package com.caldarel.hdvideoplayer.ui.artist.adapter

import com.caldarel.hdvideoplayer.ui.artist.model.Artist

interface ArtistClickListner{

    fun onArtistClicked(artist: Artist)
}
