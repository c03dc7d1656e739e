/*
 * Describes a playlist by id, path and name, with its songs and the time it was added.
 */
package app.music.data

data class Playlist (
    val id: Long,
    val path: String,
    val name: String,
    val songs: List<Song>,
    val dateAdded: Long,
)
