package app.album

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.music.data.Playlist
import app.music.data.Song2
import com.bpva.video.player.free.R

/**
 * Flow that handles adding songs to a playlist, offering selection or creation.
 */
@Composable
fun AddToPlaylistFlow(
    songs: List<Song2>?,
    playlists: List<Playlist>,
    onAddPlayListConfirmed: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlayListConfirmed: (List<Song2>, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts false, so the selection sheet first appears one frame after composition, when the
    // effect below sets it.
    var isDialogOpen by remember { mutableStateOf(false) }
    // A non-null value both shows the name sheet and holds the songs that the confirm callback
    // passes on, captured when create was tapped.
    var openCreateNewPlaylistMenu by remember { mutableStateOf<List<Song2>?>(null) }

    // Sheet to select a playlist
    if (isDialogOpen) {
        showAddToPlaylistSheet(
            songs = songs,
            playlists = playlists,
            onAddPlayListClicked = { songs, playlist ->
                onAddPlayListConfirmed(songs, playlist)
                onDismiss()
            },
            onAddToNewPlayListClicked = {
                openCreateNewPlaylistMenu = songs
            },
            onDismiss = {
                onDismiss() // Also propagate dismiss if user backs out of selection
            }
        )
    }

    // Sheet to input name for new playlist, shown once songs were picked for a new playlist
    ModalInputTextBottomSheet(
        show = openCreateNewPlaylistMenu != null,
        onDismissRequest = {
            openCreateNewPlaylistMenu = null
            onDismiss()
        },
        title = stringResource(R.string.create_playlist),
        hint = stringResource(R.string.input_file_name_hint),
        confirmButtonText = stringResource(R.string.confirm),
        onConfirmClicked = {
            onAddToNewPlayListConfirmed(openCreateNewPlaylistMenu!!, it)
            openCreateNewPlaylistMenu = null
            onDismiss()
        }
    )

    // The selection sheet is open exactly while songs are provided
    LaunchedEffect(songs) {
        // Keyed on songs: a new list reopens the sheet, and null closes it.
        isDialogOpen = songs != null
    }
}
