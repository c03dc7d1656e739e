/*
 * Shows the artists as a lazy list, or an empty state when there are none, and drives two overlays
 * from local state. Tapping a row's menu stores that artist, which opens its options sheet. The
 * sheet's play, play-next and queue actions pass the songs from its callback argument to the
 * caller's callbacks. Its add-to-playlist action stores those songs, which feeds the playlist
 * flow.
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
import app.album.ArtistOptionsSheet
import app.music.data.Artist
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.ArtistRow
import app.ui.emptyState
import cn.jzvd.demo.ui.musicList.MusicListCategory
import cn.jzvd.demo.ui.musicList.emptyIconRes
import cn.jzvd.demo.ui.musicList.emptyLabelRes

/**
 * Artists tab content.
 *
 * Renders artists in a lazy list. Tapping an artist calls [onArtistClicked],
 * while the overflow action opens the artist options sheet.
 */
@Composable
fun ArtistsScreen(
    fillScreen: Boolean,
    artists: List<Artist>,
    playlists: List<Playlist>,
    onArtistClicked: (Artist) -> Unit,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToPlaylist: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
) {
    // Null means no options sheet is shown. Holding an artist shows the sheet for that artist
    // until onDismiss clears it.
    var showOptionMenu by remember { mutableStateOf<Artist?>(null) }
    // Null means no songs are waiting for the playlist flow. A non-null list is handed to
    // AddToPlaylistFlow as its songs.
    var showAddToPlaylistDialog by remember { mutableStateOf<List<Song2>?>(null) }

    // fillScreen is passed on as isEmptySearch, so the caller decides which kind of empty state
    // appears.
    if (artists.isEmpty()) {
        emptyState(
            isEmptySearch = fillScreen,
            imageRes = MusicListCategory.ARTIST.emptyIconRes(),
            descriptionRes = MusicListCategory.ARTIST.emptyLabelRes(),
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // The index is ignored. Each row only forwards taps or records its artist for the
            // menu.
            itemsIndexed(artists) { _, artist ->
                ArtistRow(
                    artist = artist,
                    onClick = { onArtistClicked(artist) },
                    onMenuClicked = { showOptionMenu = artist },
                )
            }
        }
    }

    // This sits outside the if/else, so a selected artist's sheet stays composed even if the list
    // becomes empty.
    showOptionMenu?.let { artist ->
        ArtistOptionsSheet(
            artist = artist,
            true,
            false,
            onPlayClicked = {
                onPlayClicked(it.songs, 0)
            },
            onPlayNextClicked = {
                onPlayNextClicked(it.songs)
            },
            onAddQueueClicked = {
                onAddToQueueClicked(it.songs)
            },
            onShuffleClicked = {},
            onAddPlayListClicked = {
                showAddToPlaylistDialog = it.songs
            },
            onDismiss = { showOptionMenu = null },
        )
    }

    // Composed on every pass, receiving null when nothing is pending. Confirm callbacks go
    // straight to the caller, and onDismiss clears the pending songs.
    AddToPlaylistFlow(
        songs = showAddToPlaylistDialog,
        playlists = playlists,
        onAddPlayListConfirmed = onAddToPlaylist,
        onAddToNewPlayListConfirmed = onAddToNewPlaylist,
        onDismiss = { showAddToPlaylistDialog = null },
    )
}
