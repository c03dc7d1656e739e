/*
 * Builds a placeholder Genre, id zero, holding one placeholder song.
 */
package app.music.data

fun emptyGenre(): Genre {
    return Genre(
            id = 0,
            name = "Name",
            songs = listOf(emptySong())
    )
}
