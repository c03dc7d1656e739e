/*
 * Drives the older listing screen, with its pager of pages and its action bar, over a temporary
 * folder of three mp4 files and one wav file. Each test starts the activity on that folder, then
 * calls its callbacks directly (launchAlbumPlayer, onItemMenuAction, onOptionsItemSelected,
 * onCreateOptionsMenu). It reads the result from the pager's video page, from the activity
 * Robolectric records as started next, or from the latest dialog. Rename and delete act on the
 * real files, so the list is read again after TestMedia.idle().
 */
package cn.jzvd.demo.ui.video

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import cn.jzvd.demo.activities.old.AlbumVideoPlayer
import cn.jzvd.demo.ui.SelectionActivity
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import videolist.VideoListView

@RunWith(RobolectricTestRunner::class)
class VideoListingActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveMedia() {
        val movies = folder.newFolder("Movies")
        // names, dates and sizes each in another order
        TestMedia.mp4(movies, "beach.mp4", 1000).apply { appendBytes(ByteArray(3000)); setLastModified(1_000_000) }
        TestMedia.mp4(movies, "alps.mp4", 1000).apply { appendBytes(ByteArray(1000)); setLastModified(3_000_000) }
        TestMedia.mp4(folder.newFolder("Clips"), "city.mp4", 1000).apply { appendBytes(ByteArray(2000)); setLastModified(2_000_000) }
        // An audio file: the videos page must leave it out, since its list holds only the three
        // mp4 names.
        TestMedia.wav(folder.newFolder("Music"), "song.wav", 1)
        // External storage is pointed at the temporary folder, so the files above are the device's
        // media.
        ShadowEnvironment.setExternalStorageDirectory(folder.root.toPath())
        TestMedia.serve(app, folder.root)
    }

    /**
     * setup() takes the activity through create, start and resume; idle() follows so a test reads
     * the list only after the load.
     */
    private fun start(intent: Intent = Intent(app, VideoListingActivity::class.java)) =
        Robolectric.buildActivity(VideoListingActivity::class.java, intent).setup().get().also { TestMedia.idle() }

    /**
     * The layout keeps all four pages attached (offscreenPageLimit is the page count), so the
     * video page is always one of the pager's children, and single() fails if it is missing or
     * appears twice.
     */
    private fun VideoListingActivity.videoNames() =
        (0 until getViewPager()!!.childCount).map { getViewPager()!!.getChildAt(it) }.filterIsInstance<VideoListView>()
            .single().pathAdapter.paths.map { File(it).name }

    @Test
    fun listsVideosPlaysOneAndOffersShareRenameAndDelete() {
        val activity = start()
        // Alps, city, beach is both the newest-first and the smallest-first order of the sort
        // table below, so the opening order does not tell those two apart.
        assertEquals(listOf("alps.mp4", "city.mp4", "beach.mp4"), activity.videoNames())

        // a tap within a second of the last one is dropped
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The album player gets the given list, and the tapped index as its "pos" extra.
        activity.launchAlbumPlayer(arrayListOf(File(folder.root, "Movies/alps.mp4").path), 0)
        val play = shadowOf(app).nextStartedActivity
        assertEquals(AlbumVideoPlayer::class.java.name, play.component?.className)
        assertEquals(0, play.getIntExtra("pos", -1))

        val city = File(folder.root, "Clips/city.mp4").path
        activity.onItemMenuAction(city, R.id.long_press_menu_share)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)

        activity.onItemMenuAction(city, R.id.long_press_menu_rename)
        val rename = ShadowDialog.getLatestDialog() as AlertDialog
        // The rename dialog's edit field is found by walking its view tree (see editText below).
        rename.window!!.decorView.editText().setText("town")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestMedia.idle()
        // The renamed file keeps city's place in the list.
        assertEquals(listOf("alps.mp4", "town.mp4", "beach.mp4"), activity.videoNames())

        activity.onItemMenuAction(File(folder.root, "Clips/town.mp4").path, R.id.long_press_menu_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestMedia.idle()
        assertFalse(File(folder.root, "Clips/town.mp4").exists())
        // Confirming the delete removes the file from disk and its row from the page.
        assertEquals(listOf("alps.mp4", "beach.mp4"), activity.videoNames())

        // The action bar's home button leaves for the selection screen.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(SelectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theSixSortOrdersAndTheSearchFilter() {
        val activity = start()
        // By name the order is alps, beach, city; by date (1,000,000 < 2,000,000 < 3,000,000) it
        // is beach, city, alps; by the appended bytes (1000 < 2000 < 3000) it is alps, city,
        // beach.
        val expected = mapOf(
            R.id.sort_name_asc to listOf("alps.mp4", "beach.mp4", "city.mp4"),
            R.id.sort_name_dsc to listOf("city.mp4", "beach.mp4", "alps.mp4"),
            R.id.sort_date_asc to listOf("beach.mp4", "city.mp4", "alps.mp4"),
            R.id.sort_date_dsc to listOf("alps.mp4", "city.mp4", "beach.mp4"),
            R.id.sort_size_asc to listOf("alps.mp4", "city.mp4", "beach.mp4"),
            R.id.sort_size_dsc to listOf("beach.mp4", "city.mp4", "alps.mp4"),
        )
        expected.forEach { (item, names) ->
            activity.onOptionsItemSelected(RoboMenuItem(item))
            assertEquals(names, activity.videoNames())
        }

        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        val search = menu.findItem(R.id.action_search).actionView as SearchView
        // The query is trimmed and matched without case, so "A" keeps beach and alps. They stay in
        // the size-descending order left by the last sort in the map (beach, city, alps) with city
        // dropped.
        search.setQuery("  A ", false)
        assertEquals(listOf("beach.mp4", "alps.mp4"), activity.videoNames())
        search.setQuery("CIT", false)
        assertEquals(listOf("city.mp4"), activity.videoNames())
        // A blank query trims to empty, which every name contains, so all three videos come back.
        search.setQuery(" ", false)
        assertEquals(3, activity.videoNames().size)
    }

    @Test
    fun theMusicExtraOpensTheMusicPage() {
        val activity = start(Intent(app, VideoListingActivity::class.java).putExtra("FromSelectMusic", "MusicList"))
        activity.onCreateOptionsMenu(RoboMenu(activity))
        // Page 1 is the music page in the layout's page order.
        assertEquals(1, activity.getViewPager()!!.currentItem)
    }

    /**
     * Depth first, it returns the first EditText. A child that is neither an EditText nor a
     * ViewGroup fails its cast and runCatching turns that into null. If no child holds one,
     * firstNotNullOf throws.
     */
    private fun android.view.View.editText(): EditText = this as? EditText
        ?: (this as android.view.ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).editText() }.getOrNull() } }
}
