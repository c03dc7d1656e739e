/*
 * Gathers the album name, size, date added and file path of a song through the fragment and
 * AppUtils, then shows a details dialog that closes on an outside touch.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.Context
import android.net.Uri
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge.DetailsDialoge
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils

suspend fun showDetailsDialog(context: Context,fragment: AudioPlayerFragment,audio: Audio,duration: Long?){

    val albumName = fragment.getAlbumNameByUri(context, audio.path)
    val songSizeinMB = fragment.getSongSize(context,audio.path)
    val dataaddedOfSong = fragment.getDateAddedOfSong(context,audio.path)
    // The stored path is parsed as a Uri so AppUtils can resolve it into a file path for display.
    val uri = Uri.parse(audio.path)
    val path = AppUtils.getPathFromUri(context,uri)

    // The dialog is skipped silently when either the album name or the duration is null; the size,
    // date and path are passed on as returned, without checks.
    if(albumName != null && duration != null) {
        val dialoge = DetailsDialoge(
            context = context,
            item = audio,
            albumName = albumName,
            duration = duration,
            songSizeinMB,
            dataaddedOfSong,
            path = path
        )
        dialoge.setCanceledOnTouchOutside(true)
        dialoge.show()
    }


}
