/*
 * Immutable holder of title, playing flag and songs; null songs is distinct from an empty list.
 */
package cn.jzvd.demo.ui.playlist

import app.music.data.Song

data class PlaylistUIState(
    val title: String = "",
    val isPlaying: Boolean = false,
    val songs: List<Song>? = null,
)
