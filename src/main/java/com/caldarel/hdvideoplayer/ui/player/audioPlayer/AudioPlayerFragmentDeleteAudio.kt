package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.net.Uri

import com.caldarel.hdvideoplayer.ui.songs.model.Audio

/**
 * Does nothing when uri or mActivity is null; the database entry then stays.
 */
internal suspend fun AudioPlayerFragment.deleteAudio(uri: Uri?, audio: Audio) {
    uri?.let {
        mActivity?.let { context ->
            viewModel.deleteSong(it, context)
            viewModel.deleteSongFromDb(audio)
        }
    }
}
