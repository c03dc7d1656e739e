/*
 * Defines the closed set of actions for the video player screen, each subtype carrying only the
 * values needed to act on it. Because the class is sealed, a `when` over it can cover every
 * subtype without an else branch.
 */
package cn.jzvd.demo.ui.videoPlayer

import android.net.Uri
import playback.Orientation
import playback.ResizeMode
import playback.SleepTimer

sealed class PlayerAction {
    /**
     * Carries play state and size together; the two subtypes below each carry one of these alone.
     */
    data class SwitchPipMode(val isPlaying: Boolean, val width: Int, val height: Int) : PlayerAction()
    data class UpdatePipModePlay(val isPlaying: Boolean) : PlayerAction()
    data class UpdatePipModeSize(val width: Int, val height: Int) : PlayerAction()
    data object SelectSubtitles : PlayerAction()
    data class ShowRepeatModeChanged(val enabled: Boolean) : PlayerAction()
    /**
     * The sleep timer value is nullable, so handlers must cope with it being absent.
     */
    data class ShowSleepDialog(val currentSleepTime: SleepTimer?) : PlayerAction()
    data class ShowSpeedDialog(val currentSpeed: Float) : PlayerAction()
    data object ShowEqualizer : PlayerAction()
    data class ShowEditor(val uri: Uri) : PlayerAction()
    data object SleepDevice : PlayerAction()
    data class Rotate(val orientation: Orientation) : PlayerAction()
    data class ShowResizeModeChanged(val resizeMode: ResizeMode) : PlayerAction()
}
