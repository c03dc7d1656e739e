/*
 * A row of audio_playlists; leaving id at 0 lets Room generate it on insert.
 */
package com.caldarel.hdvideoplayer.ui.playlist.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audio_playlists")
data class PlaylistAudioModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String,
    val totalAudio: Int? = 0
)
