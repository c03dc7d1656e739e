/*
 * Compose host for one album's screen. The view model is built by a Hilt factory with the album id
 * from the intent, and its state feeds AlbumDetailsContent. Its events are routed in one when:
 * play-all opens the player activity, queue and playlist events go into SongActionsState for the
 * shared song-action dialogs, and close finishes the activity. The album options sheet and the
 * song menus call back into the same view model.
 */
package cn.jzvd.demo.ui.albumDetails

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
import app.album.AlbumOptionsSheet
import app.album.SongActionsState
import app.media2.PremiumSetup
import app.media2.SingleEventEffect
import app.music.data.Album
import app.ui.PlayerAction
import cn.jzvd.demo.ui.SongActions
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** One album of the music library: its songs, play all, shuffle, play next, add to queue and to a playlist. */
@AndroidEntryPoint(ComponentActivity::class)
class AlbumDetailsActivity : Hilt_AlbumDetailsActivity() {

    companion object {
        /**
         * The id travels as the long extra "EXTRA_ID", which onCreate reads back.
         */
        fun createIntent(context: Context, id: Long): Intent =
            Intent(context, AlbumDetailsActivity::class.java).putExtra("EXTRA_ID", id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val context = LocalContext.current
                // The factory passes the id in at creation; a missing extra yields -1.
                val viewModel = hiltViewModel<AlbumDetailsViewModel, AlbumDetailsViewModel.Factory> { factory ->
                    factory.create(intent.getLongExtra("EXTRA_ID", -1L))
                }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // The album whose options sheet is open; null keeps the sheet closed, and the
                // sheet's dismiss sets it back to null.
                val menu = remember { mutableStateOf<Album?>(null) }
                // remember keeps this holder across recompositions but not across a configuration
                // change.
                val songActions = remember { SongActionsState() }

                // Each event from the view model is handled once here.
                SingleEventEffect(viewModel.events) { event ->
                    when (event) {
                        is AlbumDetailsAction.PlayAll -> startActivity(MusicPlayerActivity.createIntent(
                            context, event.album.albumId, event.album.songs, event.position, event.shuffle))
                        // Pause and queue events only write a PlayerAction into songActions for
                        // the shared song-action UI to carry out; they start no screen.
                        AlbumDetailsAction.PausePlaying -> songActions.playerAction.value = PlayerAction.Pause
                        is AlbumDetailsAction.PlayNext -> songActions.playerAction.value = PlayerAction.PlayNext(event.album.songs)
                        is AlbumDetailsAction.AddToQueue -> songActions.playerAction.value = PlayerAction.AddQueue(event.album.songs)
                        is AlbumDetailsAction.OpenContextMenu -> menu.value = event.album
                        is AlbumDetailsAction.OpenAddPlaylistMenu -> songActions.addToPlaylistMenu.value = event.songs to event.playlists
                        is AlbumDetailsAction.UpdateQueueIfCurrentPlaylist ->
                            songActions.playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.folderId)
                        is AlbumDetailsAction.AskRenameSongInPlaylist ->
                            songActions.renameInPlaylistsRequest.value = Triple(event.song, event.newName, event.playlists)
                        // Emitted when the album is no longer in the library, e.g. after its last
                        // song is deleted.
                        AlbumDetailsAction.Close -> finish()
                    }
                }

                // The premium state is read during composition and decides between album art and
                // the banner and premium button.
                AlbumDetailsContent(
                    showHeader = PremiumSetup.isPremium(),
                    title = uiState.title,
                    // the header shows pause for this flag (the screen's name for it notwithstanding)
                    showEmptyState = uiState.isPlaying,
                    songs = uiState.songs,
                    album = uiState.artworkAlbum,
                    onBackPressed = { finish() },
                    onPremiumClicked = { PremiumSetup.openPremiumFromSource(this, "from_music") },
                    onPlayClicked = { viewModel.onPlayClicked() },
                    onContextMenuClicked = { viewModel.onContextMenuClicked() },
                    onSongClicked = { index, _ -> viewModel.onSongClicked(index) },
                    onSongContextMenuClicked = { songActions.songMenu.value = it },
                    onPlayerBarClicked = { startActivity(Intent(this, MusicPlayerActivity::class.java)) },
                )
                // The sheet's play entry goes through onPlayClicked, so it pauses instead when
                // this album's queue is playing.
                AlbumOptionsSheet(
                    menu.value,
                    true,
                    true,
                    { viewModel.onPlayClicked() },
                    { viewModel.onPlayNextClicked() },
                    { viewModel.onAddToQueueClicked() },
                    { viewModel.onShuffleClicked() },
                    { viewModel.onAddToPlaylistClicked(it.songs) },
                    { menu.value = null },
                )
                // Shows the shared song dialogs bound to this view model, which also pass player
                // state back through onPlayingStateChanged to drive the header's play/pause icon.
                viewModel.SongActions(songActions)
            }
        }
    }
}
