/*
 * Shows the SimpleWindow floating player for the second of two served four-second MP4s, using the
 * static playlist fields on AlbumVideoPlayer as the full-screen player would leave them. It plays,
 * pauses and resumes through the window's button, then restores. The restore intent must reopen
 * AlbumVideoPlayer at the same index and position, and a player built from it must load the same
 * path and hold that position for seeking.
 */
package cn.jzvd.demo.services

import android.app.Application
import android.graphics.SurfaceTexture
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.jzvd.demo.activities.old.AlbumVideoPlayer
import cn.jzvd.demo.customJzPlayer.MyJZVideoPlayerStandard
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import wei.mark.standout.StandOutWindow

@RunWith(RobolectricTestRunner::class)
class SimpleWindowTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun playsPausesAndHandsThePositionBackToTheFullScreenPlayer() {
        val dir = folder.newFolder("Movies")
        val paths = arrayListOf(TestMedia.mp4(dir, "one.mp4", 4000).path, TestMedia.mp4(dir, "two.mp4", 4000).path)
        // Gives each path a 4000 ms duration so the shadow MediaPlayer can play it.
        paths.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(4000, 0)) }
        TestMedia.serve(app, folder.root)
        AlbumVideoPlayer.mediaPaths = paths
        AlbumVideoPlayer.mediaSinglePath = null
        // Index 1 selects two.mp4, which the window's title then shows.
        AlbumVideoPlayer.currentIndex = 1
        AlbumVideoPlayer.lastIndex = 1

        StandOutWindow.show(app, SimpleWindow::class.java, 0)
        // The intent that StandOutWindow.show starts is taken from the recorded started services
        // and delivered to a built service by hand.
        val window = Robolectric.buildService(SimpleWindow::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        // Reports the window's surface as ready at 700 by 500.
        window.onSurfaceTextureAvailable(SurfaceTexture(0), 700, 500)
        assertEquals("two.mp4", window.titleView.text.toString())

        // the play button shows what a tap does next
        window.playButton.performClick()
        assertTrue(window.mediaPlayer.isPlaying)
        assertEquals(R.drawable.jz_pause_normal, shadowOf(window.playButton.drawable).createdFromResId)
        // 1.5 s of looper time passes while playing, so the position handed back later is at least
        // 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        window.playButton.performClick()
        assertFalse(window.mediaPlayer.isPlaying)
        assertEquals(R.drawable.jz_play_normal, shadowOf(window.playButton.drawable).createdFromResId)
        // Left playing before the restore.
        window.playButton.performClick()

        window.restoreButton.performClick()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(AlbumVideoPlayer::class.java.name, back.component?.className)
        assertEquals(1, back.getIntExtra("pos", -1))
        val position = back.getIntExtra("posfromsimplewin", 0)
        assertTrue(position >= 1500)
        // the full-screen player resumes there
        val player = Robolectric.buildActivity(AlbumVideoPlayer::class.java, back).setup().get()
            .findViewById<MyJZVideoPlayerStandard>(R.id.jz_video)
        assertEquals(paths[1], player.currentUrl)
        assertEquals(position.toLong(), player.seekToInAdvance)
    }
}
