/*
 * Renders a playlist list with a floating add button and three bottom sheets: an options menu, a
 * rename sheet and a create sheet. Three remembered states decide which sheets are visible: a
 * selected playlist, a playlist being renamed, and a boolean for the create sheet. Every sheet
 * action either changes one of these states or forwards the playlist's songs to a caller callback.
 * The small private helpers only read or write those states, so all visibility changes go through
 * them.
 */
package app.albums

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.album.ModalInputTextBottomSheet
import app.album.PlaylistBottomSheet
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.SongListItem
import app.ui.emptyState
import cn.jzvd.demo.ui.musicList.MusicListCategory
import cn.jzvd.demo.ui.musicList.emptyIconRes
import cn.jzvd.demo.ui.musicList.emptyLabelRes
import com.bpva.video.player.free.R

@Composable
fun PlaylistScreen(
    loading: Boolean,
    playlists: List<Playlist>,
    onPlaylistClicked: (Playlist) -> Unit,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
    onRenamePlaylistConfirmed: (Playlist, String) -> Unit,
    onDeletePlaylistClicked: (Playlist) -> Unit
) {
    // A non-null value means the options sheet for that playlist is open, and dismissOptionMenu
    // sets it back to null.
    val selectedPlaylist = remember {
        mutableStateOf<Playlist?>(null)
    }
    // Serves as both the rename target and the visibility flag: the sheet shows while this is
    // non-null, and its name fills the initial text.
    val showRenamePlaylistDialog = remember {
        mutableStateOf<Playlist?>(null)
    }
    val showCreatePlaylistDialog = remember {
        mutableStateOf(false)
    }

    // emptyState is drawn in addition to the Box below, not in place of it, so the add button
    // still shows over an empty list and both paths open the same create sheet.
    if (playlists.isEmpty()) {
        emptyState(
            loading,
            MusicListCategory.PLAYLIST.emptyIconRes(),
            MusicListCategory.PLAYLIST.emptyLabelRes(),
            R.string.create_playlist,
            R.drawable.ic_playlist
        ) { showCreateDialog(showCreatePlaylistDialog) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            buildPlaylistList(playlists, onPlaylistClicked, selectedPlaylist)
        }

        // clip comes before background so the fill is circular, and the trailing padding insets
        // the icon: 48dp minus 12dp on each side leaves a 24dp glyph.
        Image(
            imageVector = Icons.Default.Add,
            contentDescription = "Add",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
                .size(48.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .clickable { onAddButtonClicked(showCreatePlaylistDialog) }
                .padding(12.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
        )
    }

    // Both reads in one composition return the same value, so the !! on the next line cannot fail
    // once this check passes.
    if (getSelectedPlaylist(selectedPlaylist) != null) {
        // The options callbacks map to: play from the first song, play next, add to queue, a
        // no-op, open rename, and delete.
        PlaylistBottomSheet(
            getSelectedPlaylist(selectedPlaylist)!!,
            true,
            false,
            { params -> playPlaylist(onPlayClicked, params) },
            { params -> playPlaylistNext(onPlayNextClicked, params) },
            { params -> addPlaylistToQueue(onAddToQueueClicked, params) },
            { params -> ignorePlaylistClick(params) },
            { params -> showRenameDialog(showRenamePlaylistDialog, params) },
            { params -> deletePlaylistClicked(onDeletePlaylistClicked, params) }
        ) {
            // Opening rename sets only the rename state and leaves selectedPlaylist as it is, so
            // only this dismiss callback clears the selection.
            dismissOptionMenu(selectedPlaylist)
        }
    }

    // Visibility comes from whether a rename target is set, so hideRenameDialog closes the sheet
    // by clearing that target.
    ModalInputTextBottomSheet(
        show = showRenamePlaylistDialog.value != null,
        onDismissRequest = { hideRenameDialog(showRenamePlaylistDialog) },
        title = stringResource(R.string.rename_playlist),
        text = showRenamePlaylistDialog.value?.name ?: "",
        hint = stringResource(R.string.input_file_name_hint),
        confirmButtonText = stringResource(R.string.confirm)
    ) { params -> confirmRename(onRenamePlaylistConfirmed, showRenamePlaylistDialog, params) }

    // No initial text is passed, unlike the rename sheet, so the create sheet does not start with
    // an existing name.
    ModalInputTextBottomSheet(
        isCreateDialogShown(showCreatePlaylistDialog),
        onDismissRequest = { hideCreateDialog(showCreatePlaylistDialog) },
        title = stringResource(R.string.create_playlist),
        hint = stringResource(R.string.input_file_name_hint),
        confirmButtonText = stringResource(R.string.confirm)
    ) { params -> onNewPlaylistConfirmed(onAddToNewPlaylist, params) }
}

private fun dismissOptionMenu(selectedPlaylist: MutableState<Playlist?>) {
    setPlaylistState(selectedPlaylist, null)
}

private fun hideRenameDialog(showRenamePlaylistDialog: MutableState<Playlist?>) {
    showRenamePlaylistDialog.value = null
}

private fun confirmRename(
    onRenamePlaylistConfirmed: (Playlist, String) -> Unit,
    showRenamePlaylistDialog: MutableState<Playlist?>,
    it: String
) {
    // The !! depends on this sheet being shown only while the rename state is non-null, and this
    // confirm path does not clear that state.
    onRenamePlaylistConfirmed(showRenamePlaylistDialog.value!!, it)
}

private fun hideCreateDialog(showCreatePlaylistDialog: MutableState<Boolean>) {
    setCreateDialogShown(showCreatePlaylistDialog, false)
}

private fun onNewPlaylistConfirmed(
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
    it: String
) {
    // A new playlist is always created with no songs. The boolean is reset only through
    // onDismissRequest, not here.
    onAddToNewPlaylist(emptyList(), it)
}

private fun isCreateDialogShown(showCreatePlaylistDialog: MutableState<Boolean>): Boolean {
    return showCreatePlaylistDialog.value
}

private fun setCreateDialogShown(showCreatePlaylistDialog: MutableState<Boolean>, it: Boolean) {
    showCreatePlaylistDialog.value = it
}

private fun showCreateDialog(showCreatePlaylistDialog: MutableState<Boolean>) {
    setCreateDialogShown(showCreatePlaylistDialog, true)
}

private fun getSelectedPlaylist(selectedPlaylist: MutableState<Playlist?>): Playlist? {
    return selectedPlaylist.value
}

/**
 * Rows are built by index over the list. Each row's first callback opens the playlist through the
 * caller, and the second stores it as the selection that opens the options sheet.
 */
private fun LazyListScope.buildPlaylistList(
    playlists: List<Playlist>,
    onPlaylistClicked: (Playlist) -> Unit,
    selectedPlaylist: MutableState<Playlist?>
) =
    items(playlists.size) { index ->
        val playlist = playlists.get(index)
        SongListItem(
            playlist.name,
            playlist.songs,
            { onPlaylistClicked(playlist) },
            { setPlaylistState(selectedPlaylist, playlist) }
        )
    }

/**
 * This does the same as showCreateDialog, which the empty-state action uses.
 */
private fun onAddButtonClicked(showCreatePlaylistDialog: MutableState<Boolean>) {
    setCreateDialogShown(showCreatePlaylistDialog, true)
}

/**
 * Starts playback at index 0, the first song of the playlist.
 */
private fun playPlaylist(onPlayClicked: (List<Song2>, Int) -> Unit, it: Playlist) {
    onPlayClicked(it.songs, 0)
}

private fun playPlaylistNext(onPlayNextClicked: (List<Song2>) -> Unit, it: Playlist) {
    onPlayNextClicked(it.songs)
}

private fun addPlaylistToQueue(onAddToQueueClicked: (List<Song2>) -> Unit, it: Playlist) {
    onAddToQueueClicked(it.songs)
}

private fun setPlaylistState(selectedPlaylist: MutableState<Playlist?>, it: Playlist?) {
    selectedPlaylist.value = it
}

/**
 * This is the fourth action of the options sheet and it does nothing.
 */
private fun ignorePlaylistClick(it: Playlist) {

}

private fun showRenameDialog(showRenamePlaylistDialog: MutableState<Playlist?>, it: Playlist) {
    showRenamePlaylistDialog.value = it
}

/**
 * Forwards the playlist unchanged and does not clear the selection, so the options sheet stays
 * until it is dismissed.
 */
private fun deletePlaylistClicked(onDeletePlaylistClicked: (Playlist) -> Unit, it: Playlist) {
    onDeletePlaylistClicked(it)
}
