package app.music.data

/** A sample album for the sheets' previews. */
object AlbumProvider {
    fun album() = Album(0, "Album", "Artist", 0, false, null, emptyList())
}
