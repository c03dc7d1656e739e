package app.music.data

/** An album of the media library with the songs that belong to it. */
data class Album(
        val albumId: Long,
        val albumName: String,
        val artistName: String,
        val songsCount: Int,
        val isThumbnailAvailable: Boolean,
        val thumbnailPath: String?,
        val songs: List<Song2>,
)
