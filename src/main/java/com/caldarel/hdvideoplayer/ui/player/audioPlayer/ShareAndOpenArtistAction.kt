/*
 * Opens the artist screen for the given song. The artist id is found from the audio's path and
 * resolved into an artist object. That object is sent with isfromplayer set to true to the artist
 * songs destination through the fragment's navigation controller.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

suspend fun shareAndOpenArtist(
    activity: FragmentActivity?,
    fragment: AudioPlayerFragment,
    audio: Audio
) {
    try {
        // Get the artist ID of the playing song from the song path
        val id = activity?.let { fragment.getArtistIdOfSong(it, audio.path) }
        // If there is no activity or no id, artist stays null and the bundle carries null.
        val artist = if (activity != null && id != null) fragment.getArtistObject(activity, id) else null
        val bundle = Bundle().apply {
            putSerializable("artist", artist)
            putBoolean("isfromplayer", true)
        }
        fragment.findNavController()
            .navigate(R.id.action_global_artistSongsFragment, bundle)
    } catch (e: Exception) {
        // The failure is only printed to the stack trace, so a failed lookup or navigation leaves
        // the user on the current screen.
        e.printStackTrace()
    }
}
