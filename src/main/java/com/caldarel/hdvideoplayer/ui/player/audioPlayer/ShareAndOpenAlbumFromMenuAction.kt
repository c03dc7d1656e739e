/*
 * Opens the album of the given song without sharing it. The fragment looks up the album id from
 * the audio's path and builds an album object from that id. The object is then passed, along with
 * isfromplayer set to true, to the album songs screen.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

suspend fun openAlbumOfSong(
    activity: FragmentActivity?,
    fragment: AudioPlayerFragment,
    audio: Audio
) {
    // Any exception during lookup or navigation is caught and dropped, and no navigation takes
    // place.
    try {
        val albumId = activity?.let { fragment.getAlbumIdOfSong(it, audio.path) }
        // A null activity or a missing id still leads to navigation, with a null album in the
        // bundle.
        val album = if (activity != null && albumId != null) {
            fragment.getAlbumObject(activity, albumId)
        } else {
            null
        }
        val args = Bundle().apply {
            putSerializable("album", album)
            putBoolean("isfromplayer", true)
        }
        fragment.findNavController().navigate(R.id.action_global_albumsSongsFragment, args)
    } catch (_: Exception) {
    }
}
