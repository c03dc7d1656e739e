/*
 * Plays a list of file paths in order as a foreground service. onStartCommand takes the list and a
 * start position, playAt builds a fresh MediaPlayer for each song, and a finished song moves on
 * through playNext, wrapping to the first. playAt and playPause redraw the notification, which
 * keeps the service in the foreground. While alive, the service sits in
 * AppController.musicService, so other code can call playPause, playNext and the rest directly.
 */
package cn.jzvd.demo.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import cn.jzvd.demo.AppController
import cn.jzvd.demo.receivers.NotificationBroadcastReceiver
import com.blankj.utilcode.util.FileUtils
import com.bpva.video.player.free.R

/**
 * Plays the songs of the older music page one after another, with a notification whose actions
 * (previous, play/pause, next, stop) reach it through NotificationBroadcastReceiver. Started with
 * the extras "paths" and "index".
 */
class MusicService : Service(), MediaPlayer.OnCompletionListener {
    /**
     * The list from the last "paths" extra; an intent without that extra keeps the previous list.
     */
    private var paths = ArrayList<String>()
    private var index = 0
    private var player: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        (application as? AppController)?.musicService = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringArrayListExtra("paths")?.let { paths = it }
        // A null intent or a missing extra starts at 0; an index outside the list plays nothing.
        playAt(intent?.getIntExtra("index", 0) ?: 0)
        return START_NOT_STICKY
    }

    fun playAt(position: Int) {
        // This guard also covers an empty list: indices is empty, so nothing plays and no
        // notification is shown.
        if (position !in paths.indices) return
        index = position
        // The old player is released before the new one is made, so at most one plays at a time.
        player?.release()
        player = null
        val newPlayer = MediaPlayer()
        try {
            newPlayer.apply {
                setDataSource(paths[position])
                setOnCompletionListener(this@MusicService)
                // prepare is synchronous and blocks the calling thread until the file is ready.
                prepare()
                start()
            }
            player = newPlayer
        } catch (e: Exception) {
            newPlayer.release()
        }
        showNotification()
    }

    /**
     * Wraps around: with 3 paths, index 2 goes to 0. With no paths, 0 is out of range and playAt
     * returns.
     */
    fun playNext() = playAt(if (index + 1 < paths.size) index + 1 else 0)

    /**
     * From 0 it goes to the last song, e.g. 2 of 3; with no paths this is -1, which playAt
     * ignores.
     */
    fun playPrevious() = playAt(if (index > 0) index - 1 else paths.size - 1)

    fun playPause() {
        val player = player ?: return
        if (player.isPlaying) player.pause() else player.start()
        showNotification()
    }

    fun isPlayingNow(): Boolean = player?.isPlaying == true

    fun currentIndex(): Int = index

    override fun onCompletion(mp: MediaPlayer) = playNext()

    /**
     * Each action gets its own request code from the hash of its name, as well as its own intent
     * action string.
     */
    private fun action(name: String) = PendingIntent.getBroadcast(
        this, name.hashCode(),
        Intent(this, NotificationBroadcastReceiver::class.java).setAction("com.example.audio.audioplayer.free.action.$name"),
        PendingIntent.FLAG_IMMUTABLE
    )

    private fun showNotification() {
        val manager = getSystemService(NotificationManager::class.java)
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26 on; creating an existing channel id again does not add a
            // second channel.
            manager.createNotificationChannel(NotificationChannel("music", getString(R.string.music), NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, "music")
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        val notification = builder.setSmallIcon(R.drawable.ic_player_next)
            .setContentTitle(FileUtils.getFileName(paths[index]))
            .addAction(Notification.Action.Builder(null, "Previous", action("PREVIOUS")).build())
            .addAction(Notification.Action.Builder(null, if (isPlayingNow()) "Pause" else "Play", action("PAUSE")).build())
            .addAction(Notification.Action.Builder(null, "Next", action("NEXT")).build())
            .addAction(Notification.Action.Builder(null, "Stop", action("STOP")).build())
            .build()
        // Reusing id 7 replaces the notification instead of adding another.
        startForeground(7, notification)
    }

    override fun onDestroy() {
        player?.release()
        player = null
        (application as? AppController)?.let { if (it.musicService === this) it.musicService = null }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
