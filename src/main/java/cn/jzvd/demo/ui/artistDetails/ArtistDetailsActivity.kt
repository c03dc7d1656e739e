/*
 * Hosts one artist's details screen. The artist id travels in the intent, and the activity obtains
 * ArtistDetailsViewModel through its assisted factory, then renders ArtistDetailsContent from the
 * collected uiState. Taps go to the view model, which answers with one-off events; the handler
 * turns each event into a started activity, a player command or menu state. Two remembered holders
 * are shared: menu feeds ArtistOptionsSheet, and songActions is written by the handler and the
 * song rows and passed to viewModel.SongActions, so both must stay the same instance across
 * recompositions.
 */
package cn.jzvd.demo.ui.artistDetails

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
import app.album.ArtistOptionsSheet
import app.album.SongActionsState
import app.media2.PremiumSetup
import app.media2.SingleEventEffect
import app.music.data.Artist
import app.ui.PlayerAction
import cn.jzvd.demo.ui.SongActions
import cn.jzvd.demo.ui.albumDetails.AlbumDetailsActivity
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** One artist of the music library: its albums and songs, play all, shuffle, play next, add to queue and to a playlist. */
@AndroidEntryPoint(ComponentActivity::class)
class ArtistDetailsActivity : Hilt_ArtistDetailsActivity() {

    companion object {
        /**
         * onCreate reads the id back under this same extra key, so the two must match.
         */
        fun createIntent(context: Context, id: Long): Intent =
            Intent(context, ArtistDetailsActivity::class.java).putExtra("EXTRA_ID", id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val context = LocalContext.current
                // A missing extra yields -1L, which findIn matches only if some artist has that
                // id.
                val viewModel = hiltViewModel<ArtistDetailsViewModel, ArtistDetailsViewModel.Factory> { factory ->
                    factory.create(intent.getLongExtra("EXTRA_ID", -1L))
                }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val menu = remember { mutableStateOf<Artist?>(null) }
                val songActions = remember { SongActionsState() }

                // PlayAll leaves for MusicPlayerActivity with the artist id, its songs, the start
                // index and the shuffle flag. The other player events only set
                // songActions.playerAction, which is handed to SongActions below.
                SingleEventEffect(viewModel.events) { event ->
                    when (event) {
                        is ArtistDetailsAction.PlayAll -> startActivity(MusicPlayerActivity.createIntent(
                            context, event.id, event.song, event.position, event.shuffle))
                        ArtistDetailsAction.PausePlaying -> songActions.playerAction.value = PlayerAction.Pause
                        is ArtistDetailsAction.PlayNext -> songActions.playerAction.value = PlayerAction.PlayNext(event.artist.songs)
                        is ArtistDetailsAction.AddToQueue -> songActions.playerAction.value = PlayerAction.AddQueue(event.artist.songs)
                        is ArtistDetailsAction.OpenContextMenu -> menu.value = event.artist
                        is ArtistDetailsAction.OpenAddPlaylistMenu -> songActions.addToPlaylistMenu.value = event.songs to event.playlists
                        is ArtistDetailsAction.UpdateQueueIfCurrentPlaylist ->
                            songActions.playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.folderId)
                        is ArtistDetailsAction.AskRenameSongInPlaylist ->
                            songActions.renameInPlaylistsRequest.value = Triple(event.song, event.newName, event.playlists)
                        ArtistDetailsAction.Close -> finish()
                    }
                }

                // showHeader receives the premium status, so the screen's top-bar premium button
                // appears only for users who are not premium. Song taps forward just the index,
                // and album taps open AlbumDetailsActivity directly without going through the view
                // model.
                ArtistDetailsContent(
                    showHeader = PremiumSetup.isPremium(),
                    title = uiState.title,
                    isPlaying = uiState.isPlaying,
                    albums = uiState.albums,
                    songs = uiState.songs,
                    onBackPressed = { finish() },
                    onPremiumClicked = { PremiumSetup.openPremiumFromSource(this, "from_music") },
                    onPlayClicked = { viewModel.onPlayClicked() },
                    onContextMenuClicked = { viewModel.onContextMenuClicked() },
                    onSongClicked = { index, _ -> viewModel.onSongClicked(index) },
                    onAlbumClicked = { startActivity(AlbumDetailsActivity.createIntent(this, it.albumId)) },
                    onSongContextMenuClicked = { songActions.songMenu.value = it },
                    onPlayerBarClicked = { startActivity(Intent(this, MusicPlayerActivity::class.java)) },
                )
                // The arguments are positional: two true flags, then play, play next, add to
                // queue, shuffle, add to playlist with the sheet artist's songs, and a dismiss
                // that clears menu.
                ArtistOptionsSheet(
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
                // Receives the same songActions that the event handler and the song rows write
                // into.
                viewModel.SongActions(songActions)
            }
        }
    }
}
