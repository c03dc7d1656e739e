/*
 * Runs AlbumVideoPlayer on two served two-minute MP4s, with DeviceMediaPlayer registered as the
 * MediaPlayer shadow. The start helper launches the activity, reports the texture surface and the
 * first rendered frame by hand, and waits for the playing state. The tests then press the player's
 * own buttons: next track, repeat, floating window, the speed sheet and the sleep timer. Some
 * results are read from static fields on AlbumVideoPlayer and MyJZVideoPlayerStandard.
 */
package cn.jzvd.demo.activities.old

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import cn.jzvd.JZMediaManager
import cn.jzvd.JZMediaSystem
import cn.jzvd.demo.customJzPlayer.MyJZVideoPlayerStandard
import cn.jzvd.demo.services.SimpleWindow
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.DeviceMediaPlayer
import com.caldarel.hdvideoplayer.TestMedia
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import android.os.Looper
import java.time.Duration
import cn.jzvd.JZVideoPlayer
import org.junit.Assert.assertNotEquals

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaPlayer::class])
class AlbumVideoPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var paths: ArrayList<String>

    @Before
    fun serveVideos() {
        val dir = folder.newFolder("Movies")
        // longer than the sleep timer's minute: no video ends (and the next one prepares) while the timer runs
        paths = arrayListOf(TestMedia.mp4(dir, "one.mp4", 120_000).path, TestMedia.mp4(dir, "two.mp4", 120_000).path)
        // ShadowMediaPlayer only plays data sources it has media info for; each path gets a
        // 120,000 ms duration and no preparation delay.
        paths.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(120_000, 0)) }
        TestMedia.serve(app, folder.root)
    }

    private fun start(): MyJZVideoPlayerStandard {
        // Starts with the full list at index 0.
        val intent = Intent(app, AlbumVideoPlayer::class.java).putStringArrayListExtra("mediapaths", paths).putExtra("pos", 0)
        // setup() carries the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(AlbumVideoPlayer::class.java, intent).setup().get()
        TestMedia.idle()
        val player = activity.findViewById<MyJZVideoPlayerStandard>(R.id.jz_video)
        // the player's surface appears, as the system tells a TextureView on screen
        JZMediaManager.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(0), 640, 360)
        // and its first frame is drawn, as the platform's renderer reports it (info 3)
        val media = JZMediaManager.instance().jzMediaInterface as JZMediaSystem
        // The platform MediaPlayer is created asynchronously, so the info call first waits for it
        // to exist.
        media.onInfo(TestMedia.waitFor { media.mediaPlayer }, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        TestMedia.waitFor { player.takeIf { it.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING } }
        return player
    }

    @Test
    fun playsTheListStepsToTheNextAndOpensTheFloatingWindow() {
        val player = start()
        val activity = player.context as AlbumVideoPlayer
        assertEquals(paths[0], player.currentUrl)

        // next_track moves the shared index to 1 and loads the second path.
        player.findViewById<android.view.View>(R.id.next_track).performClick()
        TestMedia.idle()
        assertEquals(1, AlbumVideoPlayer.currentIndex)
        assertEquals(paths[1], player.currentUrl)

        player.findViewById<android.view.View>(R.id.replay_btn).performClick()
        // repeat is a static flag, so its value outlives this player.
        assertTrue(MyJZVideoPlayerStandard.repeat)

        // With overlay drawing allowed, tiny_win hands playback to the SimpleWindow service and
        // finishes the activity.
        ShadowSettings.setCanDrawOverlays(true)
        player.findViewById<android.view.View>(R.id.tiny_win).performClick()
        TestMedia.idle()
        assertEquals(SimpleWindow::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSpeedSheetSetsTheSpeedAndTheSleepTimerPausesWhenItRunsOut() {
        val player = start()
        player.findViewById<android.view.View>(R.id.playbackSpeed).performClick()
        // Waits for the dialog that holds the speed buttons rather than taking whichever dialog
        // happens to be latest.
        val speeds = TestMedia.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<android.view.View>(R.id.speed20) != null } }
        speeds.findViewById<android.view.View>(R.id.speed20).performClick()
        assertEquals(2f, player.playbackSpeed)
        // Only the chosen speed's button is marked active.
        assertTrue(speeds.findViewById<android.view.View>(R.id.speed20).isActivated)
        assertFalse(speeds.findViewById<android.view.View>(R.id.speed10).isActivated)

        player.findViewById<android.view.View>(R.id.sleepTimer).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.sleep1m).performClick()
        // At 58 s into the one-minute timer the player must not be paused yet; 3 s more reach 61
        // s, past the minute, and then it must be.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertNotEquals(JZVideoPlayer.CURRENT_STATE_PAUSE, player.currentState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(JZVideoPlayer.CURRENT_STATE_PAUSE, player.currentState)
    }
}
