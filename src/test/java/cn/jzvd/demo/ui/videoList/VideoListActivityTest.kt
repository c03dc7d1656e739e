/*
 * Starts the Compose video-folders screen with Robolectric over three served movies, and reads it
 * through the Compose test rule. The tests cover the folder tabs, playing a video and the row
 * menu. The playing test binds the real playback service and connects its own media controller to
 * check the queue the screen sent. It then returns to the Recent tab, which records what was
 * played. Rename and delete are checked against the files on disk.
 */
package cn.jzvd.demo.ui.videoList

import android.app.Application
import android.content.ComponentName
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import java.io.File
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import cn.jzvd.demo.MediaPlaybackService
import cn.jzvd.demo.ui.videoPlayer.VideoPlayerActivity
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video folders started from their intent over a folder of videos, and a video played from them. */
@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * An empty rule: it only finds the Compose content of activities that the tests build
     * themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveVideos() {
        val movies = folder.newFolder("Movies")
        // The third argument is the length in milliseconds: 65,000 ms is 1 min 5 s, shown as
        // "01:05" in the first test.
        TestMedia.movie(movies, "alps.mp4", 65_000)
        TestMedia.movie(movies, "beach.mp4", 3000)
        TestMedia.movie(folder.newFolder("Camera"), "cat.mp4", 1000)
        TestMedia.serve(app, folder.root)
        // the playback service is bound as Android binds it
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun unbind() {
        // Clearing the property stops later test classes from inheriting real service binding.
        System.clearProperty("robolectric.bindRealServices")
    }

    /**
     * Polls until at least one node shows the text, failing after TestMedia.WAIT_MS.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun foldersAreTabsListingTheirVideos() {
        Robolectric.buildActivity(VideoListActivity::class.java).setup()
        waitForText("alps.mp4")
        // The tabs are All videos, then the folders by name (Camera before Movies), then Recent.
        // The first tab lists every folder's videos.
        listOf("All videos", "Camera", "Movies", "Recent", "beach.mp4", "cat.mp4", "01:05").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Movies").performClick()
        // Choosing Movies drops cat.mp4, which lives in Camera, and keeps beach.mp4.
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText("cat.mp4").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("beach.mp4").assertExists()
        compose.onNodeWithText("Recent").performClick()
        // Nothing has been played yet, so Recent shows the empty-list label.
        waitForText(app.getString(R.string.label_empty_videos))
    }

    @Test
    fun aVideoPlaysWithItsTabInTheQueueAndIsRecorded() {
        Robolectric.buildActivity(VideoListActivity::class.java).setup()
        waitForText("alps.mp4")
        compose.onNodeWithText("Movies").performClick()
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText("cat.mp4").fetchSemanticsNodes().isEmpty() }
        // Waiting for cat.mp4 to go first ensures the tap lands on the Movies tab's row, whose
        // videos become the queue.
        compose.onNodeWithText("beach.mp4").performClick()
        // Polls until Robolectric records a started activity: the player's intent.
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val future = MediaController.Builder(app, SessionToken(app, ComponentName(app, MediaPlaybackService::class.java))).buildAsync()
        // The controller is taken only once it has connected and the service reports playing.
        val controller = TestMedia.waitFor { future.takeIf { it.isDone }?.get()?.takeIf { it.isPlaying } }
        // The queue is the Movies tab's two videos by name, with beach, the tapped one, at index
        // 1.
        assertEquals(listOf("alps.mp4", "beach.mp4"), List(controller.mediaItemCount) { controller.getMediaItemAt(it).mediaMetadata.title.toString() })
        assertEquals(1, controller.currentMediaItemIndex)
        // The test's controller is released before the player closes, so only the screen's own use
        // of the service remains.
        controller.release()
        player.pause().stop().destroy()
        compose.onNodeWithText("Recent").performClick()
        // Recent now lists only beach.mp4, the one video played.
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText("alps.mp4").fetchSemanticsNodes().isEmpty() }
        waitForText("beach.mp4")
    }

    /** The row's own buttons (no label): its menu, then its heart. */
    private fun rowButton(name: String, index: Int) = compose.onAllNodes(
        hasClickAction() and hasContentDescription("") and hasParent(hasAnyDescendant(hasText(name))), useUnmergedTree = true)[index]

    @Test
    fun aRowsOptionsFavouriteRenameAndDelete() {
        Robolectric.buildActivity(VideoListActivity::class.java).setup()
        waitForText("alps.mp4")
        // Index 0 is the row's menu button; once the video is a favourite, the same menu offers
        // removal instead.
        rowButton("alps.mp4", 0).performClick()
        compose.onNodeWithText(app.getString(R.string.add_to_favorites)).performClick()
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText(app.getString(R.string.add_to_favorites)).fetchSemanticsNodes().isEmpty() }
        rowButton("alps.mp4", 0).performClick()
        waitForText(app.getString(R.string.remove_from_favorites))

        // a name that the file system refuses is not taken; a good one renames the file
        compose.onNodeWithText(app.getString(R.string.rename)).performClick()
        waitForText(app.getString(R.string.confirm))
        // The slash makes the screen refuse the name and show the invalid-characters error, and
        // the dialog stays open for a second try.
        compose.onNode(hasSetTextAction()).performTextReplacement("alps/2.mp4")
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        waitForText(app.getString(R.string.error_file_name_invalid_characters))
        compose.onNode(hasSetTextAction()).performTextReplacement("mountains.mp4")
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        waitForText("mountains.mp4")
        assertTrue(File(folder.root, "Movies/mountains.mp4").exists())

        // Delete in the row's menu is taken with no further confirmation, and the file leaves the
        // disk.
        rowButton("beach.mp4", 0).performClick()
        compose.onNodeWithText(app.getString(R.string.delete)).performClick()
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText("beach.mp4").fetchSemanticsNodes().isEmpty() }
        assertFalse(File(folder.root, "Movies/beach.mp4").exists())
    }
}
