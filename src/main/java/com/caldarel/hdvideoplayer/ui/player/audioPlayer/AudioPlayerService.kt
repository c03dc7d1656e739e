package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Plays the songs for the mini player and the audio player screen, which reach it through a
 * MediaController. Its media notification opens MainActivity with the "normelia" and "isVideo"
 * extras. It also takes started intents: "releaseMediaSession" ends playback and the service,
 * "resetSleepTimer" cancels the sleep timer, and an int extra "duration" pauses playback after
 * that many minutes.
 */
@AndroidEntryPoint(MediaSessionService::class)
class AudioPlayerService : Hilt_AudioPlayerService() {

    @Inject
    lateinit var exoPlayer: ExoPlayer

    private val handler = Handler(Looper.getMainLooper())
    private val sleepTimer = Runnable { mediaSession?.player?.pause() }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, exoPlayer)
            .setCallback(object : MediaSession.Callback {
                // Items sent by a controller arrive without their uri; the media id holds it.
                override fun onAddMediaItems(
                    mediaSession: MediaSession,
                    controller: MediaSession.ControllerInfo,
                    mediaItems: MutableList<MediaItem>
                ): ListenableFuture<MutableList<MediaItem>> =
                    Futures.immediateFuture(mediaItems.mapTo(ArrayList()) { playableItem(it) })
            })
            .setSessionActivity(sessionActivity(this))
            .build()
        playernew = WeakReference(exoPlayer)
        instance = WeakReference(this)
        running = true
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            intent?.action == "releaseMediaSession" -> {
                releaseSession()
                stopSelf()
                return START_NOT_STICKY
            }
            intent?.action == "resetSleepTimer" -> handler.removeCallbacks(sleepTimer)
            intent?.hasExtra("duration") == true -> {
                handler.removeCallbacks(sleepTimer)
                handler.postDelayed(sleepTimer, intent.getIntExtra("duration", 0) * 60_000L)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        releaseSession()
        running = false
        instance = null
        super.onDestroy()
    }

    private fun releaseSession() {
        handler.removeCallbacks(sleepTimer)
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        playernew = null
    }

    /**
     * The song of the queue with this media id gives the title and artist that the notification
     * shows.
     */
    private fun playableItem(item: MediaItem): MediaItem {
        val song = list?.firstOrNull { it.path == item.mediaId }
        val metadata = item.mediaMetadata.buildUpon()
        song?.let { metadata.setTitle(it.title).setArtist(it.artist) }
        return item.buildUpon().setUri(item.mediaId).setMediaMetadata(metadata.build()).build()
    }

    companion object {
        var mediaSession: MediaSession? = null
            private set
        var playernew: WeakReference<out Player>? = null
            private set
        /**
         * The player's audio session, for the equalizer; 0 while there is none. Read from the player
         * each time: it makes its session id in the background, after it is built.
         */
        val sessionId: Int
            get() = (playernew?.get() as? ExoPlayer)?.audioSessionId ?: 0
        /** The queue the mini player last handed over. */
        var list: List<Audio>? = null
            private set
        private var isVideo = false
        private var running = false
        private var instance: WeakReference<AudioPlayerService>? = null

        fun setList(songs: ArrayList<Audio>) {
            list = songs
        }

        /**
         * Whether the queue is videos played as audio, which the notification tap then reopens
         * in the video player.
         */
        fun setVideo(video: Boolean) {
            isVideo = video
            instance?.get()?.let { service -> mediaSession?.setSessionActivity(sessionActivity(service)) }
        }

        fun isServiceRunning(): Boolean = running

        @get:JvmName("serviceRunning")
        val isServiceRunning: Boolean
            get() = isServiceRunning()

        private fun sessionActivity(context: Context): PendingIntent {
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("normelia", "notification")
                .putExtra("isVideo", isVideo)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
