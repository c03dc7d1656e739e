/*
 * Drives the queue screen over the real playback service. Each test binds the service, fills its
 * queue through the test's own MediaController with songs sorted by title, and starts playback
 * before the screen launches. Every check then reads the controller again, through the local
 * titles helper or the current index. So jumps, removals, drags, shuffle and repeat are judged by
 * the service's queue, not by the screen.
 */
package cn.jzvd.demo.ui.musicQueue

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import app.music.data.toMediaItem
import cn.jzvd.demo.ui.PlaybackServiceBinding
import cn.jzvd.demo.ui.musicPlayer.waitForText
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.ui.songs.PacedAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The play queue screen over the service's queue. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class MusicQueueActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun jumpsToAnItemRemovesOneAndReordersByDragging() {
        val music = folder.newFolder("Music")
        listOf("a.wav", "b.wav", "c.wav").forEach { TestMedia.wav(music, it, 30, 8000) }
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        val controller = PlaybackServiceBinding.controller(app)
        // setMediaItems replaces the queue with a.wav, b.wav and c.wav in that order.
        controller.setMediaItems(MediaFiles.getAudioFiles(app).sortedBy { it.title }.map { it.toMediaItem(-1) })
        controller.prepare()
        controller.play()
        fun titles() = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaMetadata.title.toString() }
        ActivityScenario.launch(MusicQueueActivity::class.java)
        compose.waitForText("c.wav")
        // Tapping c.wav has to move playback to its index, 2.
        compose.onNodeWithText("c.wav").performClick()
        TestMedia.waitFor { controller.takeIf { it.currentMediaItemIndex == 2 } }
        // The first Remove button belongs to a.wav, so the queue becomes b.wav, c.wav.
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        TestMedia.waitFor { titles().takeIf { it == listOf("b.wav", "c.wav") } }
        // The press is held 100 ms past the long-press timeout so a drag can begin. Then ten steps
        // of 7 dp move it 70 dp down, past c.wav.
        compose.onNodeWithText("b.wav").performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            repeat(10) { moveBy(Offset(0f, 7.dp.toPx())) }
            up()
        }
        TestMedia.waitFor { titles().takeIf { it == listOf("c.wav", "b.wav") } }
        controller.release()
        service.destroy()
    }

    @Test
    fun shufflesTheOthersBehindThePlayingItemAndRepeatCyclesItsModes() {
        val music = folder.newFolder("Music")
        listOf("a.wav", "b.wav", "c.wav", "d.wav").forEach { TestMedia.wav(music, it, 30, 8000) }
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        val controller = PlaybackServiceBinding.controller(app)
        // The queue starts at index 2, c.wav, at position 0.
        controller.setMediaItems(MediaFiles.getAudioFiles(app).sortedBy { it.title }.map { it.toMediaItem(-1) }, 2, 0)
        controller.prepare()
        controller.play()
        fun titles() = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaMetadata.title.toString() }
        ActivityScenario.launch(MusicQueueActivity::class.java)
        compose.waitForText("d.wav")
        compose.onNodeWithContentDescription("Shuffle").performClick()
        // Shuffle has to move the playing c.wav to index 0 and keep it current. The other three
        // follow in any order, so only the sorted titles are compared next.
        TestMedia.waitFor { titles().takeIf { it[0] == "c.wav" && controller.currentMediaItemIndex == 0 } }
        assertEquals(listOf("a.wav", "b.wav", "c.wav", "d.wav"), titles().sorted())
        controller.seekToDefaultPosition(3) // the items put back play on
        TestMedia.waitFor { controller.takeIf { it.currentMediaItemIndex == 3 && it.isPlaying } }
        // Each click must reach the next mode before the following click: off, then one, then all,
        // then off again.
        for (mode in listOf(Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_OFF)) {
            compose.onNodeWithContentDescription("Repeat").performClick()
            TestMedia.waitFor { controller.takeIf { it.repeatMode == mode } }
        }
        controller.release()
        service.destroy()
    }
}
