package app.music.data

/** One video of the media library; dateModified as the library reports it. */
data class VideoItem(
        val id: Long,
        val path: String,
        val name: String,
        val size: Long,
        val duration: Long,
        val width: Int,
        val height: Int,
        val isFavorite: Boolean = false,
        val dateModified: Long,
)
