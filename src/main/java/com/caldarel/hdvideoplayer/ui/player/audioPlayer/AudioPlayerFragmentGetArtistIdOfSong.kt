/*
 * Looks up a song's artist id through SongsUtil; a null uri gives null without a query.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.Context
import android.net.Uri

import com.caldarel.hdvideoplayer.utils.SongsUtil

internal suspend fun AudioPlayerFragment.queryArtistId(audioUri: Uri?, context: Context): Long? {
    return audioUri?.let {
        context.let { it1 -> SongsUtil.getArtistId(it1, it) }
    }
}
