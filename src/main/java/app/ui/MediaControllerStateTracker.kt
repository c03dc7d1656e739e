/*
 * Connects a Media3 MediaController to MediaPlaybackService and carries out PlayerAction requests
 * against it, showing a toast pinned to the bottom of the screen. A broadcast receiver flips the
 * remembered isServiceRunning flag. An effect keyed on that flag builds the controller
 * asynchronously, copies its play state and current item into remembered state, and attaches a
 * Player.Listener that keeps them current. One LaunchedEffect dispatches each posted action and
 * resets it to null. Another reports playing changes through onPlayingStateChanged and samples the
 * position every 100 ms while playback runs.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import cn.jzvd.demo.MediaPlaybackService
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import app.media2.MediaFiles
import app.media2.PlaylistQueueHelper.addToQueue
import app.media2.PlaylistQueueHelper.addToQueueNext
import app.media2.PlaylistQueueHelper.getPlaylistId
import app.media2.isServiceRunning
import app.music.data.Song2
import app.music.data.ToastMessage
import com.bpva.video.player.free.R
import kotlinx.coroutines.delay

/**
 * A started broadcast clears the closed flag and marks the service running, which restarts the
 * controller connection effect; a stopped broadcast marks the service stopped.
 */
private class ServiceStartReceiver(
    private val closed: MutableState<Boolean>,
    private val isServiceRunning: MutableState<Boolean>
) : BroadcastReceiver() {
    /**
     * Any action other than the two listed leaves both flags untouched.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "ACTION_MUSIC_SERVICE_STARTED") {
            setClosed(closed, false)
            setServiceRunning(isServiceRunning, true)
        } else if (intent.action == "ACTION_MUSIC_SERVICE_STOPPED") {
            setServiceRunning(isServiceRunning, false)
        }
    }
}

/**
 * Callers post a request by assigning action.value; the effect below clears it afterwards. Because
 * effect keys compare by equality, assigning an equal value before that reset does not restart the
 * handling.
 */
@Composable
fun MediaControllerStateTracker(
    action: MutableState<PlayerAction?>,
    onPlayingStateChanged: (playing: Boolean, playlistId: Long) -> Unit
) {
    val context = LocalContext.current
    val controllerFuture = remember { mutableStateOf<ListenableFuture<MediaController>?>(null) }
    val toast = remember { mutableStateOf<ToastMessage?>(null) }
    val controller = remember { mutableStateOf<MediaController?>(null) }
    // Queried once, at first composition; after that the value changes only through
    // ServiceStartReceiver broadcasts.
    val isServiceRunning = remember {
        mutableStateOf(
            context.isServiceRunning(
                MediaPlaybackService::class.java
            )
        )
    }
    val closed = remember { mutableStateOf(false) }
    // Title, duration and path are filled from the controller's current item on connection and
    // rewritten on every media item transition.
    val title = remember { mutableStateOf("") }
    val position = remember { mutableLongStateOf(0) }
    val duration = remember { mutableLongStateOf(0) }
    val path = remember { mutableStateOf<Uri?>(null) }

    val mediaPlaying = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        // The toast shows whatever message is currently published; its callback publishes null to
        // clear it.
        MusicPlayerToast(
            Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 100.dp),
            getToast(toast)
        ) { setToastAlpha(toast) }
    }

    // Handle player actions
    LaunchedEffect(action.value) {
        val currentAction = action.value
        // Only the first entry of AudioEffects.listeners is consulted; when the list is empty, uri
        // is null and that null is what MediaFiles.isExternal receives.
        val pd = AudioEffects.listeners.firstOrNull()
        val uri = pd?.localConfiguration?.uri
        val isExternal = MediaFiles.isExternal(context, uri)
        when (currentAction) {
            // While no controller is connected, Pause and Play do nothing.
            PlayerAction.Pause -> getController(controller)?.pause()
            PlayerAction.Play -> getController(controller)?.play()
            is PlayerAction.PlayNext -> {
                // Items go into the live session queue only when the service is running and the
                // current item is not external. Otherwise MusicPlayerActivity is opened with the
                // items, starting at index 0.
                if (isServiceRunning(isServiceRunning) && !isExternal) {
                    val playlistId = getController(controller).getPlaylistId()
                    getController(controller).addToQueueNext(
                        currentAction.items,
                        playlistId
                    )
                    publishToast(
                        toast,
                        ToastMessage(
                            context.getString(R.string.toast_song_play_next)
                        )
                    )
                } else {
                    val songs = currentAction.items
                    context.startActivity(MusicPlayerActivity.createIntent(context, songs, 0))
                }
            }

            is PlayerAction.AddQueue -> {
                // Same split as PlayNext, but the items are appended to the end of the queue
                // instead of after the current song.
                if (isServiceRunning(isServiceRunning) && !isExternal) {
                    val playlistId = getController(controller).getPlaylistId()
                    getController(controller).addToQueue(currentAction.items, playlistId)
                    publishToast(
                        toast,
                        ToastMessage(
                            context.getString(R.string.toast_song_added_queue)
                        )
                    )
                } else {
                    val songs = currentAction.items
                    context.startActivity(MusicPlayerActivity.createIntent(context, songs, 0))
                }
            }

            is PlayerAction.AddToPlaylist -> {
                // The toast is published before the controller check, so it appears even when
                // nothing is queued.
                publishToast(
                    toast,
                    ToastMessage(
                        context.getString(R.string.toast_song_added_playlist)
                    )
                )
                getController(controller) ?: return@LaunchedEffect
                val playlistId = getController(controller).getPlaylistId()
                // Only the playlist that is currently queued gets the new items appended
                if (playlistId == currentAction.playlistId && isServiceRunning(isServiceRunning)) {
                    getController(controller).addToQueue(
                        currentAction.items,
                        playlistId
                    )
                }
            }

            // Other touches no player state and only reuses the playlist-added toast.
            PlayerAction.Other ->
                publishToast(
                    toast,
                    ToastMessage(
                        context.getString(R.string.toast_song_added_playlist)
                    )
                )

            null -> {}
        }
        // Resetting to null changes the effect key, so posting the same action again relaunches
        // the handling.
        action.value = null // Reset after handling
    }
    // Keep updating position while playing
    val playing = isMediaPlaying(mediaPlaying)
    // The key is the playing snapshot. When playback starts, the effect reports (true, id) and
    // loops. When onIsPlayingChanged(false) writes the state, recomposition cancels the loop and
    // relaunches the effect, which reports false and skips the loop.
    LaunchedEffect(playing) {
        val playlistId = getController(controller).getPlaylistId()
        onPlayingStateChanged(isMediaPlaying(mediaPlaying), playlistId)
        while (isMediaPlaying(mediaPlaying)) {
            // About ten samples per second; 0 is written while no controller is connected.
            setPosition(position, getController(controller)?.currentPosition ?: 0L)
            delay(100)
        }
    }
    // Register receiver
    DisposableEffect(Unit) {
        // Keyed on Unit, so the receiver is registered once for the composition's lifetime and
        // unregistered when it leaves.
        val receiver = ServiceStartReceiver(closed, isServiceRunning)
        val filter = IntentFilter().apply {
            addAction("ACTION_MUSIC_SERVICE_STARTED")
            addAction("ACTION_MUSIC_SERVICE_STOPPED")
        }
        // ContextCompat.registerReceiver requires an explicit exported or not-exported flag; this
        // registration uses the exported one.
        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
        onDispose {
            context.unregisterReceiver(receiver)
        }
    }
    // Connect/disconnect controller when service state changes
    DisposableEffect(isServiceRunning(isServiceRunning)) {
        if (isServiceRunning(isServiceRunning)) {
            setControllerFuture(
                controllerFuture,
                MediaController.Builder(
                    context,
                    SessionToken(context, ComponentName(context, MediaPlaybackService::class.java))
                ).buildAsync()
            )

            // The future was stored on the line before. With directExecutor, the listener runs on
            // whichever thread completes the future.
            getControllerFuture(controllerFuture)!!.addListener({
                val future = getControllerFuture(controllerFuture)
                if (future?.isDone == true) {
                    // isDone was checked first, so get returns immediately instead of blocking.
                    val mc = future.get()
                    setController(
                        controller,
                        mc?.apply {
                            // Current values are copied first, because the listener added below
                            // reports only later changes.
                            setMediaPlaying(mediaPlaying, isPlaying)
                            // A missing title becomes an empty string, and a missing durationMs
                            // becomes 0.
                            setTitle(title, currentMediaItem?.mediaMetadata?.title?.toString().orEmpty())
                            setDuration(duration, currentMediaItem?.mediaMetadata?.durationMs ?: 0L)
                            path.value = currentMediaItem?.localConfiguration?.uri

                            // These callbacks write Compose state; the mediaPlaying write is what
                            // restarts the position-sampling effect.
                            addListener(object : Player.Listener {
                                override fun onIsPlayingChanged(playing: Boolean) {
                                    setMediaPlaying(mediaPlaying, playing)
                                }

                                override fun onMediaItemTransition(
                                    mediaItem: MediaItem?,
                                    reason: Int
                                ) {
                                    val mediaMetadata = mediaItem?.mediaMetadata
                                    setTitle(title, mediaMetadata?.title?.toString().orEmpty())
                                    setDuration(duration, mediaMetadata?.durationMs ?: 0L)
                                    setPath(path, mediaItem?.localConfiguration?.uri)
                                }
                            })
                        }
                    )
                }
            }, MoreExecutors.directExecutor())
        }
        // A future that is still pending is cancelled. A completed one goes to
        // MediaController.releaseFuture, which releases the controller it produced.
        onDispose {
            if (getControllerFuture(controllerFuture) == null || getControllerFuture(
                    controllerFuture
                )?.isDone == false
            ) {
                getControllerFuture(controllerFuture)?.cancel(true)
            } else {
                getControllerFuture(controllerFuture)?.let { MediaController.releaseFuture(it) }
            }
        }
    }
}

private fun getToast(toast: MutableState<ToastMessage?>): ToastMessage? {
    return toast.value
}

private fun publishToast(toastMessage: MutableState<ToastMessage?>, toasts: ToastMessage?) {
    toastMessage.value = toasts
}

/**
 * The helpers below only read or write the holder's value. Reads made during composition still
 * subscribe the caller to changes.
 */
private fun isServiceRunning(isServiceRunning: MutableState<Boolean>): Boolean {
    return isServiceRunning.value
}

private fun setServiceRunning(isServiceRunning: MutableState<Boolean>, value: Boolean) {
    isServiceRunning.value = value
}

private fun isMediaPlaying(mediaPlaying: MutableState<Boolean>): Boolean {
    return mediaPlaying.value
}

private fun setMediaPlaying(mediaPlaying: MutableState<Boolean>, value: Boolean) {
    mediaPlaying.value = value
}

private fun setClosed(closed: MutableState<Boolean>, value: Boolean) {
    closed.value = value
}

private fun setTitle(title: MutableState<String>, value: String) {
    title.value = value
}

private fun setPosition(position: MutableLongState, value: Long) {
    position.longValue = value
}

private fun setDuration(duration: MutableLongState, value: Long) {
    duration.longValue = value
}

private fun setPath(path: MutableState<Uri?>, value: Uri?) {
    path.value = value
}

private fun setControllerFuture(
    controllerFuture: MutableState<ListenableFuture<MediaController>?>,
    value: ListenableFuture<MediaController>?
) {
    controllerFuture.value = value
}

private fun getControllerFuture(controllerFuture: MutableState<ListenableFuture<MediaController>?>): ListenableFuture<MediaController>? {
    return controllerFuture.value
}

private fun setController(controller: MutableState<MediaController?>, value: MediaController?) {
    controller.value = value
}

/**
 * Clearing the message hides the toast; it is called back by MusicPlayerToast.
 */
private fun setToastAlpha(toast: MutableState<ToastMessage?>) {
    publishToast(toast, null)
}

private fun getController(controller: MutableState<MediaController?>): MediaController? {
    return controller.value
}

/** What MediaControllerStateTracker is asked to do with the player. */
sealed interface PlayerAction {
    data object Pause : PlayerAction
    data object Play : PlayerAction
    /**
     * The items are forwarded unchanged to either the session queue or MusicPlayerActivity.
     */
    data class PlayNext(val items: List<Song2>) : PlayerAction
    data class AddQueue(val items: List<Song2>) : PlayerAction
    /**
     * The playlistId is compared with the playlist of the current queue; only a match that also
     * has a running service appends the items.
     */
    data class AddToPlaylist(val items: List<Song2>, val playlistId: Long) : PlayerAction
    data object Other : PlayerAction
}
