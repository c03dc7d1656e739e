/*
 * Draws the music library. The top app bar shows either the app name or a search field, and a
 * scrollable tab row lists every MusicListCategory. Below come the selected tab's body and a
 * player bar. Local state is limited to two values: the selected tab and whether search is open.
 * Everything else arrives in MusicListUIState or leaves through the callbacks. Each tab renders a
 * different list composable fed from its matching state field and from the shared play, queue and
 * playlist callbacks.
 */
package cn.jzvd.demo.ui.musicList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.albums.AlbumsScreen
import app.albums.ArtistsScreen
import app.albums.FolderScreen
import app.albums.GenreListContent
import app.albums.PlaylistScreen
import app.albums.SongListScreen
import app.music.data.Album
import app.music.data.Artist
import app.music.data.Genre
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.SearchBar
import com.bpva.video.player.free.R
import components.PlayerBar

/**
 * The music library: a tab for each category with its own body, a search over every tab and the
 * sort menu of the tab that shows; the mini player bar below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicListScreen(
    state: MusicListUIState,
    query: String,
    onQueryChange: (String) -> Unit,
    onSortClicked: (MusicListCategory) -> Unit,
    onAlbumClicked: (Album) -> Unit,
    onArtistClicked: (Artist) -> Unit,
    onFolderClicked: (MusicFolder) -> Unit,
    onGenreClicked: (Genre) -> Unit,
    onPlaylistClicked: (Playlist) -> Unit,
    onPlayClicked: (List<Song2>, Int) -> Unit,
    onPlayNextClicked: (List<Song2>) -> Unit,
    onAddToQueueClicked: (List<Song2>) -> Unit,
    onAddToPlaylist: (List<Song2>, Playlist) -> Unit,
    onAddToNewPlaylist: (List<Song2>, String) -> Unit,
    onShareClicked: (List<Song2>) -> Unit,
    onRenameSongConfirmed: (Song2, String) -> Unit,
    onDeleteSongClicked: (Song2) -> Unit,
    onRenamePlaylistConfirmed: (Playlist, String) -> Unit,
    onDeletePlaylistClicked: (Playlist) -> Unit,
    onBackPressed: () -> Unit,
    onPlayerBarClicked: () -> Unit,
) {
    // Starts on SONGS and is remembered but not saved, so it returns to SONGS when the activity is
    // recreated. The view model is not told of tab changes; the sort button passes the tab
    // explicitly.
    var selected by remember { mutableStateOf(MusicListCategory.SONGS) }
    // Switches the title between the app name and the search field, and hides the search button
    // while the field is open.
    var searching by remember { mutableStateOf(false) }
    Scaffold(topBar = {
        Column {
            // Closing search also sends an empty query, so the filter is cleared along with the
            // field.
            TopAppBar(
                title = {
                    if (searching) SearchBar(query, onQueryChange) { searching = false; onQueryChange("") }
                    else Text(stringResource(R.string.app_name))
                },
                navigationIcon = { IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = {
                    if (!searching) IconButton(onClick = { searching = true }) { Icon(Icons.Filled.Search, "Search") }
                    if (selected.sortTypes.isNotEmpty()) IconButton(onClick = { onSortClicked(selected) }) {
                        // The sort button appears only for tabs with sort types. PLAYLIST and
                        // RECENT have empty lists, so they never show it.
                        Icon(painterResource(R.drawable.ic_sort_order), "Sort")
                    }
                }
            )
            // selectedTabIndex uses the ordinal. This matches the tab positions because entries
            // iterates in declaration order too, so reordering the enum reorders tabs and indices
            // together. Labels are the raw enum names, such as "ARTIST".
            ScrollableTabRow(selectedTabIndex = selected.ordinal) {
                MusicListCategory.entries.forEach { tab ->
                    Tab(selected = tab == selected, onClick = { selected = tab }, text = { Text(tab.name) })
                }
            }
        }
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // weight(1f) gives the body whatever height remains after the player bar, keeping the
            // bar pinned at the bottom.
            Box(Modifier.weight(1f)) {
                // Shared by SONGS and RECENT, which differ only in the list and tab passed in.
                val songsOf: @Composable (List<Song2>, MusicListCategory) -> Unit = { songs, tab ->
                    SongListScreen(true, tab, songs, state.playlists, onPlayClicked, onPlayNextClicked, onAddToQueueClicked,
                        onAddToPlaylist, onAddToNewPlaylist, onShareClicked, onRenameSongConfirmed, onDeleteSongClicked)
                }
                when (selected) {
                    MusicListCategory.SONGS -> songsOf(state.songs, selected)
                    MusicListCategory.RECENT -> songsOf(state.recent, selected)
                    // Albums and artists get a flag that is true only when loading is over and the
                    // list is empty. FOLDERS, GENRES and PLAYLIST instead receive isLoading
                    // itself.
                    MusicListCategory.ALBUMS -> AlbumsScreen(!state.isLoading && state.albums.isEmpty(), state.albums, state.playlists,
                        onAlbumClicked, onPlayClicked, onPlayNextClicked, onAddToQueueClicked, onAddToPlaylist, onAddToNewPlaylist)
                    MusicListCategory.ARTIST -> ArtistsScreen(!state.isLoading && state.artists.isEmpty(), state.artists, state.playlists,
                        onArtistClicked, onPlayClicked, onPlayNextClicked, onAddToQueueClicked, onAddToPlaylist, onAddToNewPlaylist)
                    MusicListCategory.FOLDERS -> FolderScreen(state.isLoading, state.folders, state.playlists,
                        onFolderClicked, onPlayClicked, onPlayNextClicked, onAddToQueueClicked, onAddToPlaylist, onAddToNewPlaylist)
                    MusicListCategory.GENRES -> GenreListContent(state.isLoading, state.genres, state.playlists,
                        onGenreClicked, onPlayClicked, onPlayNextClicked, onAddToQueueClicked, onAddToPlaylist, onAddToNewPlaylist)
                    // The playlists tab gets no callback for adding to an existing playlist, but
                    // it does get rename and delete.
                    MusicListCategory.PLAYLIST -> PlaylistScreen(state.isLoading, state.playlists, onPlaylistClicked, onPlayClicked,
                        onPlayNextClicked, onAddToQueueClicked, onAddToNewPlaylist, onRenamePlaylistConfirmed, onDeletePlaylistClicked)
                }
            }
            // Composed below the weighted body, so it stays visible on every tab.
            PlayerBar(Modifier, onClick = onPlayerBarClicked)
        }
    }
}
