/*
 * Shares the given Audio and then opens its album. The album id is looked up from the song's path
 * and turned into an album object. That object goes into a bundle with isfromplayer set to true,
 * and the bundle is used to navigate to the album songs screen.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

suspend fun shareAndOpenAlbum(
    activity: FragmentActivity?,
    fragment: AudioPlayerFragment,
    audio: Audio
) {
    // Every exception from sharing, lookup or navigation is swallowed silently, so a failure
    // simply skips the steps that follow it.
    try {
        activity?.let { fragment.shareAudio(it, audio) }
        val albumId = activity?.let { fragment.getAlbumIdOfSong(it, audio.path) }
        // With no activity or no album id, navigation still happens but the bundle carries a null
        // album.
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
