/*
 * Tests VideoRepository on three served MP4s, a, b and c. Each test seeds a legacy DatabaseHelper
 * table and builds the repository over a fresh in-memory Room database. It then expects the legacy
 * rows moved over and the legacy table emptied, and reads the favourites and folder flows until
 * they show the expected order.
 */
package app.video.repository

import android.app.Application
import android.content.ContentValues
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHelper
import app.media2.MediaFiles
import app.media2.SortPreferences
import app.music.data.VideoItem
import app.music.sort.VideoSortOrder
import cn.jzvd.demo.models.database.AppDatabase
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourite and recent videos: kept in Room, with what the legacy tables still hold moved over. */
@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var legacy: DatabaseHelper
    /**
     * The served videos are sorted by name, so destructuring yields a, b and c in that order.
     */
    private lateinit var videos: List<VideoItem>

    @Before
    fun serveVideos() {
        val movies = folder.newFolder("Movies")
        listOf("a.mp4", "b.mp4", "c.mp4").forEach { TestMedia.mp4(movies, it, 2000) }
        TestMedia.serve(app, folder.root)
        // a fresh process: the helper's single instance is made again from this test's context
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        legacy = DatabaseHelper.getInstance(app)
        // Saved as NAME_ASC, so the first favourite lists expected below come back in ascending
        // name order.
        SortPreferences(app).setVideoSortOrder(VideoSortOrder.NAME_ASC)
        videos = MediaFiles.getVideoFiles(app, VideoSortOrder.NAME_ASC)
    }

    /**
     * Each call builds a new in-memory Room database, so Room starts empty and anything in it came
     * from the legacy tables; the legacy helper is shared.
     */
    private fun repository() = VideoRepository(app, legacy, Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(), SortPreferences(app))

    /**
     * Writes one row in the legacy schema for a video: its id, path and title, plus its duration,
     * size and dimensions.
     */
    private fun insertLegacy(table: String, video: VideoItem) {
        legacy.getDatabase()!!.insert(table, null, ContentValues().apply {
            put("vidid", video.id); put("path", video.path); put("title", video.name)
            put("duration", video.duration); put("size", video.size); put("width", video.width); put("height", video.height)
        })
    }

    /**
     * Waits up to TestMedia.WAIT_MS for a non-null folder list that passes the check, throwing on
     * timeout instead of hanging; nulls are filtered first, so the !! cannot fail.
     */
    private suspend fun VideoRepository.foldersWhere(check: (List<app.music.data.VideoFolder>) -> Boolean) =
        withTimeout(TestMedia.WAIT_MS) { allVideosFolders.first { it != null && check(it) }!! }

    @Test
    fun favouritesComeFromTheLegacyTableAndToggle() = runBlocking {
        val (a, b) = videos
        insertLegacy("tbl_favorite_", b)
        val repository = repository()
        assertEquals(listOf("b.mp4" to true), repository.favorites.first().map { it.name to it.isFavorite })
        assertTrue(legacy.getFavorites().isEmpty())

        repository.toggleFavorite(a)
        assertEquals(listOf("a.mp4", "b.mp4"), repository.favorites.first().map { it.name })
        // a new sort order sorts the favourites again
        val reversed = async { withTimeout(TestMedia.WAIT_MS) { repository.favorites.first { list -> list.map { it.name } == listOf("b.mp4", "a.mp4") } } }
        // runBlocking runs everything on one thread, so the async block only starts collecting
        // once this coroutine suspends; without the yield, the new order could be emitted before
        // anyone is listening.
        yield()
        repository.setSortOrder(VideoSortOrder.NAME_DESC)
        reversed.await()
        // Passed in as already a favourite, b is taken out by the toggle, leaving only a.
        repository.toggleFavorite(b.copy(isFavorite = true))
        assertEquals(listOf("a.mp4"), repository.favorites.first().map { it.name })

        // the folders mark the favourites and end with the recent ones
        repository.refreshFolders(VideoSortOrder.NAME_ASC)
        val folders = repository.foldersWhere { true }
        // The folder with path "all" holds every video in name order, with only a flagged as a
        // favourite.
        val all = folders.first { it.path == "all" }
        assertEquals(listOf("a.mp4" to true, "b.mp4" to false, "c.mp4" to false), all.videos.map { it.name to it.isFavorite })
        assertEquals("recent", folders.last().path)
    }

    @Test
    fun recentsComeFromTheLegacyTableAndTheLastPlayedLeads() = runBlocking {
        val (a, b, c) = videos
        insertLegacy("tbl_history_", c)
        val repository = repository()
        repository.refreshFolders(VideoSortOrder.NAME_ASC)
        // The recent folder is the last one, and the wait lasts until it shows the migrated c.
        assertEquals(listOf("c.mp4"), repository.foldersWhere { it.last().videos.isNotEmpty() }.last().videos.map { it.name })
        assertTrue(legacy.getHistory().isEmpty())

        repository.addToRecent(a.id)
        repository.addToRecent(b.id)
        // Playing a again moves it to the front rather than adding a second entry, so the list
        // stays at three: a, b, then the older c.
        repository.addToRecent(a.id)
        val recent = listOf("a.mp4", "b.mp4", "c.mp4")
        assertEquals(recent, repository.foldersWhere { it.last().videos.size == 3 }.last().videos.map { it.name })
        repository.removeRecent(b)
        assertEquals(listOf("a.mp4", "c.mp4"), repository.foldersWhere { it.last().videos.size == 2 }.last().videos.map { it.name })
    }
}
