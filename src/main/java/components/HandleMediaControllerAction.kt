/*
 * Carries out one player command per request. A screen puts a MediaControllerAction into the
 * shared state; this composable then connects a media controller to the playback service, runs the
 * command on it and sets the state back to null. The connection lasts only while a command is
 * pending: clearing the state makes running false, which disposes the controller and releases its
 * future. The two effects work together through the controller state, since the launched effect
 * restarts once the connection arrives.
 */
package components

import android.content.ComponentName
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.media2.PlaylistQueueHelper.addToQueue
import app.media2.PlaylistQueueHelper.addToQueueNext
import app.media2.PlaylistQueueHelper.getPlaylistId
import app.media2.PlaylistQueueHelper.seekToItem
import app.media2.PlaylistQueueHelper.setQueue
import app.media2.isServiceRunning
import app.music.data.Song2
import cn.jzvd.demo.MediaPlaybackService

/** A player command that a screen hands to [HandleMediaControllerAction]. */
sealed interface MediaControllerAction {
    data object Stop : MediaControllerAction
    data object Reload : MediaControllerAction
    data class AddToQueue(val songs: List<Song2>) : MediaControllerAction
    data class PlayNext(val songs: List<Song2>) : MediaControllerAction
    data class PlayAt(val items: List<Song2>, val index: Int) : MediaControllerAction
}

/**
 * Runs the pending command on the playback service's queue, then clears it and reports whether it
 * ran and which it was. With no service running there is no queue: the command is reported as not run.
 */
@Composable
fun HandleMediaControllerAction(
    state: MutableState<MediaControllerAction?>,
    onResult: (Boolean, MediaControllerAction) -> Unit,
) {
    val context = LocalContext.current
    var controller by remember { mutableStateOf<MediaController?>(null) }
    // Recomputed on each recomposition; a connection is built only when a command is pending and
    // the service is running.
    val running = state.value != null && context.isServiceRunning(MediaPlaybackService::class.java)
    DisposableEffect(running) {
        val future = if (running) {
            MediaController.Builder(context, SessionToken(context, ComponentName(context, MediaPlaybackService::class.java)))
                .buildAsync()
        } else null
        // The listener runs on the main thread. Setting controller restarts the launched effect
        // below, which then runs the waiting command.
        future?.addListener({ if (!future.isCancelled) controller = future.get() }, ContextCompat.getMainExecutor(context))
        onDispose {
            // Cleared first so the launched effect does not reuse a controller whose future is
            // being released.
            controller = null
            future?.let { MediaController.releaseFuture(it) }
        }
    }
    LaunchedEffect(state.value, controller) {
        val action = state.value ?: return@LaunchedEffect
        if (!running) {
            state.value = null
            onResult(false, action)
            return@LaunchedEffect
        }
        // waits for the connection
        val c = controller ?: return@LaunchedEffect
        when (action) {
            MediaControllerAction.Stop -> c.stop()
            MediaControllerAction.Reload -> c.prepare()
            is MediaControllerAction.AddToQueue -> c.addToQueue(action.songs, c.getPlaylistId())
            is MediaControllerAction.PlayNext -> c.addToQueueNext(action.songs, c.getPlaylistId())
            is MediaControllerAction.PlayAt -> {
                c.setQueue(action.items, -1)
                c.seekToItem(action.index)
                c.play()
            }
        }
        // The state is cleared before onResult, so a callback that sets a new command is not
        // overwritten.
        state.value = null
        onResult(true, action)
    }
}
