/*
 * Room fills videos with every videos row whose playlist_id equals the playlist's id, so
 * videos.size counts them.
 */
package com.caldarel.hdvideoplayer.ui.playlist.model

import androidx.room.Embedded
import androidx.room.Relation

data class PlaylistWithVideos(
    @Embedded val playlist: PlaylistModel,
    @Relation(
        parentColumn = "id",
        entityColumn = "playlist_id"
    )
    val videos : List<VideoEntityPlayList>
)
