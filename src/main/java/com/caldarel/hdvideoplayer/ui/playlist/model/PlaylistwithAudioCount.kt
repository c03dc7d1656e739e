/*
 * Room fills audios with every audios row whose playlist_id equals the playlist's id; an empty
 * playlist gives an empty list.
 */
package com.caldarel.hdvideoplayer.ui.playlist.model

import androidx.room.Embedded
import androidx.room.Relation
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

data class PlaylistwithAudioCount(
    @Embedded val playlist: PlaylistAudioModel,
    @Relation(
        parentColumn = "id",
        entityColumn = "playlist_id"
    )
    val audios : List<Audio>
)
