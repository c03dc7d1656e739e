/*
 * Shows the video player's overlay controls: a top bar with a title and back action, plus a menu
 * of rotate, repeat, subtitles, picture-in-picture and more actions. The system bar insets are
 * read in a pre-draw listener on the hosting view and stored as Compose state, so the controls are
 * padded clear of the bars. Portrait stacks the bar above the menu, and landscape places them side
 * by side. All clicks go straight to the caller's lambdas.
 */
package cn.jzvd.demo.ui.videoPlayer

import android.content.res.Configuration
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun VideoControlsContent(
    title: String,
    isVisible: Boolean,
    showRotate: Boolean,
    showPip: Boolean,
    showMore: Boolean,
    showRepeat: Boolean,
    showSubtitles: Boolean,
    onBackPressed: () -> Unit,
    onRotateClicked: () -> Unit,
    onRepeatClicked: () -> Unit,
    onSubtitlesClicked: () -> Unit,
    onPipClicked: () -> Unit,
    onMoreClicked: () -> Unit,
) {
    // Returning here before any remember call drops the four inset states and disposes the
    // listener while hidden. When the controls are shown again, the insets restart at 0.dp until
    // the next pre-draw pass fills them.
    if (!isVisible) return

    val view = LocalView.current
    val density = LocalDensity.current

    // Insets are held as Compose state, so the writes made from the pre-draw listener trigger
    // recomposition with the new padding.
    var systemInsetTop by remember { mutableStateOf(0.dp) }
    var systemInsetBottom by remember { mutableStateOf(0.dp) }
    var systemInsetLeft by remember { mutableStateOf(0.dp) }
    var systemInsetRight by remember { mutableStateOf(0.dp) }

    // Track the system bar insets before each draw so the controls stay clear of them.
    DisposableEffect(Unit) {
        val viewTreeObserver = view.viewTreeObserver
        val listener = ViewTreeObserver.OnPreDrawListener {
            // If the view has no root window insets yet, the listener returns true and keeps the
            // previous values, so the draw still goes ahead.
            val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(
                WindowInsetsCompat.Type.systemBars()
            ) ?: return@OnPreDrawListener true

            // Pixel insets are converted to dp with the current density; for example, a 48 px top
            // inset at density 2.0 becomes 24.dp.
            with(density) {
                systemInsetTop = insets.top.toDp()
                systemInsetBottom = insets.bottom.toDp()
                systemInsetLeft = insets.left.toDp()
                systemInsetRight = insets.right.toDp()
            }
            // Returning true lets the pending draw proceed, while false would cancel this frame.
            true
        }

        // The observer captured above is the same one the listener is removed from in dispose, so
        // the add and the remove hit the same instance.
        viewTreeObserver.addOnPreDrawListener(listener)
        object : DisposableEffectResult {
            override fun dispose() {
                viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }

    // Orientation is read from LocalConfiguration, so a rotation recomposes and switches between
    // the stacked and side-by-side layouts.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    // Padding is applied before fillMaxWidth, so the filled width is what remains inside the left
    // and right insets.
    val modifier = Modifier
        .padding(
            start = systemInsetLeft,
            top = systemInsetTop,
            end = systemInsetRight,
            bottom = systemInsetBottom
        )
        .fillMaxWidth()

    if (isPortrait) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            drawTopBar(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                onBackPressed = onBackPressed,
            )
            // In portrait, the menu sits below the top bar and both span the full width.
            drawVideoMenu(
                modifier = Modifier.fillMaxWidth(),
                rotate = showRotate,
                repeat = showRepeat,
                subtitles = showSubtitles,
                pip = showPip,
                showPip = showMore,
                onRotateClicked,
                onRepeatClicked,
                onSubtitlesClicked,
                onPipClicked,
                onMoreClicked,
            )
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In landscape, weight(1f) gives the top bar all the width the menu does not take,
            // because the menu keeps its own measured size.
            drawTopBar(
                modifier = Modifier.weight(1f),
                title = title,
                onBackPressed = onBackPressed,
            )
            drawVideoMenu(
                modifier = Modifier,
                rotate = showRotate,
                repeat = showRepeat,
                subtitles = showSubtitles,
                pip = showPip,
                showPip = showMore,
                onRotateClicked = onRotateClicked,
                onRepeatClicked = onRepeatClicked,
                onSubtitlesClicked = onSubtitlesClicked,
                onPipClicked = onPipClicked,
                onMoreClicked = onMoreClicked,
            )
        }
    }
}
