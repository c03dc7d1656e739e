/*
 * Plays videos through the shared playback service. On first creation, onCreate builds a queue
 * from the library ids in the intent and publishes it on AudioEffects.listeners. It then connects
 * a MediaController to MediaPlaybackService's session asynchronously. attach forwards player
 * callbacks to the view model, loads and starts the queue, and exposes the controller to the
 * screen only at the end. View model events come back through onAction, which drives
 * picture-in-picture, subtitles, repeat, rotation, sleep and the sheet state. Sheets draws
 * whichever sheet that state holds.
 */
package cn.jzvd.demo.ui.videoPlayer

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Bundle
import android.provider.MediaStore
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.album.SleepTimerBottomSheet
import app.album.SpeedPlaybackBottomSheet
import app.album.SpeedSheet
import app.media2.MediaFiles
import app.music.data.VideoItem
import app.music.sort.VideoSortOrder
import cn.jzvd.demo.MediaPlaybackService
import com.bpva.video.player.free.R
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import playback.Orientation
import theme.AppTheme

/**
 * The video player. Started from a list (createIntent) it queues the list's videos in the playback
 * service and plays the chosen one; started with a plain intent (the service's session, the music folder
 * screen) it attaches to the running session and shows its current item.
 */
@AndroidEntryPoint(ComponentActivity::class)
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {
    /**
     * Activity-scoped, so it outlives configuration changes, while the controller is rebuilt in
     * each onCreate.
     */
    private val viewModel: VideoPlayerViewModel by viewModels()
    /**
     * Kept only so that onDestroy can release the controller, or the connection still pending.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Compose state, so the screen recomposes when attach sets it. It stays null until then, and
     * every use goes through ?.
     */
    private var controller by mutableStateOf<MediaController?>(null)
    /** The sheet the player shows: the "more" menu, speed, sleep timer or equalizer (null: none). */
    private var sheet by mutableStateOf<Any?>(null)

    /**
     * Receives the broadcast from the picture-in-picture button and switches between play and
     * pause.
     */
    private val pipPlayPause = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            controller?.run { if (isPlaying) pause() else play() }
        }
    }

    companion object {
        /**
         * pipParams sends this action with the app's package set, and onCreate registers the
         * receiver for it as not exported.
         */
        private const val ACTION_PIP_PLAY_PAUSE = "cn.jzvd.demo.ui.videoPlayer.PIP_PLAY_PAUSE"

        /** Plays [videos] from [position]. */
        fun createIntent(context: Context, videos: List<VideoItem>, position: Int): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra("EXTRA_VIDEO_IDS", videos.map { it.id }.toLongArray())
                .putExtra("EXTRA_POSITION", position)

        /** The video as the service's queue item: its id, library uri, title and size (read by the view model). */
        fun VideoItem.toMediaItem(): MediaItem = MediaItem.Builder()
            .setMediaId(id.toString())
            .setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id))
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle(name).setDurationMs(duration)
                    .setExtras(bundleOf("width" to width, "height" to height)).build()
            )
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets fullscreen from the starting orientation. Later changes arrive through
        // onConfigurationChanged and the Rotate action.
        viewModel.onFullscreenChanged(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        ContextCompat.registerReceiver(this, pipPlayPause, IntentFilter(ACTION_PIP_PLAY_PAUSE), ContextCompat.RECEIVER_NOT_EXPORTED)
        // The ids are used only on first creation. After recreation they are ignored, and the
        // screen attaches to the queue already playing instead of restarting it.
        val ids = intent.getLongArrayExtra("EXTRA_VIDEO_IDS")?.takeIf { savedInstanceState == null }
        // Keeps the passed order and drops ids that are no longer in the library. Example: ids [5,
        // 9, 7] with 9 gone give the items for 5 and 7.
        val queue = ids?.let { chosen ->
            val videos = MediaFiles.getVideoFiles(this, VideoSortOrder.NAME_ASC).associateBy { it.id }
            chosen.asList().mapNotNull { id -> videos[id]?.toMediaItem() }
        }
        // the service names its session's screen after the first item of this queue
        queue?.let { AudioEffects.listeners.run { clear(); addAll(it) } }
        // Connects asynchronously, and attach runs on the main thread once the connection is done.
        val future = MediaController.Builder(this, SessionToken(this, ComponentName(this, MediaPlaybackService::class.java))).buildAsync()
        controllerFuture = future
        // attach is skipped if the activity was destroyed before the connection finished.
        future.addListener({ if (!isDestroyed) attach(future.get(), queue) }, ContextCompat.getMainExecutor(this))
        // Collects view model events from creation until destroy, so actions also arrive while the
        // screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) { viewModel.events.collect(::onAction) }
        }
        setContent {
            AppTheme {
                val state by viewModel.stateFlow.collectAsState()
                VideoPlayerScreen(
                    state = state,
                    player = controller,
                    onBackPressed = ::finish,
                    onRotateClicked = viewModel::toggleOrientation,
                    onRepeatClicked = viewModel::toggleRepeat,
                    onSubtitlesClicked = viewModel::emitSelectSubtitles,
                    onPipClicked = viewModel::emitVideoSize,
                    onMoreClicked = { sheet = "more" },
                    onLockClicked = viewModel::toggleControlsLock,
                    onResizeClicked = viewModel::cycleScaleMode,
                )
                // Drawn after the player screen, so the chosen sheet lies over it.
                Sheets(state)
            }
        }
    }

    private fun attach(controller: MediaController, queue: List<MediaItem>?) {
        // Registered before the queue is set, so the first item transition and playing change
        // already reach the view model.
        controller.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = viewModel.onTrackChanged(mediaItem)
            override fun onIsPlayingChanged(isPlaying: Boolean) = viewModel.setPlaying(isPlaying)
            override fun onVideoSizeChanged(videoSize: VideoSize) = viewModel.onVideoSizeChanged(videoSize.width, videoSize.height)
            override fun onPlaybackStateChanged(playbackState: Int) = viewModel.setLoading(playbackState == Player.STATE_BUFFERING)
        })
        if (queue != null) {
            // the position counts the passed ids; those no longer in the library are not in the queue
            val kept = queue.map { it.mediaId }
            // Counts the ids before the chosen position that are still in the queue, which gives
            // the chosen video's index in the shortened queue. Example: ids [5, 9, 7] at position
            // 2 with 9 missing. kept is "5" and "7", the first two ids are 5 and 9, and only 5 is
            // kept. Playback therefore starts at index 1, the item for 7.
            val start = intent.getLongArrayExtra("EXTRA_VIDEO_IDS")!!.take(intent.getIntExtra("EXTRA_POSITION", 0)).count { it.toString() in kept }
            // Clamped to a valid index, and an empty queue clamps to 0. Playback starts at 0 ms.
            controller.setMediaItems(queue, start.coerceIn(0, (queue.size - 1).coerceAtLeast(0)), 0L)
            // The stored speed is applied before play starts.
            controller.setPlaybackSpeed(viewModel.playbackSpeed.speed)
            controller.prepare()
            controller.play()
        } else viewModel.onTrackChanged(controller.currentMediaItem)
        // Syncs the playing flag now, because the listener reports only changes.
        viewModel.setPlaying(controller.isPlaying)
        // Set last, so the screen receives a controller whose listener and queue are already in
        // place.
        this.controller = controller
    }

    private fun onAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.SwitchPipMode -> enterPictureInPictureMode(pipParams(action.isPlaying, action.width, action.height))
            is PlayerAction.UpdatePipModePlay -> setPictureInPictureParams(pipParams(action.isPlaying, 0, 0))
            is PlayerAction.UpdatePipModeSize -> setPictureInPictureParams(pipParams(controller?.isPlaying == true, action.width, action.height))
            // Flips the text track type between disabled and enabled. This turns subtitles off or
            // on without choosing a particular track.
            PlayerAction.SelectSubtitles -> controller?.run {
                val off = C.TRACK_TYPE_TEXT in trackSelectionParameters.disabledTrackTypes
                trackSelectionParameters = trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !off).build()
            }
            is PlayerAction.ShowRepeatModeChanged ->
                controller?.repeatMode = if (action.enabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            is PlayerAction.ShowSleepDialog, is PlayerAction.ShowSpeedDialog, PlayerAction.ShowEqualizer -> sheet = action
            is PlayerAction.ShowEditor -> startActivity(Intent.createChooser(
                Intent(Intent.ACTION_EDIT).setDataAndType(action.uri, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
            // Pauses the player as well as closing the screen, because finish alone only ends this
            // activity.
            PlayerAction.SleepDevice -> {
                controller?.pause()
                finish()
            }
            is PlayerAction.Rotate -> {
                // Landscape follows the sensor between the two landscape sides, and any other
                // orientation locks to portrait. The view model is told at once rather than
                // waiting for a configuration change.
                val landscape = action.orientation == Orientation.LANDSCAPE
                requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                viewModel.onFullscreenChanged(landscape)
            }
            // the player view follows the state's resize mode
            is PlayerAction.ShowResizeModeChanged -> {}
        }
    }

    /** Picture-in-picture with the video's aspect ratio (when known) and a play/pause action. */
    private fun pipParams(isPlaying: Boolean, width: Int, height: Int): PictureInPictureParams {
        // The button shows the action it will take: Pause while playing, Play otherwise.
        val label = if (isPlaying) "Pause" else "Play"
        // The pending intent broadcasts ACTION_PIP_PLAY_PAUSE to this package, where pipPlayPause
        // receives it.
        val action = VideoPlayerRemoteActionFactory.createRemoteAction(
            Icon.createWithResource(this, if (isPlaying) R.drawable.media3_icon_pause else R.drawable.media3_icon_play), label, label,
            PendingIntent.getBroadcast(this, 0, Intent(ACTION_PIP_PLAY_PAUSE).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
        )
        val builder = VideoPlayerPipParamsFactory.newPipParamsBuilder().setActions(listOf(action))
        // A ratio is set only when both sides are known. It is clamped between 100:239 and
        // 239:100, the range Android accepts for picture-in-picture. Example: 3840 x 1080 is about
        // 3.56 and becomes 239:100, while the 0 x 0 that UpdatePipModePlay passes sets no ratio.
        if (width > 0 && height > 0) builder.setAspectRatio(Rational(width, height).coerceIn(Rational(100, 239), Rational(239, 100)))
        return builder.build()
    }

    @Composable
    private fun Sheets(state: VideoPlayerUIState) {
        // Captured so the dismiss lambda below can tell whether another sheet replaced this one
        // since it was drawn.
        val shown = sheet
        // a sheet closes only itself: the "more" menu's choice opens the next sheet before the menu is dismissed
        val dismiss = { if (sheet == shown) sheet = null }
        when (shown) {
            "more" -> SpeedSheet(state.speed, viewModel::emitPlaybackSpeed, viewModel::emitShowEqualizer,
                viewModel::emitSleepTimer, viewModel::emitMediaUri, dismiss)
            is PlayerAction.ShowSpeedDialog -> SpeedPlaybackBottomSheet(true, state.speed, { speed ->
                viewModel.setPlaybackSpeed(speed)
                // The speed is stored on AudioEffects as well as applied to the controller.
                AudioEffects.playbackSpeed = speed
                controller?.setPlaybackSpeed(speed.speed)
            }, dismiss)
            is PlayerAction.ShowSleepDialog -> SleepTimerBottomSheet(true, shown.currentSleepTime, { timer ->
                viewModel.setSleepTimer(timer)
                // the service stops playback at this deadline too, even with this screen closed
                AudioEffects.playerType = timer
                // Stores the deadline in epoch milliseconds, so 15 minutes gives now + 900000.
                // Clearing the timer stores -1.
                AudioEffects.lastPosition = timer?.let { System.currentTimeMillis() + it.minutes * 60_000L } ?: -1
                // Starts or cancels the service's timer to match the choice.
                if (timer != null) MediaPlaybackService.startTimer(this) else MediaPlaybackService.cancelTimer(this)
            }, dismiss)
            // Turning the equalizer on or off also updates the view model's enabled flag.
            PlayerAction.ShowEqualizer -> EqualizerSheet(viewModel::setEqualizerEnabled, dismiss)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Fullscreen follows each reported orientation: landscape means fullscreen.
        viewModel.onFullscreenChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Lets the view model track whether picture-in-picture is on.
        viewModel.setPipMode(isInPictureInPictureMode)
    }

    override fun onDestroy() {
        unregisterReceiver(pipPlayPause)
        // releaseFuture releases the controller if it has connected, or cancels the pending
        // connection otherwise.
        controllerFuture?.let(MediaController::releaseFuture)
        super.onDestroy()
    }
}
