/*
 * Immutable snapshot of the music player screen: song id, location and tags, playback flags,
 * speed, repeat mode and playlists. Every field is a val, so any change needs a new instance via
 * copy().
 */
package cn.jzvd.demo.ui.musicPlayer

import android.net.Uri
import app.music.data.Playlist
import playback.PlaybackSpeed
import playback.RepeatMode

/**
 * The defaults describe a screen with no song loaded: an id of -1, a null path and empty tags,
 * while isPlaying still starts as true.
 */
internal data class MusicPlayerUIState(
    val currentSongId: Long = -1,
    val path: Uri? = null,
    val title: String = "",
    val album: String = "",
    val artist: String = "",
    val isFavorite: Boolean = false,
    val duration: Long = 0,
    val isPlaying: Boolean = true,
    val equalizerEnabled: Boolean = false,
    val speed: PlaybackSpeed = PlaybackSpeed.SPEED_1,
    val shuffleEnabled: Boolean = false,
    val repeatMode: RepeatMode = RepeatMode.OFF,
    val playlists: List<Playlist> = emptyList(),
)
