package app.music.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A favourite video, keyed by its media library id. */
@Entity(tableName = "favorite_videos")
data class FavoriteVideoEntity(
        @PrimaryKey val id: Long,
        val path: String,
        val name: String,
        val size: Long,
        val duration: Long,
        val width: Int,
        val height: Int,
        val dateModified: Long,
)

fun FavoriteVideoEntity.toVideo(isFavorite: Boolean) =
        VideoItem(id, path, name, size, duration, width, height, isFavorite, dateModified)

fun VideoItem.toFavoriteEntity() =
        FavoriteVideoEntity(id, path, name, size, duration, width, height, dateModified)

fun VideoItem.toRecentEntity() = RecentVideoEntity(
        videoId = id, path = path, name = name, size = size, duration = duration,
        width = width, height = height, lastModified = dateModified,
)
