package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.Context

import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.utils.SongsUtil

/**
 * albumId goes to SongsUtil unchecked; null when no album has it.
 */
internal suspend fun AudioPlayerFragment.queryAlbum(context: Context, albumId: Long): Albums? {
    return SongsUtil.getAlbum(context, albumId)
}
