/*
 * Shows a modal bottom sheet for adding a list of songs to an existing playlist or to a new one.
 * showAddToPlaylistSheet owns the sheet state and a coroutine scope and wraps every caller
 * callback in sheetState.closeBottomSheet together with onDismiss. addToPlaylistContent draws a
 * header with the song count and a close button, then one row per playlist and a final
 * new-playlist row. Each row click hands the full song list back through those wrapped callbacks.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media2.closeBottomSheet
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.addNewPlaylistItem
import app.ui.switchMenuItem
import com.bpva.video.player.free.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAddToPlaylistSheet(
    songs: List<Song2>?,
    playlists: List<Playlist>,
    onAddPlayListClicked: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlayListClicked: (List<Song2>) -> Unit,
    onDismiss: () -> Unit,
) {
    // A null list composes nothing, so no sheet appears. An empty list still opens the sheet, with
    // a count of zero in the header.
    if (songs == null) return
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        content = {
            addToPlaylistContent(
                songs = songs,
                playlists = playlists,
                onAddPlaylistClicked = { songs, playlist ->
                        sheetState.closeBottomSheet(scope, onDismiss) {
                            // This songs is the lambda parameter passed up from the content, which
                            // shadows the outer list of the same name.
                            onAddPlayListClicked(songs, playlist)
                        }
                },
                onAddToNewPlayListClicked = {
                    sheetState.closeBottomSheet(scope, onDismiss) {
                        onAddToNewPlayListClicked(songs)
                    }
                },
                onCloseClicked = { sheetState.closeBottomSheet(scope, onDismiss) {} },
            )
        },
    )
}

@Composable
fun addToPlaylistContent(
    songs: List<Song2>,
    playlists: List<Playlist>,
    onAddPlaylistClicked: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlayListClicked: (List<Song2>) -> Unit,
    onCloseClicked: () -> Unit,
) {
    val selectedPlaylist = remember { mutableStateOf<Playlist?>(null) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 12.dp, top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clip comes before the background, so the surfaceVariant fill is a circle.
            // ContentScale.Inside keeps the icon from being scaled up beyond its own size.
            Image(
                imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
                contentDescription = null,
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .size(40.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // songs.size is passed twice: once to choose the plural form and once as its format
            // argument. For 3 songs, the plural entry for 3 is formatted with 3, and the result
            // fills format_add_to_playlist.
            Text(
                text =
                    stringResource(
                        R.string.format_add_to_playlist,
                        pluralStringResource(R.plurals.format_songs, songs.size, songs.size),
                    ),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // The weight takes up the row's leftover width, which pushes the close icon to the
            // trailing edge.
            Spacer(modifier = Modifier.width(12.dp).weight(1f))
            // The modifier order matters here. The 40dp size, clip and clickable give a circular
            // 40dp touch target and ripple. The later 4dp padding and background draw the
            // outline-colored circle at 32dp inside it.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier =
                    Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable {
                            onCloseClicked()
                        }
                        .padding(4.dp)
                        .background(MaterialTheme.colorScheme.outline, CircleShape),
                contentScale = ContentScale.Inside,
            )
        }

        // Divider
        Spacer(
            modifier =
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.outline),
        )

        // Playlist List
        LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
            items(playlists.size) { index ->
                val playlist = playlists[index]
                // The selection check compares ids rather than instances, so a rebuilt Playlist
                // object with the same id still matches.
                val isSelected = selectedPlaylist.value?.id == playlist.id
                // A click adds the songs to this playlist at once, with no extra confirmation
                // step.
                switchMenuItem(
                    text = playlist.name,
                    checked = isSelected,
                    onClick = {
                        onAddPlaylistClicked(songs, playlist)
                    },
                )
            }
            // This row comes after all playlist rows and is shown even when the playlists list is
            // empty.
            item {
                addNewPlaylistItem(onClick = { onAddToNewPlayListClicked(songs) })
            }
        }
    }
}
