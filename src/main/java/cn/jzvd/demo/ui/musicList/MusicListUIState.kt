/*
 * Holds the music library lists that the list screen shows, along with a loading flag.
 */
package cn.jzvd.demo.ui.musicList

import app.music.data.Album
import app.music.data.Artist
import app.music.data.Genre
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2

/**
 * By default the state is loading with every list empty, so the first state can be built with no
 * arguments.
 */
data class MusicListUIState(
    val isLoading: Boolean = true,
    val songs: List<Song2> = emptyList(),
    val albums: List<Album> = emptyList(),
    val artists: List<Artist> = emptyList(),
    val folders: List<MusicFolder> = emptyList(),
    val genres: List<Genre> = emptyList(),
    val recent: List<Song2> = emptyList(),
    val playlists: List<Playlist> = emptyList(),
)
