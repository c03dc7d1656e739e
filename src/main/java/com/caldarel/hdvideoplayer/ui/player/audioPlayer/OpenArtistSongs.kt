/*
 * Looks up the artist of a song through the fragment's helpers, then navigates to the artist songs
 * screen with that artist and a flag marking the player as the origin.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import java.io.Serializable

suspend fun openArtistOfSong(activity: FragmentActivity?, fragment: AudioPlayerFragment, audio: Audio){
    try {
        val artistId = activity?.let { fragment.getArtistIdOfSong(it,audio.path) }
        // If the activity is null or no id is found, artist stays null; a null entry is still
        // stored and navigation still happens.
        val artist = artistId?.let { activity?.let { it1 -> fragment.getArtistObject(it1, it) } }

        val bundle = Bundle()
        bundle.putSerializable("artist",artist as Serializable?)
        bundle.putBoolean("isfromplayer",true)

        fragment.findNavController()
            .navigate(
                R.id.action_global_artistSongsFragment,
                bundle
            )

    }catch (e: Exception){
        // Any exception, including a failed lookup or navigation, is printed and swallowed, so the
        // caller carries on.
        e.printStackTrace()
    }
}
