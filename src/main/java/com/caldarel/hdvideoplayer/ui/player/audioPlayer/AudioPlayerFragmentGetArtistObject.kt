package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.Context

import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.utils.SongsUtil

/**
 * artistId goes to SongsUtil unchecked, and the result is never null.
 */
internal suspend fun AudioPlayerFragment.getArtistObject(
    context: Context,
    artistId: Long
): Artist {
    return SongsUtil.getArtist(context, artistId)
}
