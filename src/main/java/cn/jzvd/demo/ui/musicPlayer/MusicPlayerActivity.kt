/*
 * Runs the now-playing screen through a media3 MediaController connected to MediaPlaybackService.
 * The controller is built asynchronously; until onConnected stores it, onAction drops every
 * action. MusicPlayerActions from the view model are collected on the lifecycle scope. onAction
 * turns them into controller calls, a position update, a new activity or sheet state. A listener
 * on the controller reports track and playing changes back to the view model, whose uiStateFlow
 * the Compose screen renders. Intent extras carry song ids, a start position and optionally a
 * folder id and shuffle flag. They replace the queue only on a fresh creation.
 */
package cn.jzvd.demo.ui.musicPlayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.album.AddToPlaylistFlow
import app.album.SpeedPlaybackBottomSheet
import app.media2.PlaylistQueueHelper.addToQueue
import app.media2.PlaylistQueueHelper.getPlaylistId
import app.music.data.Playlist
import app.music.data.Song2
import app.ui.senderRequests.AddToPlaylistRequest
import app.music.data.toMediaItem
import app.video.repository.MusicRepository
import cn.jzvd.demo.MediaPlaybackService
import cn.jzvd.demo.ui.musicQueue.MusicQueueActivity
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import cn.jzvd.demo.ui.videoPlayer.EqualizerSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import playback.RepeatMode
import theme.AppTheme
import javax.inject.Inject

/**
 * Now playing: the queue of the playback service, reached through a media controller. Started with
 * songs, it first puts them in the queue and plays from the given position.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MusicPlayerActivity : Hilt_MusicPlayerActivity() {

    /**
     * Used to turn the intent's song ids back into songs; loadMusic is awaited before musicData is
     * read.
     */
    @Inject lateinit var musicRepository: MusicRepository
    private val viewModel: MusicPlayerViewModel by viewModels()
    /**
     * Null until the connection completes, which is why onAction checks it first; released in
     * onDestroy.
     */
    private var controller: MediaController? = null
    /**
     * Polled from the controller only when an UpdateProgress action arrives; read as
     * position.longValue so the screen recomposes on each update.
     */
    private val position = mutableLongStateOf(0L)
    /** The sheet the screen shows: speed, equalizer or add to playlist (null: none). */
    private var sheet by mutableStateOf<MusicPlayerAction?>(null)

    companion object {
        // Only song ids travel in the intent. onConnected looks them up again, so any song no
        // longer in the library is dropped from the queue.
        fun createIntent(context: Context, songs: List<Song2>, position: Int): Intent {
            return Intent(context, MusicPlayerActivity::class.java)
                .putExtra("EXTRA_SONG_IDS", songs.map { it.id }.toLongArray())
                .putExtra("EXTRA_POSITION", position)
        }

        // Adds the folder id, which becomes the playlist id of each media item, and whether to
        // start shuffled.
        fun createIntent(context: Context, folderId: Long, songs: List<Song2>, position: Int, shuffle: Boolean): Intent {
            return createIntent(context, songs, position)
                .putExtra("EXTRA_FOLDER_ID", folderId)
                .putExtra("EXTRA_SHUFFLE", shuffle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setAutoPlay(AudioEffects.effectSettings.enabled)
        // The token names the playback service. The listener runs on the main executor, so
        // onConnected and its controller calls happen on the main thread, and future.get() does
        // not block because the future is already done there. fresh is false after recreation, so
        // a rotation does not reload the queue.
        val token = SessionToken(this, ComponentName(this, MediaPlaybackService::class.java))
        val future = MediaController.Builder(this, token).buildAsync()
        future.addListener({ onConnected(future.get(), savedInstanceState == null) }, ContextCompat.getMainExecutor(this))
        // on the main thread, where the controller is called
        lifecycleScope.launch { viewModel.eventFlow.collect { onAction(it) } }
        setContent {
            AppTheme {
                val state by viewModel.uiStateFlow.collectAsState()
                MusicPlayerScreen(
                    showArtwork = true,
                    uri = state.path,
                    title = state.title,
                    album = state.album,
                    artist = state.artist,
                    isFavorite = state.isFavorite,
                    duration = state.duration,
                    position = position.longValue,
                    isPlaying = state.isPlaying,
                    isEqualizerEnabled = state.equalizerEnabled,
                    isShuffleEnabled = state.shuffleEnabled,
                    repeatMode = state.repeatMode,
                    speed = state.speed,
                    onBackPressed = { finish() },
                    onQueueClicked = { viewModel.onPlaylistsRequested() },
                    onFavoriteClicked = {},
                    onAddToQueueClicked = { viewModel.onAddToPlaylistClicked() },
                    onSpeedClicked = { viewModel.onSpeedClicked() },
                    onEqualizerClicked = { viewModel.onEqualizerClicked() },
                    onEditClicked = {},
                    onProgressChanged = { viewModel.onSeekTo(it) },
                    onShuffleClicked = { viewModel.onShuffleToggled(true) },
                    onPreviousClicked = { viewModel.onPreviousClicked() },
                    onNextClicked = { viewModel.onNextClicked() },
                    onPlayClicked = { viewModel.onPlayPauseClicked() },
                    onRepeatClicked = { viewModel.onRepeatModeClicked() },
                )
                // Holds the playlist and songs awaiting confirmation until AddToPlaylistRequest
                // handles them.
                val addRequest = remember { mutableStateOf<Pair<Playlist, List<Song2>>?>(null) }
                // One dismiss shared by every sheet, since all of them are selected by the single
                // sheet field.
                val dismiss = { sheet = null }
                // The speed sheet stays composed and takes its visibility as a flag; the equalizer
                // sheet is composed only while it is the selected sheet.
                SpeedPlaybackBottomSheet(sheet is MusicPlayerAction.ShowSpeedDialog, state.speed, viewModel::onSpeedChanged, dismiss)
                if (sheet == MusicPlayerAction.ShowEqualizer) EqualizerSheet(viewModel::setAutoPlay, dismiss)
                // composed throughout: its name sheet for a new playlist outlives the selection sheet
                AddToPlaylistFlow((sheet as? MusicPlayerAction.ShowPlaylistDialog)?.songs, state.playlists,
                    { songs, playlist -> addRequest.value = playlist to songs },
                    { songs, name -> viewModel.onCreateNewPlaylistClicked(name, songs) }, dismiss)
                // Only a successful request updates the playlist through the view model.
                AddToPlaylistRequest(addRequest) { success, playlist, songs ->
                    if (success) viewModel.onSongsAddedToPlaylist(playlist, songs)
                }
            }
        }
    }

    /**
     * Stores the controller, forwards track and playing changes to the view model, and then either
     * loads the intent's songs or adopts what the service is already playing.
     */
    private fun onConnected(c: MediaController, fresh: Boolean) {
        controller = c
        c.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = viewModel.onTrackChanged(mediaItem)
            override fun onIsPlayingChanged(isPlaying: Boolean) = viewModel.setPlaybackActive(isPlaying)
        })
        // Compares the controller's shuffle mode with the view model's flag and calls
        // onShuffleToggled(false) only when they differ. The same check follows once the intent's
        // shuffle flag has been applied.
        if (c.shuffleModeEnabled != viewModel.uiStateFlow.value.shuffleEnabled) viewModel.onShuffleToggled(false)
        val ids = intent.getLongArrayExtra("EXTRA_SONG_IDS")
        // The queue is replaced only on a fresh start with ids. Otherwise, such as after rotation
        // or when opened with no songs, the current item and playing state are read from the
        // controller.
        if (fresh && ids != null) lifecycleScope.launch {
            musicRepository.loadMusic()
            // An empty map if music data is still null, in which case every id is dropped.
            val byId = musicRepository.musicData.value?.songs.orEmpty().associateBy { it.id }
            // -1 when the intent carries no folder id.
            val playlistId = intent.getLongExtra("EXTRA_FOLDER_ID", -1L)
            val items = ids.toList().mapNotNull { byId[it]?.toMediaItem(playlistId) }
            // With no songs found nothing is sent to the controller, and its existing queue keeps
            // playing.
            if (items.isEmpty()) return@launch
            // the screens' mini player opens the player of the first item of this queue, as the video player records it
            AudioEffects.listeners.run { clear(); addAll(items) }
            val shuffle = intent.getBooleanExtra("EXTRA_SHUFFLE", false)
            // The position counts requested ids, but missing songs drop out of items, so only
            // found ids before it are counted. For example, ids [5, 7, 9] with position 2 and song
            // 7 missing give take(2) = [5, 7]. One is found, so start is 1, which is song 9 in
            // items [5, 9]. A position past the end is coerced to the last index.
            val start = ids.take(intent.getIntExtra("EXTRA_POSITION", 0)).count { it in byId }.coerceAtMost(items.lastIndex)
            // Shuffle starts from a random item instead of the requested one; playback always
            // begins at 0 ms.
            c.setMediaItems(items, if (shuffle) items.indices.random() else start, 0L)
            c.shuffleModeEnabled = shuffle
            if (shuffle != viewModel.uiStateFlow.value.shuffleEnabled) viewModel.onShuffleToggled(false)
            // prepare must come before play for the new items to load.
            c.prepare()
            c.play()
        } else {
            viewModel.onTrackChanged(c.currentMediaItem)
            viewModel.setPlaybackActive(c.isPlaying)
        }
    }

    /**
     * Every action arriving before the controller connects is dropped, including sheet requests.
     */
    private fun onAction(action: MusicPlayerAction) {
        val c = controller ?: return
        when (action) {
            MusicPlayerAction.TogglePlay -> if (c.isPlaying) c.pause() else c.play()
            MusicPlayerAction.Next -> c.seekToNext()
            MusicPlayerAction.Prev -> c.seekToPrevious()
            is MusicPlayerAction.Repeat -> c.repeatMode = when (action.mode) {
                RepeatMode.OFF -> Player.REPEAT_MODE_OFF
                RepeatMode.ALL -> Player.REPEAT_MODE_ALL
                RepeatMode.ONE -> Player.REPEAT_MODE_ONE
            }
            is MusicPlayerAction.Shuffle -> c.shuffleModeEnabled = action.enabled
            is MusicPlayerAction.SeekTo -> c.seekTo(action.progress)
            // Copies the controller's current position into the composed state so the progress bar
            // moves.
            MusicPlayerAction.UpdateProgress -> position.longValue = c.currentPosition
            is MusicPlayerAction.ChangeSpeed -> c.setPlaybackSpeed(action.speedType.speed)
            // The queue screen is a separate activity; it is not shown as a sheet.
            MusicPlayerAction.ShowQueue -> startActivity(Intent(this, MusicQueueActivity::class.java))
            is MusicPlayerAction.UpdateQueueIfCurrentPlaylist ->
                if (c.getPlaylistId() == action.playlistId) c.addToQueue(action.songs, action.playlistId)
            // These actions only choose which sheet the composition shows.
            MusicPlayerAction.ShowEqualizer, is MusicPlayerAction.ShowSpeedDialog, is MusicPlayerAction.ShowPlaylistDialog -> sheet = action
            // nothing sends it: the screen's playlist button asks for ShowPlaylistDialog
            is MusicPlayerAction.ShowAddToQueue -> {}
        }
    }

    /**
     * Releasing the controller disconnects it from the service's session; this happens before
     * super.onDestroy().
     */
    override fun onDestroy() {
        controller?.release()
        super.onDestroy()
    }
}
