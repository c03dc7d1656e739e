/*
 * Runs the music library screen over tagged MP3 files, two per test in separate folders, with
 * different artist and album values. The tests check the songs tab and the albums tab, search that
 * filters every tab, and a sort choice that outlasts the activity. Each test creates its files,
 * then calls serve, then launches the screen, in that order. Polling uses the shared waitForText
 * and waitFor helpers from the player test.
 */
package cn.jzvd.demo.ui.musicList

import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.video.repository.MusicTestFiles
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.musicPlayer.waitFor
import cn.jzvd.demo.ui.musicPlayer.waitForText
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The music library's tabs: the songs tab plays a tapped song, the albums tab lists the albums; search and sort. */
@RunWith(RobolectricTestRunner::class)
class MusicListActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theSongsTabPlaysATappedSongAndTheAlbumsTabListsTheAlbums() {
        // The later arguments are tag values. Road and Sea are the names the albums tab is checked
        // for below.
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "dawn.mp3", "Ann", "Road", "Rock")
        MusicTestFiles.mp3(File(folder.root, "Music/Sea"), "wave.mp3", "Bob", "Sea", "Rock")
        TestMedia.serve(app, folder.root)
        ActivityScenario.launch(MusicListActivity::class.java)
        compose.waitForText("wave.mp3")
        compose.onNodeWithText("wave.mp3").performClick()
        // Only the start of the player is waited for; its extras are not checked here.
        TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MusicPlayerActivity::class.java.name } }
        // the albums grid: on Robolectric's 320dp screen one album fills the width, so the second lies below
        compose.onNodeWithText("ALBUMS").performClick()
        compose.waitForText("Road")
        // The one scrollable node on the albums tab is scrolled until a Sea node is composed, and
        // the wait below then confirms it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Sea"))
        compose.waitForText("Sea")
    }

    @Test
    fun aSearchKeepsEachTabsMatchingItems() {
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "dawn.mp3", "Ann", "Road", "Rock")
        MusicTestFiles.mp3(File(folder.root, "Music/Sea"), "sea.mp3", "Bob", "Sea", "Rock")
        TestMedia.serve(app, folder.root)
        ActivityScenario.launch(MusicListActivity::class.java)
        compose.waitForText("dawn.mp3")
        compose.onNodeWithContentDescription("Search").performClick()
        // The query "se" is in sea.mp3 and not in dawn.mp3. So the songs tab must drop dawn, and
        // the albums tab is then expected to keep Sea and drop Road.
        compose.onNode(hasSetTextAction()).performTextInput("se")
        // The test waits for dawn.mp3 to vanish rather than for sea.mp3 to appear, because sea.mp3
        // was already on screen before typing.
        compose.waitFor { compose.onAllNodesWithText("dawn.mp3").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("sea.mp3").assertExists()
        compose.onNodeWithText("ALBUMS").performClick()
        compose.waitForText("Sea")
        // assertCountEquals(0) fails if any Road node is still composed, even one that is off
        // screen.
        compose.onAllNodesWithText("Road").assertCountEquals(0)
    }

    @Test
    fun theSortSheetOrdersItsTabAndTheOrderIsKeptForTheNextVisit() {
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "dawn.mp3", "Ann", "Road", "Rock")
        MusicTestFiles.mp3(File(folder.root, "Music/Sea"), "wave.mp3", "Bob", "Sea", "Rock")
        TestMedia.serve(app, folder.root)
        // Reads the top edge of both rows, and is true when wave.mp3 sits above dawn.mp3.
        // fetchSemanticsNode throws if either row is missing, so both must be composed.
        fun waveFirst() = listOf("wave.mp3", "dawn.mp3").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
            .let { (wave, dawn) -> wave < dawn }
        val first = ActivityScenario.launch(MusicListActivity::class.java)
        compose.waitForText("wave.mp3")
        // Before sorting, dawn.mp3 is above wave.mp3.
        assertFalse(waveFirst())
        compose.onNodeWithContentDescription("Sort").performClick()
        compose.waitForText("Name (Z-A)")
        compose.onNodeWithText("Name (Z-A)").performClick()
        compose.waitFor { waveFirst() }
        // Closing destroys the first activity. The relaunch then builds a new screen, and wave.mp3
        // can only come first if the Z-A choice was stored outside the activity.
        first.close()
        ActivityScenario.launch(MusicListActivity::class.java)
        compose.waitForText("wave.mp3")
        assertTrue(waveFirst())
    }
}
