/*
 * Describes a folder by id, name and path, with its track count and song list.
 */
package app.music.data

data class MusicFolder(
        val id: Long,
        val name: String,
        val path: String,
        val trackCount: Int,
        val songs: List<Song>,
)
