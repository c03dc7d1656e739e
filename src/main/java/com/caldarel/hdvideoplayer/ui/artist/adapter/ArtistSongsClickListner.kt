/*
 * Callbacks for a tapped song row and its options button, both given the position and the shown
 * list.
 */
package com.caldarel.hdvideoplayer.ui.artist.adapter

import android.content.Context
import android.view.View
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

interface ArtistSongsClickListner {
    fun onArtistSongClicked(position: Int, list: List<Audio>)
    fun onArtistOptionMenuClicker(context: Context, position: Int, anchorView: View, list: List<Audio>)
}
