/*
 * Hosts one genre's details screen with the same wiring as the artist screen, minus the album row.
 * The genre id travels in the intent, GenreDetailsViewModel is built through its assisted factory,
 * and uiState drives GenreDetailsScreen. One-off GenreDetailsEvents become a started activity, a
 * player command or menu state. menu feeds GenreBottomSheet, and songActions is shared between the
 * event handler, the song rows and viewModel.SongActions; both are remembered so they survive
 * recomposition.
 */
package cn.jzvd.demo.ui.genreDetails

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
import app.album.GenreBottomSheet
import app.album.SongActionsState
import app.media2.PremiumSetup
import app.media2.SingleEventEffect
import app.music.data.Genre
import app.ui.PlayerAction
import cn.jzvd.demo.ui.SongActions
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** One genre of the music library: its songs, play all, shuffle, play next, add to queue and to a playlist. */
@AndroidEntryPoint(ComponentActivity::class)
class GenreDetailsActivity : Hilt_GenreDetailsActivity() {

    companion object {
        /**
         * onCreate reads the id back under this same extra key.
         */
        fun createIntent(context: Context, id: Long): Intent =
            Intent(context, GenreDetailsActivity::class.java).putExtra("EXTRA_ID", id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val context = LocalContext.current
                // A missing extra gives -1L, which findIn matches only if some genre has that id.
                val viewModel = hiltViewModel<GenreDetailsViewModel, GenreDetailsViewModel.Factory> { factory ->
                    factory.create(intent.getLongExtra("EXTRA_ID", -1L))
                }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val menu = remember { mutableStateOf<Genre?>(null) }
                val songActions = remember { SongActionsState() }

                // Besides Close, PlayAll is the only event that leaves the screen. The player
                // events only set songActions.playerAction, which is handed to SongActions below.
                SingleEventEffect(viewModel.events) { event ->
                    when (event) {
                        is GenreDetailsEvent.PlayAll -> startActivity(MusicPlayerActivity.createIntent(
                            context, event.genre.id, event.genre.songs, event.position, event.shuffle))
                        GenreDetailsEvent.PausePlaying -> songActions.playerAction.value = PlayerAction.Pause
                        is GenreDetailsEvent.PlayNext -> songActions.playerAction.value = PlayerAction.PlayNext(event.genre.songs)
                        is GenreDetailsEvent.AddToQueue -> songActions.playerAction.value = PlayerAction.AddQueue(event.genre.songs)
                        is GenreDetailsEvent.OpenContextMenu -> menu.value = event.genre
                        is GenreDetailsEvent.OpenAddPlaylistMenu -> songActions.addToPlaylistMenu.value = event.songs to event.playlists
                        is GenreDetailsEvent.UpdateQueueIfCurrentPlaylist ->
                            songActions.playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.folderId)
                        is GenreDetailsEvent.AskRenameSongInPlaylist ->
                            songActions.renameInPlaylistsRequest.value = Triple(event.song, event.newName, event.playlists)
                        GenreDetailsEvent.Close -> finish()
                    }
                }

                // isPremium is read at composition. Song taps forward only the index and drop the
                // song.
                GenreDetailsScreen(
                    isPremium = PremiumSetup.isPremium(),
                    title = uiState.title,
                    isPlaying = uiState.isPlaying,
                    songs = uiState.songs,
                    onBackPressed = { finish() },
                    onPremiumClicked = { PremiumSetup.openPremiumFromSource(this, "from_music") },
                    onPlayClicked = { viewModel.onPlayClicked() },
                    onContextMenuClicked = { viewModel.onContextMenuClicked() },
                    onSongClicked = { index, _ -> viewModel.onSongClicked(index) },
                    onSongContextMenuClicked = { songActions.songMenu.value = it },
                    onPlayerBarClicked = { startActivity(Intent(this, MusicPlayerActivity::class.java)) },
                )
                // The arguments are positional: two true flags, then play, play next, add to
                // queue, shuffle, add to playlist with the shown genre's songs, and a dismiss that
                // clears menu.
                GenreBottomSheet(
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
                // Receives the same songActions that the event handler and the song menus write
                // into.
                viewModel.SongActions(songActions)
            }
        }
    }
}
