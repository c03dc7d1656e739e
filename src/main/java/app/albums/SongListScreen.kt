/*
 * Shows a list of songs, or an empty-state view when the list is empty, and layers three overlays
 * on top, each driven by its own nullable state value. Tapping a row starts playback from that
 * row. The row menu stores its song in showOptionMenu, which opens an options sheet. That sheet's
 * actions either call a parent callback with the song wrapped in a one-element list, or set the
 * rename or add-to-playlist state so that the matching sheet opens.
 */
package app.albums

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.album.AddToPlaylistFlow
import app.album.ModalInputTextBottomSheet
import app.album.songOptionsSheet
import cn.jzvd.demo.ui.musicList.MusicListCategory
import cn.jzvd.demo.ui.musicList.emptyIconRes
import cn.jzvd.demo.ui.musicList.emptyLabelRes
import app.music.data.MediaItemFactory
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.SongItem
import app.ui.emptyState
import com.bpva.video.player.free.R

/**
 * onPlayClicked receives the whole list plus an index so playback can start at that position; the
 * other list callbacks get a single-song list when fired from the options sheet.
 */
@Composable
fun SongListScreen(
    isActive: Boolean,
    tab: MusicListCategory,
    songs: List<Song2>,
    playlists: List<Playlist>,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToPlaylist: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
    onShareClicked: (List<Song2>) -> Unit,
    onRenameSongConfirmed: (Song2, String) -> Unit,
    onDeleteSongClicked: (Song2) -> Unit,
) {
    // UI state: option menu target + rename dialog + add-to-playlist dialog
    var showOptionMenu by remember { mutableStateOf<Song2?>(null) }
    // A non-null value opens the rename sheet, prefilled with MediaItemFactory.nameOf of that
    // song; confirm reads the same song back, so it must still be set when confirm runs.
    var showRenameDialog by remember { mutableStateOf<Song2?>(null) }
    // Holds the songs waiting to be added to a playlist; the value, including null, is handed to
    // AddToPlaylistFlow unchanged.
    var showAddToPlaylistDialog by remember { mutableStateOf<List<Song2>?>(null) }

    // Empty state
    if (songs.isEmpty()) {
        // isActive is passed as isEmptySearch, while the icon and text come from the current tab.
        emptyState(
            isEmptySearch = isActive,
            imageRes = tab.emptyIconRes(),
            descriptionRes = tab.emptyLabelRes()
        )
    } else {
        LazyColumn(
            Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // idx is the position in songs, so tapping the third row calls onPlayClicked(songs,
            // 2); remember(m) builds a new menu lambda only when the row's song changes.
            itemsIndexed(songs) { idx, m ->
                SongItem(
                    filePath = m.path,
                    fileName = m.title,
                    artist = m.artist,
                    duration = m.duration,
                    onClick = { onPlayClicked(songs, idx) },
                    onMenuClicked = remember(m) { { showOptionMenu = m } }
                )
            }
        }
    }

    // Bottom sheet options for a song
    showOptionMenu?.let { m ->
        songOptionsSheet(
            song = m,
            showDelete = true,
            showRemoveFromPlaylist = false,
            onPlayNextClicked = remember(onPlayNextClicked) { { song: Song2 -> onPlayNextClicked(listOf(song)) } },
            onAddQueueClicked = remember(onAddToQueueClicked) { { song: Song2 -> onAddToQueueClicked(listOf(song)) } },
            onAddPlayListClicked = remember { { song: Song2 -> showAddToPlaylistDialog = listOf(song) } },
            onShareClicked = remember(onShareClicked) { { song: Song2 -> onShareClicked(listOf(song)) } },
            onRenameClicked = remember { { song: Song2 -> showRenameDialog = song } },
            onDeleteClicked = remember(onDeleteSongClicked) { { song: Song2 -> onDeleteSongClicked(song) } },
            onDismiss = remember { { showOptionMenu = null } }
        )
    }

    // Rename dialog
    ModalInputTextBottomSheet(
        show = showRenameDialog != null,
        onDismissRequest = { showRenameDialog = null },
        title = stringResource(R.string.rename_audio),
        text = showRenameDialog?.let { MediaItemFactory.nameOf(it) } ?: "",
        hint = stringResource(R.string.input_file_name_hint),
        confirmButtonText = stringResource(R.string.confirm),
        onConfirmClicked = { newName ->
            onRenameSongConfirmed(showRenameDialog!!, newName)
        }
    )

    // Add-to-playlist dialog
    val songsToAdd = showAddToPlaylistDialog
    // Dismissing clears the pending songs, and the next composition passes null to the flow.
    AddToPlaylistFlow(
        songs = songsToAdd,
        playlists = playlists,
        onAddPlayListConfirmed = onAddToPlaylist,
        onAddToNewPlayListConfirmed = onAddToNewPlaylist,
        onDismiss = { showAddToPlaylistDialog = null }
    )
}
