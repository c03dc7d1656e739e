/*
 * Callbacks SongsFragment receives as SongsAdapter's listener. Song and options taps carry a
 * position and the list that position indexes.
 */
package com.caldarel.hdvideoplayer.ui.songs.adapter

import android.content.Context
import android.view.View
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

interface AudioSongClickListner {
    fun onOptionsClicked(context: Context, anchorView: View, position: Int, list: List<Audio>)
    fun onSongClicked(position: Int, list: List<Audio>)
    fun sendToFavourite(item: Audio)
    fun onRenameAudio(item: Audio)
    fun onAudioDelete(item: Audio)
}
