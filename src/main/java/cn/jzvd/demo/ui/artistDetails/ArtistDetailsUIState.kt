/*
 * Read-only screen state; every field has a default, so an empty, non-playing state needs no
 * arguments.
 */
package cn.jzvd.demo.ui.artistDetails

import app.music.data.Album
import app.music.data.Song2

data class ArtistDetailsUIState(
    val title: String = "",
    val isPlaying: Boolean = false,
    val albums: List<Album> = emptyList(),
    val songs: List<Song2> = emptyList()
)
