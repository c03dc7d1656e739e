/*
 * Stores a copy of a song's fields as a row of a Room table.
 */
package app.music.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key, while songId keeps the song's own id.
 */
@Entity(tableName = "recent_audio_songs")
data class RecentAudioEntity(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val songId: Long,
        val title:String,
        val album:String,
        val albumId: Long,
        val artist:String,
        val artistId:Long,
        val path: String,
        val duration: Long
)
