/*
 * Shows albums in an adaptive grid, or an empty-state view when there are none, and forwards album
 * actions to callbacks supplied by the caller. Two remembered values drive the menus. Tapping an
 * album's menu stores that album, which opens its options sheet. Choosing add-to-playlist there
 * stores the songs the sheet hands back, which the playlist flow receives. Dismissing either one
 * resets its value to null, which closes it.
 */
package app.albums

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.album.AddToPlaylistFlow
import app.album.AlbumOptionsSheet
import cn.jzvd.demo.ui.musicList.MusicListCategory
import cn.jzvd.demo.ui.musicList.emptyIconRes
import cn.jzvd.demo.ui.musicList.emptyLabelRes
import app.music.data.Album
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.AlbumItem
import app.ui.emptyState

@Composable
fun AlbumsScreen(
    showEmpty: Boolean,
    albums: List<Album>,
    playlists: List<Playlist>,
    onAlbumClicked: (Album) -> Unit,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToPlaylist: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
) {
    // Null means no options sheet is open; an item's menu tap sets it, and the sheet's dismiss
    // clears it.
    var albumMenuTarget by remember { mutableStateOf<Album?>(null) }
    // Null while no add-to-playlist choice is pending; remember keeps it across recompositions.
    var addToPlaylistSongs by remember { mutableStateOf<List<Song2>?>(null) }

    if (albums.isEmpty()) {
        // The showEmpty flag is passed through unchanged as isEmptySearch.
        emptyState(
            isEmptySearch = showEmpty,
            imageRes = MusicListCategory.ALBUMS.emptyIconRes(),
            descriptionRes = MusicListCategory.ALBUMS.emptyLabelRes(),
        )
    } else {
        // Adaptive fits as many columns of at least 156dp as the width allows; for example, 360dp
        // minus 32dp of padding leaves 328dp, exactly two columns plus one 16dp gap.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(156.dp),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        ) {
            items(albums) { album ->
                AlbumItem(
                    modifier = Modifier,
                    album = album,
                    onClicked = { onAlbumClicked(album) },
                    onMenuClicked = { albumMenuTarget = album },
                )
            }
        }
    }

    // Play always starts at index 0, and shuffle is a no-op on this screen.
    albumMenuTarget?.let { album ->
        AlbumOptionsSheet(
            album = album,
            true,
            false,
            onPlayClicked = { onPlayClicked(it.songs, 0) },
            onPlayNextClicked = { onPlayNextClicked(it.songs) },
            onAddQueueClicked = { onAddToQueueClicked(it.songs) },
            onShuffleClicked = {},
            onAddPlayListClicked = { addToPlaylistSongs = it.songs },
            onDismiss = { albumMenuTarget = null },
        )
    }

    // Always composed; the flow itself handles a null song list.
    AddToPlaylistFlow(
        songs = addToPlaylistSongs,
        playlists = playlists,
        onAddPlayListConfirmed = onAddToPlaylist,
        onAddToNewPlayListConfirmed = onAddToNewPlaylist,
        onDismiss = { addToPlaylistSongs = null },
    )
}
