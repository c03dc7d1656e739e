/*
 * Holds the album details screen state; the defaults describe an empty screen with no artwork and
 * nothing playing.
 */
package cn.jzvd.demo.ui.albumDetails

import app.music.data.Album
import app.music.data.Song2

internal data class AlbumDetailsUiState(
    val title: String = "",
    val artworkAlbum: Album? = null,
    val isPlaying: Boolean = false,
    val songs: List<Song2> = emptyList(),
)
