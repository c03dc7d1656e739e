/*
 * Shows a short-lived banner with a message title and, when visible is true, an action button. A
 * non-null track both composes the banner and starts a one-second timer that calls onDismiss. The
 * banner stays until the caller passes null.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.music.data.ToastMessage
import kotlinx.coroutines.delay

@Composable
fun MusicPlayerToast(
    modifier: Modifier = Modifier,
    track: ToastMessage?,
    visible: Boolean = false,
    onAction: () -> Unit = { },
    onDismiss: () -> Unit,
) {
    // Fades in from 0 to 1 over 500 ms when a message arrives. With the one-second timer, the
    // banner is fully opaque for about the last half second.
    val alpha by animateFloatAsState(
        targetValue = if (track != null) 1f else 0f,
        animationSpec = tween(500),
        label = ""
    )
    // Keyed on track, so a new message cancels the pending timer and starts a fresh one-second
    // count.
    LaunchedEffect(track) {
        if (track != null) {
            delay(1000)
            onDismiss()
        }
    }
    if (track != null) {
        // widthIn with equal bounds fixes the width at 400dp. The title's weight takes whatever
        // width the button leaves.
        Row(
            modifier = modifier
                .widthIn(400.dp, 400.dp)
                .alpha(alpha)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(4.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = track.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
            // visible only controls the button. The banner itself shows whenever track is
            // non-null.
            if (visible) {
                Button(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .height(40.dp),
                    onClick = onAction,
                )
                {
                    Text(text = "Add to My Playlist")
                }
            }
        }
    }

}
