/*
 * Draws a one-line player bar bound to this app's media session. On first composition it looks for
 * a session service token of this package whose service is currently running. It connects a media
 * controller to that service and copies the current title and playing flag into Compose state on
 * every player event. Nothing is drawn until the controller has connected and its queue holds at
 * least one item. The controller future is released when the bar leaves the composition.
 */
package components

import android.app.ActivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken

/**
 * The mini player under a screen: while this app's playback service runs and holds a queue, the
 * current title with a play/pause button; tapping the bar calls onClick (opens the player).
 */
@Composable
fun PlayerBar(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    var controller by remember { mutableStateOf<MediaController?>(null) }
    var title by remember { mutableStateOf<String?>(null) }
    var playing by remember { mutableStateOf(false) }
    // Keyed on Unit, so the search runs once each time the bar enters the composition; a service
    // started later is found only when the bar is composed again.
    DisposableEffect(Unit) {
        // Int.MAX_VALUE puts no cap on how many running services are listed. A null manager yields
        // an empty list, so no token matches.
        val running = context.getSystemService(ActivityManager::class.java)?.getRunningServices(Int.MAX_VALUE).orEmpty()
        val token = SessionToken.getAllServiceTokens(context).firstOrNull { token ->
            token.packageName == context.packageName && running.any { it.service.className == token.serviceName }
        }
        val future = token?.let { MediaController.Builder(context, it).buildAsync() }
        future?.addListener({
            if (future.isCancelled) return@addListener
            val c = future.get()
            fun update() {
                title = c.currentMediaItem?.mediaMetadata?.title?.toString()
                playing = c.isPlaying
            }
            c.addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) = update()
            })
            update()
            // Assigned after the first update, so the bar appears with its title and icon already
            // filled in.
            controller = c
        }, ContextCompat.getMainExecutor(context))
        onDispose { future?.let { MediaController.releaseFuture(it) } }
    }
    val c = controller ?: return
    // mediaItemCount is not Compose state. It is read again only when controller, title or playing
    // change and the bar recomposes.
    if (c.mediaItemCount == 0) return
    Surface(modifier.fillMaxWidth().clickable(onClick = onClick), color = MaterialTheme.colorScheme.surfaceContainer) {
        Row(Modifier.padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall)
            IconButton(onClick = { if (playing) c.pause() else c.play() }) {
                Icon(if (playing) Icons.Default.Pause else Icons.Default.PlayArrow, if (playing) "Pause" else "Play")
            }
        }
    }
}
