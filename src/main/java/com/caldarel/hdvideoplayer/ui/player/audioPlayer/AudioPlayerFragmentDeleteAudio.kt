/*
 * Removes a song through the fragment's view model: the file at uri first, then its database
 * entry.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.net.Uri

import com.caldarel.hdvideoplayer.ui.songs.model.Audio

internal suspend fun removeAudioFile(uri: Uri?, fragment: AudioPlayerFragment, audio: Audio) {
    uri?.let {
        // Nothing happens if mActivity is null.
        fragment.mActivity?.let { context ->
            fragment.viewModel.deleteSong(it, context)
            fragment.viewModel.deleteSongFromDb(audio)
        }
    }
}
