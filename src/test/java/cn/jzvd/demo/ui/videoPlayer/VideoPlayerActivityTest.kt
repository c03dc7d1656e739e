/*
 * Starts the Compose video player from its own intent on two one-minute served videos, with the
 * real playback service bound. The test connects its own media controller to that service. It then
 * presses the player's buttons, found by content description or, for menu entries, by sitting
 * above their label. Each press is checked against the controller's state, the activity's
 * requested orientation, or the AudioEffects values the service reads.
 */
package cn.jzvd.demo.ui.videoPlayer

import android.app.Application
import android.content.ComponentName
import android.content.pm.ActivityInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import app.music.sort.VideoSortOrder
import cn.jzvd.demo.MediaPlaybackService
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.DeviceEqualizer
import com.caldarel.hdvideoplayer.TestMedia
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import playback.PlaybackSpeed
import playback.SleepTimer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video player started from its intent on a queue of two served videos, driven through its own buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceEqualizer::class])
class VideoPlayerActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveVideos() {
        val movies = folder.newFolder("Movies")
        TestMedia.movie(movies, "alps.mp4", 60_000)
        TestMedia.movie(movies, "beach.mp4", 60_000)
        TestMedia.serve(app, folder.root)
        // The player's media session is bound as Android binds it; unbind clears this after each
        // test.
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun unbind() {
        System.clearProperty("robolectric.bindRealServices")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The menu's button: the icon above its label. */
    private fun menu(label: Int): SemanticsNodeInteraction {
        // Unmerged, so the label is its own node with its own bounds.
        val text = compose.onNodeWithText(app.getString(label), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        return compose.onNode(hasClickAction() and SemanticsMatcher("above ${app.getString(label)}") {
            // A match is clickable, centred within 1 px of the label horizontally, and ends at or
            // above the label's top. With a label centred at x 100 whose top is 80, a node centred
            // at 100.4 and ending at 80 matches.
            abs(it.boundsInRoot.center.x - text.center.x) < 1f && it.boundsInRoot.bottom <= text.top
        }, useUnmergedTree = true)
    }

    @Test
    fun playsTheQueueThroughItsControls() {
        val videos = MediaFiles.getVideoFiles(app, VideoSortOrder.NAME_ASC)
        // Name order puts alps first, and index 0 starts the queue there.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, VideoPlayerActivity.createIntent(app, videos, 0)).setup().get()
        val future = MediaController.Builder(app, SessionToken(app, ComponentName(app, MediaPlaybackService::class.java))).buildAsync()
        val controller = TestMedia.waitFor { future.takeIf { it.isDone }?.get()?.takeIf { it.isPlaying } }
        waitForText("alps.mp4")

        compose.onNodeWithContentDescription("Pause").performClick()
        TestMedia.waitFor { (!controller.isPlaying).takeIf { it } }
        compose.onNodeWithContentDescription("Play").performClick()
        TestMedia.waitFor { controller.isPlaying.takeIf { it } }
        compose.onNodeWithContentDescription("Next").performClick()
        waitForText("beach.mp4")
        // Next moves the service to beach, the second item.
        assertEquals(1, controller.currentMediaItemIndex)

        menu(R.string.repeat).performClick()
        // A single tap on repeat is expected to leave the controller in repeat-one.
        TestMedia.waitFor { (controller.repeatMode == Player.REPEAT_MODE_ONE).takeIf { it } }
        menu(R.string.menu_rotate).performClick()
        compose.waitForIdle()
        // The rotate button asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        // locked, the screen keeps only its unlock button
        compose.onNodeWithContentDescription("Lock").performClick()
        compose.onNodeWithContentDescription("Unlock").assertExists()
        compose.onNodeWithContentDescription("Next").assertDoesNotExist()
        compose.onNodeWithContentDescription("Unlock").performClick()
        compose.onNodeWithContentDescription("Next").assertExists()

        // the "more" sheet: a speed, then a sleep timer, whose deadline the service keeps too
        menu(R.string.more).performClick()
        compose.onNodeWithText(app.getString(R.string.speed)).performClick()
        waitForText("2.0x")
        compose.onNodeWithText("2.0x").performClick()
        // the speed the player is asked for (this machine's audio output keeps the sound track at 1x)
        compose.waitUntil(TestMedia.WAIT_MS) { AudioEffects.playbackSpeed == PlaybackSpeed.SPEED_2 }
        menu(R.string.more).performClick()
        compose.onNodeWithText(app.getString(R.string.sleep_time)).performClick()
        // The first sleep choice reads as 10 minutes later.
        waitForText(app.getString(R.string.format_min_later, 10))
        compose.onNodeWithText(app.getString(R.string.format_min_later, 10)).performClick()
        compose.waitUntil(TestMedia.WAIT_MS) { AudioEffects.playerType == SleepTimer.MIN_10 }
        // Chosen at time T, the deadline is T plus 600,000 ms. Read d ms later, the difference is
        // 600,000 − d, which stays within range while d is at most 60,000 ms.
        assertTrue(AudioEffects.lastPosition - System.currentTimeMillis() in 9 * 60_000L..10 * 60_000L)
        // the service's equalizer (a device's): its bands show
        menu(R.string.more).performClick()
        compose.onNodeWithText(app.getString(R.string.equalizer)).performClick()
        waitForText("14000Hz")
        // The sheet's one toggle switches the equalizer on.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(TestMedia.WAIT_MS) { AudioEffects.effectSettings.enabled }
        // None of these controls closes the player.
        assertFalse(activity.isFinishing)
        controller.release()
    }
}
