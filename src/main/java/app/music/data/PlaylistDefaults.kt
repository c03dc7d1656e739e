/*
 * Builds an empty placeholder playlist stamped with the current epoch-millisecond time.
 */
package app.music.data

fun emptyPlaylist():Playlist{
    return Playlist(
        id = 0,
        path = "",
        name = "Playlist Name",
        songs = listOf(),
        dateAdded = System.currentTimeMillis()
    )
}
