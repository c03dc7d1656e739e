package app.music.data

/** A genre of the media library with its songs. */
data class Genre(
        val id: Long,
        val name: String,
        val songs: List<Song2>,
)
