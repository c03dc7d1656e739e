/*
 * Shows one playlist, found by its id, and runs every change to it through a view model and a set
 * of remembered states. The view model emits PlaylistAction events. The handler turns each event
 * into a navigation, a player action on SongActionsState, or a value stored in one of the states.
 * Each state drives a sheet or request composable that is active while the state is non-null. When
 * a sheet or request finishes, its callback goes back to the view model.
 */
package cn.jzvd.demo.ui.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.album.ModalInputTextBottomSheet
import app.album.PlaylistBottomSheet
import app.album.SongActions
import app.album.SongActionsState
import app.album.SongPickerSheet
import app.media2.PremiumSetup
import app.media2.SingleEventEffect
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.PlayerAction
import app.ui.senderRequests.DeletePlaylistRequest
import app.ui.senderRequests.RemoveFromPlaylistRequest
import app.ui.senderRequests.RenamePlaylistRequest
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import com.bpva.video.player.free.R
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** One playlist: its songs, playing it, adding and removing songs, renaming and deleting it. */
@AndroidEntryPoint(ComponentActivity::class)
class PlaylistActivity : Hilt_PlaylistActivity() {

    companion object {
        /**
         * Stores the id under EXTRA_PLAYLIST_ID, the same key onCreate reads back.
         */
        fun createIntent(context: Context, playlistId: Long): Intent =
            Intent(context, PlaylistActivity::class.java).putExtra("EXTRA_PLAYLIST_ID", playlistId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val context = LocalContext.current
                // The view model is created through its assisted factory with the id from the
                // intent. An intent without the id passes -1.
                val viewModel = hiltViewModel<PlaylistViewModel, PlaylistViewModel.Factory> { factory ->
                    factory.create(intent.getLongExtra("EXTRA_PLAYLIST_ID", -1L))
                }
                // The state is collected with lifecycle awareness, so collection pauses while the
                // screen is not at least started.
                val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                // Each state below holds a pending sheet or request, and null means nothing is
                // shown. They are remembered, so they survive recomposition but not recreation of
                // the activity.
                val playlistMenu = remember { mutableStateOf<Playlist?>(null) }
                val songActions = remember { SongActionsState() }
                // Pairs the songs offered for adding with the target playlist. Only the song list
                // is handed to the picker.
                val songPicker = remember { mutableStateOf<Pair<List<Song2>, Playlist>?>(null) }
                val removeRequest = remember { mutableStateOf<Pair<Playlist, Song2>?>(null) }
                val renamePlaylist = remember { mutableStateOf<Playlist?>(null) }
                // Set when the rename sheet is confirmed. RenamePlaylistRequest acts on the
                // playlist and new name it holds.
                val renamePlaylistRequest = remember { mutableStateOf<Pair<Playlist, String>?>(null) }
                val deletePlaylistRequest = remember { mutableStateOf<Playlist?>(null) }

                // Each view model event is handled here. Events that need the player become
                // PlayerAction values on songActions rather than player calls made here.
                SingleEventEffect(viewModel.eventFlow) { event ->
                    when (event) {
                        is PlaylistAction.PlayPlaylist -> startActivity(MusicPlayerActivity.createIntent(
                            context, event.playlist.id, event.playlist.songs, event.position, event.shuffle))
                        // Pause, play next and add to queue all act on the playlist's songs
                        // through the shared player action state.
                        PlaylistAction.PausePlaylist -> songActions.playerAction.value = PlayerAction.Pause
                        is PlaylistAction.PlayNext -> songActions.playerAction.value = PlayerAction.PlayNext(event.playlist.songs)
                        is PlaylistAction.AddToQueue -> songActions.playerAction.value = PlayerAction.AddQueue(event.playlist.songs)
                        is PlaylistAction.OpenPlaylistMenu -> playlistMenu.value = event.playlist
                        is PlaylistAction.OpenSongList -> songPicker.value = event.songs to event.playlist
                        is PlaylistAction.AddToPlaylist -> songActions.addRequest.value = event.playlist to event.songs
                        is PlaylistAction.OpenAddSongPlaylistMenu -> songActions.addToPlaylistMenu.value = listOf(event.song) to event.playlists
                        is PlaylistAction.RemoveFromPlaylist -> removeRequest.value = event.playlist to event.song
                        is PlaylistAction.UpdateQueueIfCurrentPlaylist ->
                            songActions.playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.playlistId)
                        is PlaylistAction.AskRenameSongInPlaylist ->
                            songActions.renameInPlaylistsRequest.value = Triple(event.song, event.newName, event.playlists)
                        // Leaves the screen after the playlist is deleted.
                        PlaylistAction.CloseAfterDeletion -> finish()
                    }
                }

                // The header shows only for premium users, and enabled follows the view model's
                // playing flag.
                PlaylistScreen(
                    showHeader = PremiumSetup.isPremium(),
                    title = uiState.title,
                    enabled = uiState.isPlaying,
                    items = uiState.songs,
                    onBackPressed = { finish() },
                    onPremiumClicked = { PremiumSetup.openPremiumFromSource(this, "from_playlist") },
                    onPlayClicked = { viewModel.onPlayToggleClicked() },
                    onSongClicked = { index, _ -> viewModel.onSongClicked(index) },
                    onSongContextMenuClicked = { songActions.songMenu.value = it },
                    onAddSongClicked = { viewModel.onAddSongClicked() },
                    onContextMenuClicked = { viewModel.onContextMenuClicked() },
                    onPlayerBarClicked = { startActivity(Intent(this, MusicPlayerActivity::class.java)) },
                )
                // In the playlist menu, Play starts from the first song (index 0) and Shuffle goes
                // through onPlayAllClicked. Rename and Delete each hand the playlist to their own
                // state, so closing the menu does not clear them.
                playlistMenu.value?.let { playlist ->
                    PlaylistBottomSheet(
                        playlist = playlist,
                        showPlay = true,
                        showShuffle = true,
                        onPlayClicked = { viewModel.onSongClicked(0) },
                        onPlayNextClicked = { viewModel.onPlayNextClicked() },
                        onAddQueueClicked = { viewModel.onAddToQueueClicked() },
                        onShuffleClicked = { viewModel.onPlayAllClicked() },
                        onRenameClicked = { renamePlaylist.value = it },
                        onDeleteClicked = { deletePlaylistRequest.value = it },
                        onDismiss = { playlistMenu.value = null },
                    )
                }
                // The picker gets null when no song list is pending. The chosen songs go to the
                // view model.
                SongPickerSheet(
                    songs = songPicker.value?.first,
                    onDismiss = { songPicker.value = null },
                    onSongsSelected = { viewModel.onSongsSelected(it) },
                )
                // The rename sheet shows while renamePlaylist is set and starts from the current
                // name. Confirming pairs that playlist with the typed name, which relies on the
                // sheet being shown only while renamePlaylist is non-null.
                ModalInputTextBottomSheet(
                    show = renamePlaylist.value != null,
                    onDismissRequest = { renamePlaylist.value = null },
                    title = context.getString(R.string.rename_playlist),
                    text = renamePlaylist.value?.name ?: "",
                    confirmButtonText = context.getString(R.string.confirm),
                    onConfirmClicked = { renamePlaylistRequest.value = renamePlaylist.value!! to it },
                )
                // The song-level sheets and dialogs share songActions, which the event handler
                // above also fills. Their results go back to the view model.
                SongActions(
                    songActions,
                    showRemoveFromPlaylist = true,
                    onAddToPlaylistClicked = viewModel::onAddToPlaylistClicked,
                    onCreateNewPlaylistClicked = viewModel::onCreateNewPlaylistClicked,
                    onSongsAddedToPlaylist = viewModel::onSongsAdded,
                    onSongRenamed = viewModel::onSongRenamed,
                    onRenameSongInPlaylistsFinished = viewModel::onRenameSongInPlaylistsFinished,
                    onSongDeleted = { viewModel.onPlaylistRenamed() },
                    onPlayingStateChanged = viewModel::updatePlayingState,
                    onRemoveFromPlaylistClicked = viewModel::onRemoveSongClicked,
                )
                // Each request acts once its state becomes non-null, and only its outcome reaches
                // the view model. A removal reports its first value.
                RemoveFromPlaylistRequest(removeRequest) { newId, _ -> viewModel.onSongRemovedFromPlaylist(newId) }
                // A rename reaches the view model only when the request reports true.
                RenamePlaylistRequest(renamePlaylistRequest) { if (it) viewModel.onPlaylistRenamed() }
                // A deletion reaches the view model only when the request reports a non-null
                // playlist.
                DeletePlaylistRequest(deletePlaylistRequest) { playlist, _ -> if (playlist != null) viewModel.onPlaylistDeleted() }
            }
        }
    }
}
