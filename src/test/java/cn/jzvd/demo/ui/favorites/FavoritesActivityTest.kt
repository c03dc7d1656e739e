/*
 * Checks the favourites screen across three activities that run one after another. First, an empty
 * favourites screen whose add button opens the video list. Second, the video list, where one row's
 * heart is tapped. Third, a new favourites screen that must then list only the hearted video and
 * start the player with it. The empty screen is fully torn down before the list starts, while the
 * list is only paused and stopped before the last screen opens.
 */
package cn.jzvd.demo.ui.favorites

import android.app.Application
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cn.jzvd.demo.ui.videoList.VideoListActivity
import cn.jzvd.demo.ui.videoPlayer.VideoPlayerActivity
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The favourite videos started from their intent: empty at first, then the video hearted in the folders, played from there. */
@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Polls until some node shows the text, for at most TestMedia.WAIT_MS. fetchSemanticsNodes
     * returns an empty list rather than failing when nothing matches.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(TestMedia.WAIT_MS) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun heartedVideosAreListedAndPlay() {
        val movies = folder.newFolder("Movies")
        // Only beach.mp4 gets hearted, so alps.mp4 is there to prove that the favourites screen
        // filters rather than listing every video.
        TestMedia.movie(movies, "alps.mp4", 2000)
        TestMedia.movie(movies, "beach.mp4", 2000)
        TestMedia.serve(app, folder.root)
        // setup takes the activity through create, start and resume, so its screen is composed
        // before the wait.
        val empty = Robolectric.buildActivity(FavoritesActivity::class.java).setup()
        waitForText(app.getString(R.string.empty_favorites_text))
        compose.onNodeWithText(app.getString(R.string.add_videos)).performClick()
        // The add button has to start the video list; nothing else about the intent is checked.
        assertEquals(VideoListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        empty.pause().stop().destroy()

        val list = Robolectric.buildActivity(VideoListActivity::class.java).setup()
        waitForText("beach.mp4")
        // the row's heart, after its menu button
        compose.onAllNodes(hasClickAction() and hasContentDescription("") and hasParent(hasAnyDescendant(hasText("beach.mp4"))),
            useUnmergedTree = true)[1].performClick()
        // Lets the heart click and the state it changes settle before the list activity is paused.
        compose.waitForIdle()
        // the favourites screen opens over the list, as from its bottom bar: the list's heart is stored as it
        // stays (destroying it at once cancelled the store on a loaded machine)
        list.pause().stop()

        Robolectric.buildActivity(FavoritesActivity::class.java).setup()
        waitForText("beach.mp4")
        // The unhearted video must be absent, not just off screen.
        compose.onNodeWithText("alps.mp4").assertDoesNotExist()
        compose.onNodeWithText("beach.mp4").performClick()
        // The player start is polled, since it may follow the tap only after other work runs.
        val play = TestMedia.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(VideoPlayerActivity::class.java.name, play.component?.className)
        // Exactly one id is passed, which matches the single favourite.
        assertEquals(1, play.getLongArrayExtra("EXTRA_VIDEO_IDS")?.size)
    }
}
