/*
 * Builds a placeholder folder, with id zero and an empty path, holding one placeholder song.
 */
package app.music.data

fun emptyMusicFolder(): MusicFolder {
    return MusicFolder(
            id = 0,
            name = "Name",
            path = "",
            trackCount = 2,
            songs = listOf(emptySong())
    )
}
