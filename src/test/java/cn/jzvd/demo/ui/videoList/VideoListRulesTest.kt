/*
 * Checks the video folders' view model directly, over a real VideoRepository, a fresh in-memory
 * Room database and the app's sort preferences. Each test waits on uiState until the folder list
 * meets its condition, and then compares tab names and video names.
 */
package cn.jzvd.demo.ui.videoList

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHelper
import app.media2.SortPreferences
import app.music.data.VideoFolder
import app.music.sort.VideoSortOrder
import app.video.repository.VideoRepository
import cn.jzvd.demo.models.database.AppDatabase
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the video folders rest on: the tabs, the search and the sort order that stays. */
@RunWith(RobolectricTestRunner::class)
class VideoListRulesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveVideos() {
        val movies = folder.newFolder("Movies")
        // The capital B in Beach shows that the name order ignores case: alps, Beach, cat.
        TestMedia.mp4(movies, "Beach.mp4", 1000).appendBytes(ByteArray(3000))
        TestMedia.mp4(movies, "alps.mp4", 2000)
        TestMedia.mp4(folder.newFolder("Camera"), "cat.mp4", 3000).appendBytes(ByteArray(1000))
        TestMedia.serve(app, folder.root)
        // The static instance field is cleared by reflection, so getInstance does not hand back a
        // helper made for an earlier test.
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Resets the stored order, which sortOrderIsKeptForTheNextVisit leaves at SIZE_DESC.
        SortPreferences(app).setVideoSortOrder(VideoSortOrder.NAME_ASC)
    }

    private fun viewModel() = VideoListViewModel(VideoRepository(app, DatabaseHelper.getInstance(app),
        Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(), SortPreferences(app)))

    /**
     * Waits until the folders are present and pass check, then maps each tab's last path segment
     * to its video names. associate keeps the tab order.
     */
    private fun VideoListViewModel.tabs(check: (List<VideoFolder>) -> Boolean) =
        TestMedia.waitFor { uiState.value.folders?.takeIf(check) }.associate { File(it.path).name to it.videos.map { v -> v.name } }

    @Test
    fun tabsAreAllEachFolderAndRecent() {
        val tabs = viewModel().tabs { true }
        assertEquals(listOf("all", "Camera", "Movies", "recent"), tabs.keys.toList())
        assertEquals(listOf("alps.mp4", "Beach.mp4", "cat.mp4"), tabs["all"])
        assertEquals(listOf("alps.mp4", "Beach.mp4"), tabs["Movies"])
        assertEquals(emptyList<String>(), tabs["recent"])
    }

    @Test
    fun searchKeepsEveryTabWithItsMatchingVideos() {
        val viewModel = viewModel()
        viewModel.tabs { true }
        // "C" matches Beach and cat without case but not alps. Waiting for a first tab of two
        // videos skips the state from before the search.
        viewModel.setSearchQuery("C")
        val tabs = viewModel.tabs { it.first().videos.size == 2 }
        assertEquals(listOf("Beach.mp4", "cat.mp4"), tabs["all"])
        assertEquals(listOf("Beach.mp4"), tabs["Movies"])
        assertEquals(listOf("cat.mp4"), tabs["Camera"])
    }

    @Test
    fun sortOrderIsKeptForTheNextVisit() {
        val viewModel = viewModel()
        viewModel.tabs { true }
        viewModel.onSortOderChanged(VideoSortOrder.SIZE_DESC)
        assertEquals(listOf("Beach.mp4", "cat.mp4", "alps.mp4"), viewModel.tabs { it.first().videos.first().name == "Beach.mp4" }["all"])
        // A second view model reads the order back from SortPreferences and lists in it at once.
        val next = viewModel()
        assertEquals(VideoSortOrder.SIZE_DESC, next.getSortOrder())
        assertEquals(listOf("Beach.mp4", "cat.mp4", "alps.mp4"), next.tabs { true }["all"])
    }
}
