/*
 * Shows a scrollable list of genres, or an empty-state view when the list is empty, and passes
 * user actions to the caller's callbacks. Two remembered values drive the dialogs: the genre whose
 * options sheet is open, and the songs waiting to be added to a playlist. A row's menu tap sets
 * the first. The sheet's add-to-playlist action copies that genre's songs into the second.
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
import app.album.GenreBottomSheet
import app.music.data.Genre
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.GenreItem
import app.ui.emptyState
import cn.jzvd.demo.ui.musicList.MusicListCategory
import cn.jzvd.demo.ui.musicList.emptyIconRes
import cn.jzvd.demo.ui.musicList.emptyLabelRes

@Composable
fun GenreListContent(
    loading: Boolean,
    genres: List<Genre>,
    playlists: List<Playlist>,
    onGenreClicked: (Genre) -> Unit,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToPlaylist: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
) {
    // When non-null, the options sheet is shown for this genre. The sheet's dismiss callback
    // resets it to null.
    var showOptionMenu by remember { mutableStateOf<Genre?>(null) }
    var showAddToPlaylistDialog by remember { mutableStateOf<List<Song2>?>(null) }

    when {
        // An empty list takes this branch even while loading is true. The loading flag goes to
        // emptyState together with the genre category's icon and label.
        genres.isEmpty() -> {
            val category = MusicListCategory.GENRES
            emptyState(loading, category.emptyIconRes(), category.emptyLabelRes())
        }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // The index is ignored, because each row only needs its genre.
            itemsIndexed(genres) { _, genre ->
                GenreItem(
                    genre = genre,
                    onClick = { onGenreClicked(genre) },
                    onMenuClicked = { showOptionMenu = genre },
                )
            }
        }
    }

    // The Play action always starts at index 0. Shuffle is hidden (showShuffle is false), and its
    // callback does nothing.
    showOptionMenu?.let { genre ->
        GenreBottomSheet(
            genre = genre,
            showPlay = true,
            showShuffle = false,
            onPlayClicked = { onPlayClicked(it.songs, 0) },
            onPlayNextClicked = { onPlayNextClicked(it.songs) },
            onAddQueueClicked = { onAddToQueueClicked(it.songs) },
            onShuffleClicked = {},
            onAddPlayListClicked = { showAddToPlaylistDialog = it.songs },
            onDismiss = { showOptionMenu = null },
        )
    }

    // Called on every recomposition. songs stays null until the sheet's add-to-playlist action
    // sets it, and dismissal sets it back to null.
    AddToPlaylistFlow(
        songs = showAddToPlaylistDialog,
        playlists = playlists,
        onAddPlayListConfirmed = onAddToPlaylist,
        onAddToNewPlayListConfirmed = onAddToNewPlaylist,
        onDismiss = { showAddToPlaylistDialog = null },
    )
}
