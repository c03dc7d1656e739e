/*
 * Hosts a Compose screen that lists the songs of one music folder and routes most user choices
 * either to FolderDetailsViewModel or to one-shot request states. The folder id arrives as an
 * Intent extra set by createIntent and is handed to the view model factory in onCreate. The view
 * model emits FolderDetailsAction events, which the screen turns into player launches, sheet
 * visibility or MediaControllerAction values. Nullable remembered states act as triggers: a
 * non-null value shows a sheet or starts a request, and null hides or ends it. Results of the
 * rename, delete, playlist and media controller requests flow back into view model methods.
 */
package cn.jzvd.demo.ui.musicFolderDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cn.jzvd.demo.themes.ThemeHelper
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import cn.jzvd.demo.ui.videoPlayer.VideoPlayerActivity
import com.bpva.video.player.free.R
import app.ui.ConfirmDialog
import components.HandleMediaControllerAction
import components.MediaControllerAction
import app.ui.PermissionCheck
import app.ui.PlayerAction
import dagger.hilt.android.AndroidEntryPoint
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.senderRequests.AddToPlaylistRequest
import app.ui.senderRequests.DeleteSongRequest
import app.ui.senderRequests.RenameSongInPlaylistsRequest
import app.ui.senderRequests.RenameSongRequest
import app.album.AddToPlaylistFlow
import app.album.ShowFolderOptions
import app.album.ModalInputTextBottomSheet
import app.album.songOptionsSheet
import app.ui.MediaControllerStateTracker
import theme.AppTheme
import app.media2.MediaFiles
import app.media2.SingleEventEffect
import app.media2.PremiumSetup

/**
 * Hilt injects into this activity through the Hilt_MusicFolderDetailsActivity base named in the
 * annotation, which is what lets hiltViewModel resolve the view model factory in onCreate.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MusicFolderDetailsActivity : Hilt_MusicFolderDetailsActivity() {
    
    companion object {
        /**
         * The extra key here must match the getLongExtra key in onCreate; if they differ, the view
         * model factory receives the -1L fallback instead of the folder id.
         */
        fun createIntent(context: Context, folderId: Long): Intent {
            return Intent(context, MusicFolderDetailsActivity::class.java).apply {
                putExtra("EXTRA_FOLDER_ID", folderId)
            }
        }
    }
    
    // Opens the video player when the first queued item is a video, otherwise the music player
    private fun launchPlayer() {
        // Only the first entry is inspected; when the list is empty or the item has no local
        // configuration, the uri is null and that null is passed straight to
        // MediaFiles.isVideoUri.
        val mediaItem = AudioEffects.listeners.firstOrNull()
        val playerType = mediaItem?.localConfiguration?.uri
        if (MediaFiles.isVideoUri(this, playerType)) {
            val videoIntent = Intent(this, VideoPlayerActivity::class.java)
            startActivity(videoIntent)
        } else {
            val musicIntent = Intent(this, MusicPlayerActivity::class.java)
            startActivity(musicIntent)
        }
    }
    
    /**
     * Passes the folder's whole song list together with the start position and shuffle flag
     * carried by the PlayAll event, so the player gets the full folder and not just one song.
     */
    private fun playSong(folder: MusicFolder, position: Int, shuffle: Boolean) {
        val intent = MusicPlayerActivity.createIntent(
            this,
            folder.id,
            folder.songs,
            position,
            shuffle
        )
        startActivity(intent)
    }
    
    private fun openPlaylist() {
        // Opens the premium flow, not a playlist, and tags it with the "from_playlist" source
        // string.
        PremiumSetup.openPremiumFromSource(this, "from_playlist")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before enableEdgeToEdge and setContent, so whatever it sets on the activity is
        // already in place at the first composition.
        ThemeHelper.apply(this)
        
        enableEdgeToEdge()
        setContent {
            // finish is the callback given to PermissionCheck, so the screen closes whenever that
            // callback fires.
            PermissionCheck {
                finish()
            }
            AppTheme {
                val context = LocalContext.current
                // Holding the lifecycle state as Compose state lets the LaunchedEffect below
                // restart on each lifecycle transition.
                val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
                // Writing a value here is what triggers HandleMediaControllerAction at the bottom;
                // both the event handler and the song options sheet write to it.
                val mediaControllerAction = remember { mutableStateOf<MediaControllerAction?>(null) }
                // Consumed by MediaControllerStateTracker at the bottom; only the
                // UpdateQueueIfCurrentPlaylist event sets it.
                val playerAction = remember { mutableStateOf<PlayerAction?>(null) }
                // A missing folder extra yields -1L, which is passed to the factory unchanged.
                val viewModel = hiltViewModel<FolderDetailsViewModel, FolderDetailsViewModel.Factory> { factory ->
                    factory.create(intent.getLongExtra("EXTRA_FOLDER_ID", -1L))
                }
                // Read once when first composed and re-read on every resume, so a premium change
                // made while the screen was in the background shows up after returning.
                var isPremium by remember { mutableStateOf(PremiumSetup.isPremium()) }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // This and the following nullable states share one pattern: a non-null value opens
                // a sheet, dialog or request, and setting it back to null closes it.
                val showContextMenu = remember { mutableStateOf<MusicFolder?>(null) }
                val showSongContextMenu = remember { mutableStateOf<Song2?>(null) }
                var showAddToPlaylistBottomSheet by remember {
                    mutableStateOf<Pair<List<Song2>, List<Playlist>>?>(null)
                }
                // Holds playlist first and songs second, the reverse of the (songs, playlist)
                // order that AddToPlaylistFlow's callback supplies.
                val addSongToPlaylistRequest = remember { mutableStateOf<Pair<Playlist, List<Song2>>?>(null) }
                val showRenameDialog = remember { mutableStateOf<Song2?>(null) }
                val renameRequest = remember { mutableStateOf<Pair<Song2, String>?>(null) }
                val deleteSongRequest = remember { mutableStateOf<Song2?>(null) }
                // Holds the song, its new name and the playlists containing it; on confirm the
                // same triple is copied into renameSongInPlaylistsRequest.
                val askRenameSongInPlaylists = remember {
                    mutableStateOf<Triple<Song2, String, List<Playlist>>?>(null)
                }
                val renameSongInPlaylistsRequest = remember {
                    mutableStateOf<Triple<Song2, String, List<Playlist>>?>(null)
                }

                // Refresh the premium state whenever the screen comes back to the foreground
                LaunchedEffect(lifecycleState) {
                    if (lifecycleState == Lifecycle.State.RESUMED) {
                        isPremium = PremiumSetup.isPremium()
                    }
                }

                // Turns one-shot view model events into navigation or state writes; the
                // folder-wide AddToQueue and PlayNext events pass all of folder.songs to the
                // controller.
                SingleEventEffect(viewModel.events) { event ->
                    when (event) {
                        is FolderDetailsAction.PlayAll -> playSong(event.folder, event.position, event.shuffle)
                        is FolderDetailsAction.OpenAddPlaylistMenu ->
                            showAddToPlaylistBottomSheet = event.songs to event.playlists
                        // A pause request is sent to the controller as Stop.
                        FolderDetailsAction.PausePlaying -> mediaControllerAction.value = MediaControllerAction.Stop
                        is FolderDetailsAction.AddToQueue ->
                            mediaControllerAction.value = MediaControllerAction.AddToQueue(event.folder.songs)
                        is FolderDetailsAction.PlayNext ->
                            mediaControllerAction.value = MediaControllerAction.PlayNext(event.folder.songs)
                        is FolderDetailsAction.OpenContextMenu -> showContextMenu.value = event.folder
                        is FolderDetailsAction.UpdateQueueIfCurrentPlaylist ->
                            playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.folderId)
                        FolderDetailsAction.Close -> finish()
                        is FolderDetailsAction.AskRenameSongInPlaylist ->
                            askRenameSongInPlaylists.value = Triple(event.song, event.newName, event.playlists)
                    }
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // onSongClicked ignores its second argument and gives only the index to the
                    // view model.
                    showFolderDetails(
                        isPremium = isPremium,
                        title = uiState.title,
                        isPlaying = uiState.isPlaying,
                        songs = uiState.songs,
                        onBackPressed = { finish() },
                        onPremiumClicked = { openPlaylist() },
                        onPlayClicked = { viewModel.playAll() },
                        onContextMenuClicked = { viewModel.openFolderMenu() },
                        onSongClicked = { index, _ -> viewModel.onSongClick(index) },
                        onSongContextMenuClicked = { showSongContextMenu.value = it },
                        onPlayerBarClicked = { launchPlayer() }
                    )
                }

                // The two booleans and seven callbacks are positional, so their order must match
                // songOptionsSheet's parameters; the last callback clears showSongContextMenu to
                // close the sheet.
                songOptionsSheet(
                    showSongContextMenu.value,
                    true,
                    false,
                    { mediaControllerAction.value = MediaControllerAction.PlayNext(listOf(it)) },
                    { mediaControllerAction.value = MediaControllerAction.AddToQueue(listOf(it)) },
                    {
                        // The analytics event is logged before the view model starts the
                        // add-to-playlist flow for the song.
                        PremiumSetup.logEvent("playlist_add_from_music_menu")
                        viewModel.addSongToPlaylist(it)
                    },
                    { MediaFiles.shareAudioPaths(this@MusicFolderDetailsActivity, listOf(it.path)) },
                    { song -> showRenameDialog.value = song },
                    { deleteSongRequest.value = it },
                    { showSongContextMenu.value = null }
                )

                // Play is hidden and shuffle offered; onDismiss nulls the folder, which closes the
                // options.
                ShowFolderOptions(
                    folder = showContextMenu.value,
                    canPlay = false,
                    canShuffle = true,
                    onPlayClicked = { viewModel.playAll() },
                    onPlayNextClicked = { viewModel.playFolderNext() },
                    onAddQueueClicked = { viewModel.addFolderToQueue() },
                    onShuffleClicked = { viewModel.playFolderShuffled() },
                    onAddPlayListClicked = { viewModel.addFolderToPlaylist() },
                    onDismiss = { showContextMenu.value = null }
                )

                // Gets null songs and an empty playlist list when nothing is pending; choosing an
                // existing playlist only records a request for AddToPlaylistRequest below, while a
                // new playlist name goes straight to the view model.
                AddToPlaylistFlow(
                    showAddToPlaylistBottomSheet?.first,
                    showAddToPlaylistBottomSheet?.second ?: emptyList(),
                    { songs, playlist -> addSongToPlaylistRequest.value = playlist to songs },
                    { songs, newPlaylistName ->
                        PremiumSetup.logEvent("playlist_saved")
                        viewModel.createPlaylist(newPlaylistName, songs)
                    },
                    { showAddToPlaylistBottomSheet = null }
                )

                // Open while a song is chosen for renaming and prefilled with its fileName, or
                // empty text otherwise; confirming pairs that song with the typed text in
                // renameRequest.
                ModalInputTextBottomSheet(
                    showRenameDialog.value != null,
                    { showRenameDialog.value = null },
                    context.getString(R.string.rename_audio),
                    showRenameDialog.value?.fileName() ?: "",
                    context.getString(R.string.input_file_name_hint),
                    context.getString(R.string.confirm),
                    { renameRequest.value = showRenameDialog.value!! to it }
                )

                // Only a successful add reaches the view model; a failure leaves its state
                // untouched.
                AddToPlaylistRequest(addSongToPlaylistRequest) { success, playlist, songs ->
                    if (success) {
                        viewModel.addSongsToPlaylist(playlist, songs)
                    }
                }
                // The view model renames the song only when the rename request reports success.
                RenameSongRequest(renameRequest) { song, newName, success ->
                    if (success) {
                        viewModel.renameSong(song, newName)
                    }
                }
                if (askRenameSongInPlaylists.value != null) {
                    // Confirm hands the pending triple to RenameSongInPlaylistsRequest, while
                    // cancel reports false to the view model directly.
                    ConfirmDialog(
                        onDismissRequest = { askRenameSongInPlaylists.value = null },
                        title = stringResource(R.string.song_found_in_playlists),
                        text = stringResource(R.string.song_found_in_playlists_text),
                        confirmButtonText = "Rename",
                        dismissButtonText = stringResource(android.R.string.cancel),
                        onConfirmClicked = { renameSongInPlaylistsRequest.value = askRenameSongInPlaylists.value },
                        onDismissClicked = { viewModel.onRenameInPlaylistsResult(false) }
                    )
                }
                // Unlike the add, rename and delete requests, this result goes to the view model
                // whether it succeeded or not.
                RenameSongInPlaylistsRequest(renameSongInPlaylistsRequest) { success ->
                    viewModel.onRenameInPlaylistsResult(success)
                }
                // The song is removed through the view model only after the delete request reports
                // success.
                DeleteSongRequest(deleteSongRequest) { song, success ->
                    if (success) {
                        viewModel.deleteSong(song)
                    }
                }
                // Both the success flag and the returned value go back to the view model, so it
                // can react to what the controller did.
                HandleMediaControllerAction(mediaControllerAction) { success, value ->
                    viewModel.onMediaActionResult(success, value)
                }
                // Each change in playing state, together with the playlist id, is reported to the
                // view model.
                MediaControllerStateTracker(playerAction) { playing, playlistId ->
                    viewModel.onPlayingStateChanged(playing, playlistId)
                }
            }
        }
    }
}
