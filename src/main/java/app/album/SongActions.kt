package app.album

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.media2.MediaFiles
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.MediaControllerStateTracker
import app.ui.PlayerAction
import app.ui.senderRequests.AddToPlaylistRequest
import app.ui.senderRequests.DeleteSongRequest
import app.ui.senderRequests.RenameSongInPlaylistsRequest
import app.ui.senderRequests.RenameSongRequest
import com.bpva.video.player.free.R

/**
 * What a music screen's song actions wait on: each value, once set, opens its sheet or starts its
 * request in [SongActions]. The screen sets the song menu from its rows, and the player command, the
 * add-to-playlist menu and requests from its view model's events.
 */
class SongActionsState {
    val playerAction = mutableStateOf<PlayerAction?>(null)
    val songMenu = mutableStateOf<Song2?>(null)
    val addToPlaylistMenu = mutableStateOf<Pair<List<Song2>, List<Playlist>>?>(null)
    val addRequest = mutableStateOf<Pair<Playlist, List<Song2>>?>(null)
    val renameInPlaylistsRequest = mutableStateOf<Triple<Song2, String, List<Playlist>>?>(null)
    val renameSong = mutableStateOf<Song2?>(null)
    val renameSongRequest = mutableStateOf<Pair<Song2, String>?>(null)
    val deleteSongRequest = mutableStateOf<Song2?>(null)
}

/**
 * A music screen's song menu (play next, add to queue, add to a playlist, share, rename, delete), the
 * add-to-playlist flow, the requests they start, and the player's state, each result handed to the
 * screen's view model through the callbacks.
 */
@Composable
fun SongActions(
    state: SongActionsState,
    showRemoveFromPlaylist: Boolean,
    onAddToPlaylistClicked: (Song2) -> Unit,
    onCreateNewPlaylistClicked: (name: String, songs: List<Song2>) -> Unit,
    onSongsAddedToPlaylist: (Playlist, List<Song2>) -> Unit,
    onSongRenamed: (Song2, newName: String) -> Unit,
    onRenameSongInPlaylistsFinished: (renamed: Boolean) -> Unit,
    onSongDeleted: (Song2) -> Unit,
    onPlayingStateChanged: (playing: Boolean, playlistId: Long) -> Unit,
    onRemoveFromPlaylistClicked: (Song2) -> Unit = {},
) = with(state) {
    val context = LocalContext.current
    songOptionsSheet(
        song = songMenu.value,
        showDelete = !showRemoveFromPlaylist,
        showRemoveFromPlaylist = showRemoveFromPlaylist,
        onPlayNextClicked = { playerAction.value = PlayerAction.PlayNext(listOf(it)) },
        onAddQueueClicked = { playerAction.value = PlayerAction.AddQueue(listOf(it)) },
        onAddPlayListClicked = onAddToPlaylistClicked,
        onShareClicked = { MediaFiles.shareAudioPaths(context, listOf(it.path)) },
        onRenameClicked = { renameSong.value = it },
        onDeleteClicked = { if (showRemoveFromPlaylist) onRemoveFromPlaylistClicked(it) else deleteSongRequest.value = it },
        onDismiss = { songMenu.value = null },
    )
    AddToPlaylistFlow(
        addToPlaylistMenu.value?.first,
        addToPlaylistMenu.value?.second ?: emptyList(),
        { songs, playlist -> addRequest.value = playlist to songs },
        { songs, name -> onCreateNewPlaylistClicked(name, songs) },
        { addToPlaylistMenu.value = null },
    )
    ModalInputTextBottomSheet(
        show = renameSong.value != null,
        onDismissRequest = { renameSong.value = null },
        title = stringResource(R.string.rename_audio),
        text = renameSong.value?.fileName() ?: "",
        hint = stringResource(R.string.input_file_name_hint),
        confirmButtonText = stringResource(R.string.confirm),
        onConfirmClicked = { renameSongRequest.value = renameSong.value!! to it },
    )
    AddToPlaylistRequest(addRequest) { success, playlist, songs -> if (success) onSongsAddedToPlaylist(playlist, songs) }
    RenameSongRequest(renameSongRequest) { song, newName, success -> if (success) onSongRenamed(song, newName) }
    RenameSongInPlaylistsRequest(renameInPlaylistsRequest, onRenameSongInPlaylistsFinished)
    DeleteSongRequest(deleteSongRequest) { song, success -> if (success) onSongDeleted(song) }
    MediaControllerStateTracker(playerAction, onPlayingStateChanged)
}
