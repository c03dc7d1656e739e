/*
 * Stores a video's fields as a row of the Room recent_videos table.
 */
package app.music.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key, while videoId keeps the video's own id.
 */
@Entity(tableName = "recent_videos")
data class RecentVideoEntity(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val videoId:Long,
        val path:String,
        val name:String,
        val size:Long,
        val duration:Long,
        val width:Int,
        val height:Int,
        val lastModified:Long
)
