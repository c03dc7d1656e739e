/*
 * Holds an immutable snapshot of a video player screen's display state. Every field except
 * supportPipMode has a default, so callers must always supply that one.
 */
package cn.jzvd.demo.ui.videoPlayer

import playback.PlaybackSpeed
import playback.ResizeMode

/**
 * Being a data class, equality and hashing compare all fifteen properties.
 */
data class VideoPlayerUIState(
    val title: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val isPlaying: Boolean = false,
    val subtitles: Boolean = false,
    val locked: Boolean = false,
    val isLandscape: Boolean = false,
    val equalizerEnabled: Boolean = false,
    val resizeMode: ResizeMode = ResizeMode.FILL,
    val speed: PlaybackSpeed = PlaybackSpeed.SPEED_1,
    val sleepTimerEnabled: Boolean = false,
    val repeat: Boolean = false,
    val pipMode: Boolean = false,
    val isLoading: Boolean = false,
    val supportPipMode: Boolean
)
