package app.album

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media2.closeBottomSheet
import app.music.data.Playlist
import app.ui.menuItem
import com.bpva.video.player.free.R

/**
 * Options of one playlist on the Playlists tab. Like the other option sheets, each action hides the
 * sheet first and then gets the playlist.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistBottomSheet(
    playlist: Playlist,
    showPlay: Boolean,
    showShuffle: Boolean,
    onPlayClicked: (Playlist) -> Unit,
    onPlayNextClicked: (Playlist) -> Unit,
    onAddQueueClicked: (Playlist) -> Unit,
    onShuffleClicked: (Playlist) -> Unit,
    onRenameClicked: (Playlist) -> Unit,
    onDeleteClicked: (Playlist) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    fun close(action: (Playlist) -> Unit) = sheetState.closeBottomSheet(scope, onDismiss) { action(playlist) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = MaterialTheme.colorScheme.surface) {
        Text(playlist.name, Modifier.padding(16.dp), MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        if (showPlay) menuItem(stringResource(R.string.play), Icons.Outlined.PlayArrow) { close(onPlayClicked) }
        menuItem(stringResource(R.string.play_next), Icons.AutoMirrored.Default.PlaylistPlay) { close(onPlayNextClicked) }
        menuItem(stringResource(R.string.add_to_queue), painter = painterResource(R.drawable.ic_player_playlist)) { close(onAddQueueClicked) }
        if (showShuffle) {
            menuItem(stringResource(R.string.shuffle), painter = painterResource(R.drawable.ic_player_shuffle_enabled)) { close(onShuffleClicked) }
        }
        menuItem(stringResource(R.string.rename), Icons.Filled.Edit) { close(onRenameClicked) }
        menuItem(stringResource(R.string.delete), painter = painterResource(R.drawable.ic_delete), color = MaterialTheme.colorScheme.error) {
            close(onDeleteClicked)
        }
    }
}
