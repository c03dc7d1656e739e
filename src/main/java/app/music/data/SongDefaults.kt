/*
 * Builds a placeholder Song with zero ids, filler text and a duration of 1000.
 */
package app.music.data

fun emptySong(): Song{
return Song(
        id = 0,
        title = "title",
        album = "album",
        albumId = 0,
        artist = "artist",
        artistId = 0,
        path = "path",
        duration = 1000,
)
}
