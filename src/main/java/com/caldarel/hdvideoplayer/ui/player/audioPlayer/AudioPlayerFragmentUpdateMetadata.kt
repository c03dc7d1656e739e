/*
 * Brings the player screen in line with the fragment's current song: title and artist labels,
 * artwork from the song's path, and the shuffle and repeat states from the controller. Labels
 * change only when the title differs from currentTitle, and artwork loads only while isImageLoaded
 * is false.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.net.Uri

internal suspend fun refreshSongInfo(fragment: AudioPlayerFragment) = with(fragment) {
    if (
        currentSongIndex >= 0
    ) {
        try {
            // An index past the end of the list skips every update.
            if (currentSongIndex < songsCollection.size) {
                val newTitle = songsCollection[currentSongIndex].title
                val newArtist = songsCollection[currentSongIndex].artist

                if (newTitle != currentTitle) {
                    binding?.songTitle?.text = newTitle  // update UI
                    binding?.songArtist?.text = newArtist
                    currentTitle = newTitle             // update reference
                    currentArtist = newArtist
                }
                if (! isImageLoaded) {
                    val uri: Uri = Uri.parse(songsCollection[currentSongIndex].path)
                    loadImageFromAudio(uri)
                    isImageLoaded = true
                }
                controller?.let { it -> checkShuffleMode(it.shuffleModeEnabled) }
                controller?.let { it ->
                    checkRepeatMode(it.repeatMode)
                }
            }
        } catch(e: Exception) {
            // Failures are only printed, and the later steps of this call are skipped.
            e.printStackTrace()
        }

    }
}
