/*
 * Callbacks for taps on a favourite song row or its options button, given index and list.
 */
package com.caldarel.hdvideoplayer.ui.favorite.adapter

import android.content.Context
import android.view.View
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

interface FavouriteCLickListner {
    fun onSongClicked(position:Int, list: List<Audio>)
    fun onOptionsinFavouriteClicked(context: Context,anchorView:View,position: Int, list: List<Audio>)
}
