package app.music.data

/**
 * Also stored in the recent_audio_songs table through the mappers.
 */
data class Song(
        val id: Long,
        val title: String,
        val album: String,
        val albumId: Long,
        val artist: String,
        val artistId: Long,
        val path: String,
        val duration: Long,
)
