package app.music.data

/** A sample artist for the sheets' previews. */
object ArtistSamples {
    fun sampleArtist() = Artist(0, "Artist", 0, 0, null, emptyList())
}
