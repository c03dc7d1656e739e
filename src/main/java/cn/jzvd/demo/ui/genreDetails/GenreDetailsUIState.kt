/*
 * Immutable screen state whose defaults are an empty title, no artwork, not playing and no songs.
 */
package cn.jzvd.demo.ui.genreDetails

import app.music.data.Album
import app.music.data.Song2

data class GenreDetailsUIState(
    val title: String = "",
    val artworkAlbum: Album? = null,
    val isPlaying: Boolean = false,
    val songs: List<Song2> = emptyList()
)
