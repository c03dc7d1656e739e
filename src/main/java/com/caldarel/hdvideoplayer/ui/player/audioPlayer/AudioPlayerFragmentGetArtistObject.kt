package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.Context

import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.utils.SongsUtil

/**
 * artistId goes to SongsUtil unchecked; null when no artist has it.
 */
internal suspend fun AudioPlayerFragment.queryArtist(
    context: Context,
    artistId: Long
): Artist? {
    return SongsUtil.getArtist(context, artistId)
}
