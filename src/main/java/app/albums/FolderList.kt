/*
 * Shows the music folders as a scrolling list, or an empty-state placeholder when there are none.
 * Tapping a row hands the folder to the caller. Tapping its menu opens an options sheet whose
 * actions pass that folder's songs to the caller's playback and playlist callbacks. Two remembered
 * values drive the dialogs: the folder whose menu is open, and the songs waiting to be added to a
 * playlist.
 */
package app.albums

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.album.AddToPlaylistFlow
import app.album.ShowFolderOptions
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.FolderItem
import app.ui.emptyState
import cn.jzvd.demo.ui.musicList.MusicListCategory
import cn.jzvd.demo.ui.musicList.emptyIconRes
import cn.jzvd.demo.ui.musicList.emptyLabelRes

@Composable
fun FolderScreen(
    isLoading: Boolean,
    folders: List<MusicFolder>,
    playlists: List<Playlist>,
    onFolderClicked: (MusicFolder) -> Unit,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToPlaylist: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
) {
    // Null means no options menu is open; the row menu sets it and dismissing the menu clears it.
    var showOptionMenu by remember { mutableStateOf<MusicFolder?>(null) }
    // Holds the songs picked for adding to a playlist, or null when nothing is pending.
    var showAddToPlaylistDialog by remember { mutableStateOf<List<Song2>?>(null) }

    // While the list is empty, the loading flag is passed to emptyState as isEmptySearch.
    if (folders.isEmpty()) {
        emptyState(
            isEmptySearch = isLoading,
            imageRes = MusicListCategory.FOLDERS.emptyIconRes(),
            descriptionRes = MusicListCategory.FOLDERS.emptyLabelRes()
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            itemsIndexed(folders) { _, folder ->
                FolderItem(
                    folder = folder,
                    onClick = { onFolderClicked(folder) },
                    onMenuClicked = { showOptionMenu = folder }
                )
            }
        }
    }

    // Play starts at index 0 of the folder's songs. Shuffle is turned off and its handler does
    // nothing.
    showOptionMenu?.let {
        ShowFolderOptions(
            folder = it,
            canPlay = true,
            canShuffle = false,
            onPlayClicked = { folder -> onPlayClicked(folder.songs, 0) },
            onPlayNextClicked = { folder -> onPlayNextClicked(folder.songs) },
            onAddQueueClicked = { folder -> onAddToQueueClicked(folder.songs) },
            onShuffleClicked = { _ -> },
            onAddPlayListClicked = { folder -> showAddToPlaylistDialog = folder.songs },
            onDismiss = { showOptionMenu = null }
        )
    }

    // This is called on every composition and receives null when no songs are pending; its dismiss
    // callback resets the pending list to null.
    AddToPlaylistFlow(
        songs = showAddToPlaylistDialog,
        playlists = playlists,
        onAddPlayListConfirmed = onAddToPlaylist,
        onAddToNewPlayListConfirmed = onAddToNewPlaylist,
        onDismiss = { showAddToPlaylistDialog = null }
    )
}
