/*
 * Runs a background media library service that owns one ExoPlayer and exposes it to controllers
 * through a MediaLibrarySession. The session gains two extra buttons, REWIND and FORWARD, which
 * the callback grants to controllers and turns into player seeks. Once the player has a valid
 * audio session, equalizer, bass boost and virtualizer effects are attached and shared through
 * AudioEffects. A sleep timer is driven by start intents and runs on a main-thread handler.
 * onCreate must build the command buttons before initPlayerAndSession reads them, and onDestroy
 * releases the player, session and effects.
 */
package cn.jzvd.demo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import cn.jzvd.demo.ui.videoPlayer.VideoPlayerActivity

import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import app.media2.MediaFiles

/**
 * Playback service; onCreate creates the player and session and onGetSession hands out that one
 * session.
 */
class MediaPlaybackService : MediaLibraryService() {

    private lateinit var player: ExoPlayer
    private var equalizer: Equalizer? = null
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    private lateinit var mediaLibrarySession: MediaLibrarySession
    private lateinit var customCommands: List<CommandButton>
    /**
     * Read each time the extractor factory lambda runs, so the value at that moment picks the
     * extractors for the item being prepared.
     */
    private var aacPlayback = false
    private val callback = LibrarySessionCallback()
    /**
     * Bound to the main looper so the sleep-timer callback runs on the thread the player is used
     * from.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {

        // Sends a start intent whose action makes onStartCommand drop every pending timer
        // callback.
        fun cancelTimer(context: Context) {
            val intent = Intent(context, MediaPlaybackService::class.java).apply {
                action = "ACTION_CANCEL_TIMER"
            }
            context.startService(intent)
        }

        // The deadline is not passed in the intent; onStartCommand reads it from
        // AudioEffects.lastPosition as a wall-clock time in milliseconds.
        fun startTimer(context: Context) {

            val intent = Intent(context, MediaPlaybackService::class.java).apply {
                action = "ACTION_START_TIMER"
            }
            context.startService(intent)
        }


        // Any action other than FORWARD gets the Rewind label and icon.
        @OptIn(UnstableApi::class)
        private fun buildCommandButton(command: SessionCommand): CommandButton {

            return CommandButton.Builder().setDisplayName(
                if (command.customAction == "FORWARD") "Forward" else "Rewind"
            ).setSessionCommand(command).setIconResId(
                if (command.customAction == "FORWARD") R.drawable.media3_icon_fast_forward else R.drawable.media3_icon_rewind
            ).build()
        }

        // While the AAC flag is set, only an ADTS extractor is offered, so the item is parsed as
        // an ADTS AAC stream rather than probed against the default formats.
        @OptIn(UnstableApi::class)
        private fun createExtractorsFor(service: MediaPlaybackService): Array<Extractor> {
            val vFactory = DefaultExtractorsFactory()
            return if (service.aacPlayback) arrayOf(AdtsExtractor(1))
            else vFactory.createExtractors()
        }

    }

    /**
     * Runs only on API 26 and later, and only when the channel is absent, so repeated calls leave
     * the existing channel alone; the id must match the one the fallback notification posts to.
     */
    @OptIn(UnstableApi::class)
    private fun createNotificationChannel(notificationManager: NotificationManagerCompat) {
        if (Util.SDK_INT >= 26
            && notificationManager.getNotificationChannel(
                "demo_session_notification_channel_id"
            ) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "demo_session_notification_channel_id",
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }


    @OptIn(UnstableApi::class)
    private fun initPlayerAndSession() {
        // All four buffer durations are 1000 ms, so playback can start or resume once about one
        // second of media is loaded and no more than that is kept ahead.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            1000, 1000, 1000, 1000
        ).build()

        // The lambda is a factory, not a fixed array, so each new source reads aacPlayback again.
        val mediaSourceFactory =
            DefaultMediaSourceFactory(DefaultDataSource.Factory(this)) { createExtractorsFor(this) }
        val rendererFactory =
            DefaultRenderersFactory(this).setEnableDecoderFallback(true)
                .setExtensionRendererMode(0)
        player = ExoPlayer.Builder(this, rendererFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(
                loadControl
            )
            .build()
        // Passing true lets the player manage audio focus itself for music and media use.
        player.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(),
            true
        )

        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // Only play requests made by the user are reported; the video or music tag comes
                // from the first entry in AudioEffects.listeners, and its uri is null when that
                // list is empty.
                if (playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                    val selected = AudioEffects.listeners.firstOrNull()
                    val isVideo = MediaFiles.isVideoUri(this@MediaPlaybackService, selected?.localConfiguration?.uri)
                    if (isVideo) {
                        AppUtils.firebaseUserAction("video_play_tap", "MediaPlaybackService")
                    } else {
                        AppUtils.firebaseUserAction("music_play_tap", "MediaPlaybackService")
                    }
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // This runs on every transition to READY; initEqualizer makes the effects only once.
                if (playbackState == Player.STATE_READY) {
                    initEqualizer(audioSessionId = player.audioSessionId)
                }
            }

            // After an error the player is idle, so skipping needs a new prepare; with no next
            // item it stops instead.
            override fun onPlayerError(error: PlaybackException) {
                Log.e("MediaPlaybackService", "Playback error: ${error.message}", error)
                if (player.hasNextMediaItem()) {
                    Log.d("MediaPlaybackService", "Skipping to next item due to error")
                    player.seekToNextMediaItem()
                    player.prepare()
                } else {
                    Log.d("MediaPlaybackService", "No next item to play")
                    player.stop()
                }
            }

            // Runs for every metadata change, so a non-AAC item always clears the flag left by an
            // earlier AAC item.
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                val extras = mediaMetadata.extras
                aacPlayback = false
                if (extras != null) {
                    val isAac = extras.getBoolean("aac")
                    if (isAac) {
                        // This flag is set to true here for AAC items; it is cleared above for
                        // every other item.
                        aacPlayback = true
                    }
                }
            }

        })

        // The target activity is chosen once, when the session is built, from whatever item is
        // first in the list at that moment.
        val selected = AudioEffects.listeners.firstOrNull()
        val isVideo = MediaFiles.isVideoUri(this@MediaPlaybackService, selected?.localConfiguration?.uri)

        val destination = if (isVideo) VideoPlayerActivity::class.java else
            MusicPlayerActivity::class.java

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot; FLAG_IMMUTABLE is
        // added only on API 23 and later.
        val pi = TaskStackBuilder.create(this).run {
            addNextIntent(Intent(this@MediaPlaybackService, destination))
            getPendingIntent(
                0,
                (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // customCommands must already be set here; onCreate builds it before calling this method.
        mediaLibrarySession = MediaLibrarySession.Builder(
            this, player, callback
        ).setSessionActivity(pi).setCustomLayout(customCommands).build()
    }

    @OptIn(UnstableApi::class)
    private inner class LibrarySessionCallback : MediaLibrarySession.Callback {

        /**
         * Each item is rebuilt with its uri copied from localConfiguration; an item without one
         * gets a null uri.
         */
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            val updatedMediaItems = mediaItems.map { mediaItem ->
                mediaItem.buildUpon().setUri(mediaItem.localConfiguration?.uri).build()
            }.toMutableList()
            return Futures.immediateFuture(updatedMediaItems)
        }

        /**
         * REWIND and FORWARD map to the player's seek back and seek forward; any other action is
         * ignored but still reports success.
         */
        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {


            val p = player
            if (customCommand.customAction == "REWIND") p.seekBack()
            else if (customCommand.customAction == "FORWARD") p.seekForward()

            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }

        /**
         * Adds the session command of each custom button to the default grant so controllers may
         * send them; player commands are kept as the default allows.
         */
        override fun onConnect(
            session: MediaSession, controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            val connectionResult = super.onConnect(session, controller)
            val availableSessionCommands = connectionResult.availableSessionCommands.buildUpon()

            customCommands.forEach { commandButton ->
                commandButton.sessionCommand?.let { availableSessionCommands.add(it) }
            }

            return MediaSession.ConnectionResult.accept(
                availableSessionCommands.build(), connectionResult.availablePlayerCommands
            )
        }
    }

    @OptIn(UnstableApi::class)
    private inner class SessionListener : MediaSessionService.Listener {
        /**
         * When the system refuses to start the foreground service, a plain notification is posted
         * under id 123, so a later failure replaces it rather than adding another.
         */
        override fun onForegroundServiceStartNotAllowedException() {
            val notificationManager: NotificationManagerCompat =
                NotificationManagerCompat.from(this@MediaPlaybackService)

            createNotificationChannel(notificationManager)

            val pi = TaskStackBuilder.create(this@MediaPlaybackService).run {
                addNextIntent(Intent(this@MediaPlaybackService, VideoPlayerActivity::class.java))
                getPendingIntent(
                    0,
                    (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val args = NotificationCompat.BigTextStyle().bigText("Description")

            val notificationCompat = NotificationCompat.Builder(
                this@MediaPlaybackService, "demo_session_notification_channel_id"
            )
                .setContentIntent(pi)
                .setSmallIcon(R.drawable.media3_notification_small_icon)
                .setContentTitle("Title")
                .setStyle(args)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .build()

            notificationManager.notify(123, notificationCompat)
        }
    }

    /**
     * Effects are built at priority 0 in the order equalizer, bass boost, virtualizer. If a later
     * constructor throws, the effects already built stay stored, and because equalizer is then
     * non-null, later calls return without retrying.
     */
    @OptIn(UnstableApi::class)
    fun initEqualizer(audioSessionId: Int) {
        if (audioSessionId == 0) return // لا يمكن إنشاء ستايل بدون Session ID صالح

        try {
            // The player's audio session never changes: the effects made at the first READY serve
            // every later one, and onDestroy releases them.
            if (this.equalizer != null) return
            // إنشاء Equalizer مع Session ID
            val equalizer = Equalizer(0, audioSessionId)
            AudioEffects.apply {
                applyEqualizer(equalizer)
                this@MediaPlaybackService.equalizer = equalizer
            }
            // إنشاء BassBoost مع Session ID
            val bassBoost = BassBoost(0, audioSessionId)

            AudioEffects.apply {
                applyBassBoost(bassBoost)
                this@MediaPlaybackService.bassBoost = bassBoost
            }

            // إنشاء Virtualizer مع Session ID
            val virtualizer = Virtualizer(0, audioSessionId)
            AudioEffects.apply {
                applyVirtualizer(virtualizer)
                this@MediaPlaybackService.virtualizer = virtualizer
            }

            // These assignments expose the same instances that the apply blocks already stored on
            // the service.
            AudioEffects.equalizer = equalizer
            AudioEffects.virtualizer = virtualizer
            AudioEffects.bassBoost = bassBoost
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every controller receives the same session instance.
     */
    @OptIn(UnstableApi::class)
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo):
            MediaLibrarySession {
        return mediaLibrarySession
    }

    /**
     * The buttons must exist before initPlayerAndSession, which passes them to the session
     * builder.
     */
    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()
        val imageSessionCommand = SessionCommand(
            "REWIND",
            Bundle.EMPTY
        )
        val imageSessionCommand2 = SessionCommand(
            "FORWARD",
            Bundle.EMPTY
        )
        customCommands = listOf(
            buildCommandButton(
                imageSessionCommand
            ), buildCommandButton(
                imageSessionCommand2
            )
        )

        initPlayerAndSession()

        setListener(SessionListener())

    }

    /**
     * The broadcast goes out before anything is released; the player is released first, then the
     * session, then each effect that was created.
     */
    @OptIn(UnstableApi::class)
    override fun onDestroy() {
        val intent = Intent("ACTION_MUSIC_SERVICE_STOPPED")
        sendBroadcast(intent)
        player.release()
        mediaLibrarySession.release()
        virtualizer?.release()
        bassBoost?.release()
        equalizer?.release()
        clearListener()
        super.onDestroy()
    }

    /**
     * Example: if lastPosition is now plus 600000, the callback runs after ten minutes. Each start
     * clears any earlier timer first, so a deadline already past only cancels. All intents are
     * still passed to the superclass.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "ACTION_START_TIMER") {
            val myTimer = AudioEffects.lastPosition - System.currentTimeMillis()
            handler.removeCallbacksAndMessages(null)
            if (myTimer > 0) {
                handler.postDelayed({ pauseAllPlayersAndStopSelf() }, myTimer)
            }
        }
        if (intent?.action == "ACTION_CANCEL_TIMER") {
            handler.removeCallbacksAndMessages(null)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Swiping the task away stops the service only when the player is not set to play; during
     * playback it keeps running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (!player.playWhenReady) {
            stopSelf()
        }
    }
}
