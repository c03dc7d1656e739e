/*
 * A row of playlists; leaving id at 0 lets Room generate it on insert.
 */
package com.caldarel.hdvideoplayer.ui.playlist.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlists")
data class PlaylistModel(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var name: String,
    val totalVideos: Int? = 0
)
