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
import app.album.AddToPlaylistFlow
import app.album.ModalInputTextBottomSheet
import app.album.ArtistOptionsSheet
import app.album.songOptionsSheet
import app.media2.MediaFiles
import app.media2.PremiumSetup
import app.media2.SingleEventEffect
import app.music.data.Artist
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.MediaControllerStateTracker
import app.ui.PlayerAction
import app.ui.senderRequests.AddToPlaylistRequest
import app.ui.senderRequests.DeleteSongRequest
import app.ui.senderRequests.RenameSongInPlaylistsRequest
import app.ui.senderRequests.RenameSongRequest
import cn.jzvd.demo.ui.albumDetails.AlbumDetailsActivity
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import com.bpva.video.player.free.R
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** One artist of the music library: its albums and songs, play all, shuffle, play next, add to queue and to a playlist. */
@AndroidEntryPoint(ComponentActivity::class)
class ArtistDetailsActivity : Hilt_ArtistDetailsActivity() {

    companion object {
        fun createIntent(context: Context, id: Long): Intent =
            Intent(context, ArtistDetailsActivity::class.java).putExtra("EXTRA_ID", id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val context = LocalContext.current
                val viewModel = hiltViewModel<ArtistDetailsViewModel, ArtistDetailsViewModel.Factory> { factory ->
                    factory.create(intent.getLongExtra("EXTRA_ID", -1L))
                }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val playerAction = remember { mutableStateOf<PlayerAction?>(null) }
                val menu = remember { mutableStateOf<Artist?>(null) }
                val songMenu = remember { mutableStateOf<Song2?>(null) }
                val addToPlaylistMenu = remember { mutableStateOf<Pair<List<Song2>, List<Playlist>>?>(null) }
                val addRequest = remember { mutableStateOf<Pair<Playlist, List<Song2>>?>(null) }
                val renameSong = remember { mutableStateOf<Song2?>(null) }
                val renameSongRequest = remember { mutableStateOf<Pair<Song2, String>?>(null) }
                val renameInPlaylistsRequest = remember { mutableStateOf<Triple<Song2, String, List<Playlist>>?>(null) }
                val deleteSongRequest = remember { mutableStateOf<Song2?>(null) }

                SingleEventEffect(viewModel.events) { event ->
                    when (event) {
                        is ArtistDetailsAction.PlayAll -> startActivity(MusicPlayerActivity.createIntent(
                            context, event.id, event.song, event.position, event.shuffle))
                        ArtistDetailsAction.PausePlaying -> playerAction.value = PlayerAction.Pause
                        is ArtistDetailsAction.PlayNext -> playerAction.value = PlayerAction.PlayNext(event.artist.songs)
                        is ArtistDetailsAction.AddToQueue -> playerAction.value = PlayerAction.AddQueue(event.artist.songs)
                        is ArtistDetailsAction.OpenContextMenu -> menu.value = event.artist
                        is ArtistDetailsAction.OpenAddPlaylistMenu -> addToPlaylistMenu.value = event.songs to event.playlists
                        is ArtistDetailsAction.UpdateQueueIfCurrentPlaylist ->
                            playerAction.value = PlayerAction.AddToPlaylist(event.songs, event.folderId)
                        is ArtistDetailsAction.AskRenameSongInPlaylist ->
                            renameInPlaylistsRequest.value = Triple(event.song, event.newName, event.playlists)
                        ArtistDetailsAction.Close -> finish()
                    }
                }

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
                    onSongContextMenuClicked = { songMenu.value = it },
                    onPlayerBarClicked = { startActivity(Intent(this, MusicPlayerActivity::class.java)) },
                )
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
                songOptionsSheet(
                    song = songMenu.value,
                    showDelete = true,
                    showRemoveFromPlaylist = false,
                    onPlayNextClicked = { playerAction.value = PlayerAction.PlayNext(listOf(it)) },
                    onAddQueueClicked = { playerAction.value = PlayerAction.AddQueue(listOf(it)) },
                    onAddPlayListClicked = { viewModel.onAddToPlaylistClicked(listOf(it)) },
                    onShareClicked = { MediaFiles.shareAudioPaths(this, listOf(it.path)) },
                    onRenameClicked = { renameSong.value = it },
                    onDeleteClicked = { deleteSongRequest.value = it },
                    onDismiss = { songMenu.value = null },
                )
                AddToPlaylistFlow(
                    addToPlaylistMenu.value?.first,
                    addToPlaylistMenu.value?.second ?: emptyList(),
                    { songs, playlist -> addRequest.value = playlist to songs },
                    { songs, name -> viewModel.onCreateNewPlaylistClicked(name, songs) },
                    { addToPlaylistMenu.value = null },
                )
                ModalInputTextBottomSheet(
                    show = renameSong.value != null,
                    onDismissRequest = { renameSong.value = null },
                    title = context.getString(R.string.rename_audio),
                    text = renameSong.value?.fileName() ?: "",
                    hint = context.getString(R.string.input_file_name_hint),
                    confirmButtonText = context.getString(R.string.confirm),
                    onConfirmClicked = { renameSongRequest.value = renameSong.value!! to it },
                )
                AddToPlaylistRequest(addRequest) { success, playlist, songs ->
                    if (success) viewModel.onSongsAddedToPlaylist(playlist, songs)
                }
                RenameSongRequest(renameSongRequest) { song, newName, success ->
                    if (success) viewModel.onSongRenamed(song, newName)
                }
                RenameSongInPlaylistsRequest(renameInPlaylistsRequest) { viewModel.onRenameSongInPlaylistsFinished(it) }
                DeleteSongRequest(deleteSongRequest) { song, success -> if (success) viewModel.onSongDeleted(song) }
                MediaControllerStateTracker(playerAction) { playing, playlistId -> viewModel.onPlayingStateChanged(playing, playlistId) }
            }
        }
    }
}
