/*
 * Shows the playback service's queue and keeps it in step with the player. A media controller is
 * built asynchronously against MediaPlaybackService's session. Once it connects, each batch of
 * player events copies the items, current index, playing flag and repeat mode into two Compose
 * states that the screen reads. User actions go straight to the controller and are dropped while
 * it is still null. The player events they cause bring the changed queue back through update.
 */
package cn.jzvd.demo.ui.musicQueue

import android.content.ComponentName
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import cn.jzvd.demo.MediaPlaybackService
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** The playback service's queue, read and changed through a media controller. */
@AndroidEntryPoint(ComponentActivity::class)
class MusicQueueActivity : Hilt_MusicQueueActivity() {

    private var controller: MediaController? = null
    private val state = mutableStateOf(MediaQueueUIState())
    private val repeatStatus = mutableIntStateOf(Player.REPEAT_MODE_OFF)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = SessionToken(this, ComponentName(this, MediaPlaybackService::class.java))
        val future = MediaController.Builder(this, token).buildAsync()
        future.addListener({
            // The listener runs on the main executor only after the future is done, so get()
            // returns without blocking.
            val c = future.get()
            controller = c
            // Any event batch triggers a full rebuild, not only queue changes, so repeat and
            // playing changes reach the screen the same way.
            c.addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) = update(c)
            })
            // Fills the state once right away, because the listener only reports later changes.
            update(c)
        }, ContextCompat.getMainExecutor(this))
        setContent {
            AppTheme {
                val queue = state.value
                // A repeat tap steps the mode through off (0), one (1) and all (2) and back to off
                // with (mode + 1) % 3. A tap on an item seeks to that item's start and plays it.
                MusicQueueScreen(
                    isMusicApp = true,
                    isRepeatOn = repeatStatus.intValue != Player.REPEAT_MODE_OFF,
                    repeatStatus = repeatStatus.intValue,
                    mediaItems = queue.mediaItems,
                    currentPlayingPosition = queue.currentPlayingPosition,
                    onShuffleClick = { controller?.let { shuffle(it) } },
                    onRepeatClick = {
                        controller?.run { repeatMode = (repeatMode + 1) % 3 }
                    },
                    onItemClick = { position, _ -> controller?.run { seekToDefaultPosition(position); play() } },
                    onMoveItem = { from, to -> controller?.moveMediaItem(from, to) },
                    onRemoveItem = { controller?.removeMediaItem(it) },
                )
            }
        }
    }

    /**
     * Rebuilds the whole state from the controller, reading every item by index. initSelected is
     * the only field carried over from the previous state.
     */
    private fun update(c: MediaController) {
        repeatStatus.intValue = c.repeatMode
        state.value = MediaQueueUIState(
            initSelected = state.value.initSelected,
            mediaItems = (0 until c.mediaItemCount).map { c.getMediaItemAt(it) },
            currentPlayingPosition = c.currentMediaItemIndex,
            isPlaying = c.isPlaying,
        )
    }

    /** The playing item goes first, the others follow in a random order. */
    private fun shuffle(c: MediaController) {
        val current = c.currentMediaItemIndex
        // The other items are read and shuffled before any change, because removing items shifts
        // the indices.
        val others = (0 until c.mediaItemCount).filter { it != current }.shuffled().map { c.getMediaItemAt(it) }
        // Example: with five items and index 2 playing, items 0 and 1 are removed so the playing
        // item moves to index 0. Everything after it is then replaced by the shuffled former items
        // 0, 1, 3 and 4, which again gives five items.
        c.removeMediaItems(0, current)
        c.replaceMediaItems(1, c.mediaItemCount, others)
    }

    override fun onDestroy() {
        // Releases the controller assigned in onCreate, ending this screen's connection to the
        // service's session.
        controller?.release()
        super.onDestroy()
    }
}
