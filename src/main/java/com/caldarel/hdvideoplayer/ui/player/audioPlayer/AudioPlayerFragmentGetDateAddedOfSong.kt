/*
 * Looks up a song's date added, as a string, through SongsUtil; a null uri gives null without a
 * query.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.Context
import android.net.Uri

import com.caldarel.hdvideoplayer.utils.SongsUtil

internal suspend fun AudioPlayerFragment.queryDateAdded(audioUri: Uri?, context: Context): String? {
    return audioUri?.let {
        context.let { it1 -> SongsUtil.getSongDateAdded(it1, it) }
    }
}
