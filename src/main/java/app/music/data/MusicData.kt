/*
 * Carries the song, album, artist, folder and genre lists together as one value.
 */
package app.music.data

data class MusicData(
        val songs: List<Song>,
        val albums: List<Album>,
        val artists: List<Artist>,
        val folders: List<MusicFolder>,
        val genres: List<Genre>
)
