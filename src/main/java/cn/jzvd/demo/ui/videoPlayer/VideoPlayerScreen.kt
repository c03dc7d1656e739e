/*
 * Draws a full-screen Media3 player surface and lays its own Compose controls over it in place of
 * the view's built-in ones. Position and duration are polled from the player into local Compose
 * state every half second. The seek bar reads that state and writes it back, so a drag moves the
 * thumb at once and also seeks the player. What the overlay shows is chosen in order: nothing
 * while hidden or in picture-in-picture, only the unlock button while locked, and otherwise the
 * themed title row plus the seek and button rows. Play, pause and the track skips act on the
 * player directly; the other buttons only call back.
 */
package cn.jzvd.demo.ui.videoPlayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.darkColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.media2.formatDuration
import kotlinx.coroutines.delay
import playback.ResizeMode

/**
 * The video player's screen: the video of [player] in the state's resize mode and, while shown (a tap
 * toggles them), the title row with the menu (rotate, repeat, subtitles, picture-in-picture, more) and the
 * playback row (lock, previous, play/pause, next, resize) under the seek bar. Locked, only the lock shows.
 */
@Composable
fun VideoPlayerScreen(
    state: VideoPlayerUIState,
    player: Player?,
    onBackPressed: () -> Unit,
    onRotateClicked: () -> Unit,
    onRepeatClicked: () -> Unit,
    onSubtitlesClicked: () -> Unit,
    onPipClicked: () -> Unit,
    onMoreClicked: () -> Unit,
    onLockClicked: () -> Unit,
    onResizeClicked: () -> Unit,
) {
    // Starts shown; the outer Box's tap handler flips it, so one tap hides the overlay and the
    // next tap brings it back.
    var controlsVisible by remember { mutableStateOf(true) }
    // Compose does not observe Player fields, so these local copies of the clock are what make the
    // time texts and the slider recompose.
    var position by remember { mutableLongStateOf(0L) }
    var duration by remember { mutableLongStateOf(0L) }
    // Keyed on player, so a new instance cancels this loop and starts a fresh one; while player is
    // null the body never runs and the last values stay on screen.
    LaunchedEffect(player) {
        while (player != null) {
            position = player.currentPosition
            // Media3 reports a negative sentinel while the length is unknown; clamping it to 0
            // keeps the slider range at 0f..0f instead of inverted.
            duration = player.duration.coerceAtLeast(0L)
            // Suspends instead of blocking, and the cancellation that comes when the effect leaves
            // composition or player changes is delivered here.
            delay(500)
        }
    }
    // The black fills any bars that FIT leaves around the frame; the click has a fresh interaction
    // source and null indication, so toggling the controls shows no ripple.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable(MutableInteractionSource(), null) { controlsVisible = !controlsVisible }
    ) {
        // Placed first in the Box, so everything declared after it draws on top of the video.
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.player = player
                view.resizeMode = when (state.resizeMode) {
                    // FIT shows the whole frame with bars, FILL stretches it to the view
                    // regardless of aspect, and ZOOM keeps the aspect but crops to fill.
                    ResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                    ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                    ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            },
        )
        // In picture-in-picture only the video is drawn, whatever controlsVisible holds.
        if (!controlsVisible || state.pipMode) return@Box
        // Locked, a single button at the left centre is drawn and the function returns, so no
        // other control exists to be tapped.
        if (state.locked) {
            PlayerButton(Icons.Default.Lock, "Unlock", Modifier.align(Alignment.CenterStart), onLockClicked)
            return@Box
        }
        // over the black video the title row and menu take dark themes' light colours
        androidx.compose.material.MaterialTheme(colors = darkColors()) {
            // Both themes are set because Material and Material 3 components each read only their
            // own library's theme.
            MaterialTheme(colorScheme = darkColorScheme()) {
                // isVisible is always true here, because hidden controls have already returned
                // above.
                VideoControlsContent(
                    title = state.title,
                    isVisible = true,
                    showRotate = state.isLandscape,
                    showPip = state.pipMode,
                    showMore = state.supportPipMode,
                    showRepeat = state.repeat,
                    showSubtitles = state.subtitles,
                    onBackPressed = onBackPressed,
                    onRotateClicked = onRotateClicked,
                    onRepeatClicked = onRepeatClicked,
                    onSubtitlesClicked = onSubtitlesClicked,
                    onPipClicked = onPipClicked,
                    onMoreClicked = onMoreClicked,
                )
            }
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(formatDuration(position), color = Color.White)
                // The value is clamped into the range because position can run past a stale
                // duration, e.g. position 7000 with duration still 0 draws the thumb at 0. On a
                // drag the local position is set before seekTo, so the thumb follows the finger
                // without waiting for the next poll.
                Slider(
                    value = position.toFloat().coerceIn(0f, duration.toFloat()),
                    onValueChange = { position = it.toLong(); player?.seekTo(it.toLong()) },
                    valueRange = 0f..duration.toFloat(),
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                )
                Text(formatDuration(duration), color = Color.White)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                PlayerButton(Icons.Default.LockOpen, "Lock", onClick = onLockClicked)
                // With a null player the safe call makes these taps do nothing.
                PlayerButton(Icons.Default.SkipPrevious, "Previous") { player?.seekToPreviousMediaItem() }
                // The icon follows the caller's state.isPlaying rather than the player, so it
                // changes only when that state is updated.
                if (state.isPlaying) PlayerButton(Icons.Default.Pause, "Pause") { player?.pause() }
                else PlayerButton(Icons.Default.PlayArrow, "Play") { player?.play() }
                PlayerButton(Icons.Default.SkipNext, "Next") { player?.seekToNextMediaItem() }
                // Only reports the tap; the caller chooses the next resizeMode, and the update
                // block above applies it to the view.
                PlayerButton(Icons.Default.AspectRatio, "Resize", onClick = onResizeClicked)
            }
        }
    }
}

/**
 * The white tint keeps the icons visible over the black background; the description is what
 * accessibility services read out.
 */
@Composable
private fun PlayerButton(icon: ImageVector, description: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = description, tint = Color.White)
    }
}
