/*
 * Draws the queue as a stateless list. Every value comes in as a parameter, and every user action
 * goes out through a callback that carries the row's index, so the caller owns the queue and
 * applies the changes. The top bar holds shuffle and a repeat button whose icon is picked from the
 * two repeat parameters. Each row highlights itself when its index equals currentPlayingPosition.
 */
package cn.jzvd.demo.ui.musicQueue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.ui.DraggableList
import com.bpva.video.player.free.R
import playback.RepeatMode

/**
 * The play queue: shuffle and repeat above the items; a tap plays an item, a long press drags it
 * to another place, the cross removes it. repeatStatus is the player's repeat mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicQueueScreen(
    isMusicApp: Boolean,
    isRepeatOn: Boolean,
    repeatStatus: Int,
    mediaItems: List<MediaItem>,
    currentPlayingPosition: Int,
    onShuffleClick: () -> Unit,
    onRepeatClick: () -> Unit,
    onItemClick: (Int, MediaItem) -> Unit,
    onMoveItem: (Int, Int) -> Unit,
    onRemoveItem: (Int) -> Unit,
) {
    // The content lambda's padding is applied to the list so that its first rows sit below the top
    // bar.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.music_queue)) },
            actions = {
                IconButton(onClick = onShuffleClick) { Icon(painterResource(R.drawable.ic_player_shuffle), "Shuffle") }
                val repeat = when {
                    // isRepeatOn is checked first, so OFF wins whatever repeatStatus holds.
                    // Otherwise REPEAT_MODE_ONE picks ONE, and any other mode picks ALL. Example:
                    // isRepeatOn true with repeatStatus 2 shows the ALL icon.
                    !isRepeatOn -> RepeatMode.OFF
                    repeatStatus == Player.REPEAT_MODE_ONE -> RepeatMode.ONE
                    else -> RepeatMode.ALL
                }
                IconButton(onClick = onRepeatClick) { Icon(painterResource(repeat.icon), "Repeat") }
            }
        )
    }) { padding ->
        DraggableList(
            modifier = Modifier.fillMaxSize().padding(padding),
            items = mediaItems,
            item = { modifier, index, item ->
                val current = index == currentPlayingPosition
                Row(
                    modifier.fillMaxWidth().clickable { onItemClick(index, item) }.padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text column takes all the width left beside the remove button. A null
                    // title or artist shows as empty text.
                    Column(Modifier.weight(1f).padding(vertical = 8.dp)) {
                        // Only the row whose index matches currentPlayingPosition is drawn bold in
                        // the primary colour. A position of -1 or one past the end marks no row.
                        Text(
                            item.mediaMetadata.title?.toString().orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis,
                            color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            fontWeight = if (current) FontWeight.Bold else null
                        )
                        // The artist line is drawn only when isMusicApp is true.
                        if (isMusicApp) Text(
                            item.mediaMetadata.artist?.toString().orEmpty(), maxLines = 1,
                            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    // Removal reports the row's index, not the item, so the caller must remove by
                    // position in the same list it passed in.
                    IconButton(onClick = { onRemoveItem(index) }) { Icon(Icons.Filled.Close, "Remove") }
                }
            },
            onMove = onMoveItem,
        )
    }
}
