/*
 * Hosts the music library screen and connects it to MusicListViewModel and to the request
 * composables that confirm changes to songs and playlists. Screen callbacks do one of three
 * things: start a details activity through its createIntent, call the view model directly, or set
 * one of the remembered request states. The request composables at the end act on those states and
 * report results back to the view model. One-off view model events arrive through
 * SingleEventEffect and set the same states. Because of this, adding to a playlist can start from
 * the screen or from the view model. Player actions go through MediaControllerStateTracker.
 */
package cn.jzvd.demo.ui.musicList

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.album.MusicSortOrderBottomSheet
import app.media2.MediaFiles
import app.media2.SingleEventEffect
import app.music.data.Playlist
import app.music.data.SortMenuData
import app.music.data.Song2
import app.ui.MediaControllerStateTracker
import app.ui.PlayerAction
import app.ui.senderRequests.AddToPlaylistRequest
import app.ui.senderRequests.DeletePlaylistRequest
import app.ui.senderRequests.DeleteSongRequest
import app.ui.senderRequests.RenamePlaylistRequest
import app.ui.senderRequests.RenameSongInPlaylistsRequest
import app.ui.senderRequests.RenameSongRequest
import cn.jzvd.demo.ui.albumDetails.AlbumDetailsActivity
import cn.jzvd.demo.ui.artistDetails.ArtistDetailsActivity
import cn.jzvd.demo.ui.genreDetails.GenreDetailsActivity
import cn.jzvd.demo.ui.musicFolderDetails.MusicFolderDetailsActivity
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.playlist.PlaylistActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** The host of the music library tabs, as the home's "Music" opens it. */
@AndroidEntryPoint(ComponentActivity::class)
class MusicListActivity : Hilt_MusicListActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes. The remembered holders below
     * do not: they use remember, not rememberSaveable, and start empty again after recreation.
     */
    private val viewModel: MusicListViewModel by viewModels()

    /**
     * All the state the UI needs is held either by the view model or by the composition built
     * here; the activity keeps no fields of its own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Each new UI state from the view model recomposes the screen.
                val state by viewModel.uiState.collectAsState()
                // Kept here so the search field shows exactly what was typed; every change is also
                // sent to the view model.
                val query = remember { mutableStateOf("") }
                // The sort sheet for the tab the view model names; null while no sheet has been
                // asked for.
                val sortMenu = remember { mutableStateOf<SortMenuData?>(null) }
                // Each of these holders is handed to one composable below; null means nothing has
                // been set.
                val playerAction = remember { mutableStateOf<PlayerAction?>(null) }
                val addRequest = remember { mutableStateOf<Pair<Playlist, List<Song2>>?>(null) }
                val renameSongRequest = remember { mutableStateOf<Pair<Song2, String>?>(null) }
                val renameInPlaylistsRequest = remember { mutableStateOf<Triple<Song2, String, List<Playlist>>?>(null) }
                val deleteSongRequest = remember { mutableStateOf<Song2?>(null) }
                val renamePlaylistRequest = remember { mutableStateOf<Pair<Playlist, String>?>(null) }
                val deletePlaylistRequest = remember { mutableStateOf<Playlist?>(null) }

                // Maps each view model event onto a holder. A RequestModifyAccess fills
                // addRequest, the same holder the screen's add-to-playlist fills, so both paths
                // end in AddToPlaylistRequest.
                SingleEventEffect(viewModel.events) { event ->
                    when (event) {
                        is MusicListEvent.ShowSortMenu -> sortMenu.value = event.sortMenuData
                        is MusicListEvent.AskRenameSongInPlaylist ->
                            renameInPlaylistsRequest.value = Triple(event.song, event.newName, event.playlists)
                        is MusicListEvent.RequestModifyAccess -> addRequest.value = event.playlist to event.songs
                        is MusicListEvent.UpdateQueueIfCurrentPlaylist ->
                            playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.playlistId)
                    }
                }
                // The sort button reports the current tab to selectTab. The sort sheet itself
                // appears only once a ShowSortMenu event sets sortMenu.
                MusicListScreen(
                    state = state,
                    query = query.value,
                    onQueryChange = { query.value = it; viewModel.setSearchQuery(it) },
                    onSortClicked = { viewModel.selectTab(it) },
                    onAlbumClicked = { startActivity(AlbumDetailsActivity.createIntent(this, it.albumId)) },
                    onArtistClicked = { startActivity(ArtistDetailsActivity.createIntent(this, it.artistId)) },
                    onFolderClicked = { startActivity(MusicFolderDetailsActivity.createIntent(this, it.id)) },
                    onGenreClicked = { startActivity(GenreDetailsActivity.createIntent(this, it.id)) },
                    onPlaylistClicked = { startActivity(PlaylistActivity.createIntent(this, it.id)) },
                    onPlayClicked = { songs, position -> startActivity(MusicPlayerActivity.createIntent(this, songs, position)) },
                    onPlayNextClicked = { playerAction.value = PlayerAction.PlayNext(it) },
                    onAddToQueueClicked = { playerAction.value = PlayerAction.AddQueue(it) },
                    onAddToPlaylist = { songs, playlist -> addRequest.value = playlist to songs },
                    onAddToNewPlaylist = { songs, name -> viewModel.onCreateNewPlaylistClicked(name, songs) },
                    onShareClicked = { songs -> MediaFiles.shareAudioPaths(this, songs.map { it.path }) },
                    onRenameSongConfirmed = { song, name -> renameSongRequest.value = song to name },
                    onDeleteSongClicked = { deleteSongRequest.value = it },
                    onRenamePlaylistConfirmed = { playlist, name -> renamePlaylistRequest.value = playlist to name },
                    onDeletePlaylistClicked = { deletePlaylistRequest.value = it },
                    onBackPressed = { finish() },
                    onPlayerBarClicked = { startActivity(Intent(this, MusicPlayerActivity::class.java)) },
                )
                // The sheet is driven by sortMenu, and its dismiss lambda sets it back to null. A
                // chosen type and order go to onSortOrderChanged together with the tab.
                MusicSortOrderBottomSheet(sortMenu.value, { tab, type, order -> viewModel.onSortOrderChanged(tab, type, order) }) {
                    sortMenu.value = null
                }
                // Only a successful request reaches the view model; on failure the playlist is
                // left as it was.
                AddToPlaylistRequest(addRequest) { success, playlist, songs ->
                    if (success) viewModel.onSongsAddedToPlaylist(playlist, songs)
                }
                // Song rename and delete report back only when successful. The rename-in-playlists
                // request always passes its boolean result through.
                RenameSongRequest(renameSongRequest) { song, newName, success -> if (success) viewModel.onSongRenamed(song, newName) }
                RenameSongInPlaylistsRequest(renameInPlaylistsRequest) { viewModel.onRenameSongInPlaylistsFinished(it) }
                DeleteSongRequest(deleteSongRequest) { song, success -> if (success) viewModel.onSongDeleted(song) }
                // Playlist rename reports only a true result. Delete treats a non-null playlist in
                // the callback as success and ignores the second argument.
                RenamePlaylistRequest(renamePlaylistRequest) { if (it) viewModel.onPlaylistRenamed() }
                DeletePlaylistRequest(deletePlaylistRequest) { playlist, _ -> if (playlist != null) viewModel.onPlaylistDeleted() }
                // Carries out play-next, add-to-queue and queue updates set in playerAction; the
                // result is ignored here.
                MediaControllerStateTracker(playerAction) { _, _ -> }
            }
        }
    }
}
