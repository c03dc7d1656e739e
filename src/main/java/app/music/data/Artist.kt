package app.music.data

/** An artist of the media library with the albums of theirs that hold songs. */
data class Artist(
        val artistId: Long,
        val artistName: String,
        val numberOfTracks: Int,
        val numberOfAlbums: Int,
        val representativeAlbum: Album?,
        val albums: List<Album>,
) {
    /** Every song of the artist's albums. */
    val songs: List<Song2> get() = albums.flatMap { it.songs }
}
