/*
 * Drives MediaPlaybackService through a media3 MediaController, with one short and one long WAV
 * served as the library. Each test binds the service, connects a controller, queues songs with
 * play and polls the controller's state with TestMedia.waitFor. Teardown releases the controller
 * before destroying the service.
 */
package cn.jzvd.demo

import android.app.Application
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import app.music.data.toMediaItem
import cn.jzvd.demo.ui.PlaybackServiceBinding
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import com.caldarel.hdvideoplayer.ui.songs.PacedAudioTrack

/** The other version's playback service, reached through a media controller as its screens reach it. */
@RunWith(RobolectricTestRunner::class)
// songs play at a device's pace: Robolectric's AudioTrack takes a song at once, and on a loaded machine it ended unseen
@Config(shadows = [PacedAudioTrack::class])
class MediaPlaybackServiceTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: ServiceController<MediaPlaybackService>
    private lateinit var controller: MediaController

    @Before
    fun connect() {
        val music = folder.newFolder("Music")
        // dawn is far shorter than noon, so a queue of both reaches the second song within the
        // wait, while noon outlasts the timer and task tests.
        TestMedia.wav(music, "dawn.wav", 1, 8000)
        TestMedia.wav(music, "noon.wav", 60, 8000)
        TestMedia.serve(app, folder.root)
        service = PlaybackServiceBinding.bind(app)
        controller = PlaybackServiceBinding.controller(app)
    }

    @After
    fun release() {
        controller.release()
        service.destroy()
    }

    /** The served songs by title, as the music screens queue them. */
    private fun songs(): Map<String, MediaItem> = MediaFiles.getAudioFiles(app).associate { it.title to it.toMediaItem(-1) }

    /**
     * setMediaItems replaces the whole queue, and prepare comes before play so that playback can
     * start.
     */
    private fun play(vararg items: MediaItem) {
        controller.setMediaItems(items.toList())
        controller.prepare()
        controller.play()
    }

    @Test
    fun playsAQueueOfTwoSongsOneAfterTheOther() {
        val songs = songs()
        play(songs.getValue("dawn.wav"), songs.getValue("noon.wav"))
        // Waiting for index 0 and then index 1 shows that the first song played and the queue
        // advanced on its own.
        TestMedia.waitFor { controller.takeIf { it.currentMediaItemIndex == 0 && it.isPlaying } }
        TestMedia.waitFor { controller.takeIf { it.currentMediaItemIndex == 1 && it.isPlaying } }
    }

    @Test
    fun aSongThatFailsIsSkipped() {
        val songs = songs()
        // deleted since it was queued
        File(folder.root, "Music/dawn.wav").delete()
        play(songs.getValue("dawn.wav"), songs.getValue("noon.wav"))
        TestMedia.waitFor { controller.takeIf { it.currentMediaItemIndex == 1 && it.isPlaying } }
    }

    @Test
    fun theSleepTimerDeadlineStopsPlayback() {
        play(songs().getValue("noon.wav"))
        TestMedia.waitFor { controller.takeIf { it.isPlaying } }
        // Set to 30 s from now; the timer started below is expected to stop playback once the
        // looper passes this time.
        AudioEffects.lastPosition = System.currentTimeMillis() + 30_000
        // media3 has started the service for its notification meanwhile
        shadowOf(app).clearStartedServices()
        MediaPlaybackService.startTimer(app)
        // Delivers the timer's start intent, the only one left after the clear, to the service.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        // 20 s is before the 30 s mark, so playback must still be wanted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(controller.playWhenReady)
        // 15 s more makes 35 s, past the mark; playback should then stop and the service stop
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        TestMedia.waitFor { controller.takeIf { !it.playWhenReady } }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aRemovedTaskStopsTheServiceOnlyWhilePaused() {
        play(songs().getValue("noon.wav"))
        TestMedia.waitFor { controller.takeIf { it.isPlaying } }
        service.get().onTaskRemoved(null)
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        controller.pause()
        // The pause reaches the service asynchronously, so onTaskRemoved is called again on each
        // poll. takeIf turns false into null, so waitFor keeps trying until the service has
        // stopped itself.
        TestMedia.waitFor { service.get().onTaskRemoved(null); shadowOf(service.get()).isStoppedBySelf.takeIf { it } }
    }
}
