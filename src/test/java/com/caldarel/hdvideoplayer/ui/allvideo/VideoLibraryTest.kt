/*
 * Drives the video home through Robolectric from the launcher. Each test builds a small library in
 * a temporary folder with serve and launches the app with start. It then finds views in the
 * resumed fragments and waits with TestMedia.waitFor until a list holds the expected number of
 * rows. The helpers build on each other: fragment searches nested fragment managers, list waits
 * for a RecyclerView by id and row count, texts reads each row's label, and option opens a row's
 * options sheet. Assertions also read what the app wrote, through a second Room handle from
 * DatabaseModule that is closed after each test, and through the shared lists videolistglobal and
 * videosHistoryList.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.constent.videosHistoryList
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.folder.FolderFragment
import com.caldarel.hdvideoplayer.ui.fragments.HistoryFragment
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.CreateNewPlaylistBottomsheet
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.searchvideo.SearchVideoFragment
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.caldarel.hdvideoplayer.ui.videos.VideosFragment
import com.caldarel.hdvideoplayer.utils.AppPreference
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The video library as a user reaches it: launcher → video home (All videos, Folders, History) → taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class VideoLibraryTest {
    /**
     * Each test gets a fresh root, so files served by one test never reach the next.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * The application context that both the app and the test's own database handle are built from.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the handle is built when a test or close first touches it; close always touches it,
     * so every test ends with it opened and closed.
     */
    private val db by lazy { DatabaseModule().provideAppDatabase(app) }

    /**
     * Releases the test's database handle after each test.
     */
    @After
    fun close() = db.close()

    /** Movies/Trips: beach (65 s, largest, 2021), alps (10 s, smallest, 2023); Movies: city (5 s, 2022). */
    private fun serve(root: File = folder.root) {
        // mkdirs also creates Movies, so city's folder exists before it is written below.
        val trips = File(root, "Movies/Trips").apply { mkdirs() }
        // The 3000 padding bytes keep beach the largest file. The size sort expects beach, then
        // city, then alps.
        TestMedia.mp4(trips, "beach.mp4", 65_000).apply { appendBytes(ByteArray(3000)); setLastModified(1_610_000_000_000) }
        // The three modification times run beach, city, alps from oldest to newest. The default
        // order the tests expect, alps, beach, city, follows the names and not these times.
        TestMedia.mp4(trips, "alps.mp4", 10_000).apply { setLastModified(1_680_000_000_000) }
        // City sits directly in Movies, so the folders tab counts one video there and two in
        // Trips.
        TestMedia.mp4(File(root, "Movies"), "city.mp4", 5_000).apply { appendBytes(ByteArray(1000)); setLastModified(1_650_000_000_000) }
        // Serves the whole tree as the app's media library. It runs after every file is written
        // and dated.
        TestMedia.serve(app, root)
    }

    /**
     * Launches the app the way the launcher does and returns the MainActivity that the splash
     * screen goes on to start.
     */
    private fun start(): MainActivity {
        // The first-launch flag is cleared before the splash screen runs, so the launch takes the
        // returning-user path.
        AppPreference.setFirstLaunch(app, false)
        // setup() drives the splash through create, start and resume. TestMedia.follow then builds
        // the activity that the splash started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return TestMedia.follow(app, MainActivity::class.java)
    }

    /**
     * Waits until a resumed fragment of type F exists anywhere in the activity and has a view. The
     * type is reified, so F::class.java can be passed to find.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        TestMedia.waitFor { find(activity.supportFragmentManager, F::class.java)?.takeIf { it.view != null } }

    /**
     * Searches depth first in the order the manager holds its fragments, and the first match wins.
     * A fragment that matches the type but is not resumed is skipped, and its children are
     * searched instead. A resumed fragment of another type is also searched through its children,
     * which is how fragments nested inside a pager page are found.
     */
    private fun <F> find(fm: FragmentManager, type: Class<F>): F? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager, type)
    }

    /**
     * Waits until the adapter reports count items and count rows are laid out as children.
     * childCount counts only rows on screen, which is why the class runs with the tall h1000dp
     * qualifier: all rows must fit.
     */
    private fun list(view: View?, id: Int, count: Int): RecyclerView =
        TestMedia.waitFor { view?.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount == count } }

    /**
     * Reads the TextView with the given id from each laid-out row, in on-screen order.
     */
    private fun texts(list: RecyclerView, id: Int = R.id.name) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Jumps to the pager page with no smooth scroll, then idles so the page's fragment can resume.
     */
    private fun tab(main: MainActivity, position: Int) {
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        TestMedia.idle()
    }

    /**
     * Three rows, because serve writes three videos.
     */
    private fun allVideos(main: MainActivity): RecyclerView = list(fragment<AllVideoFragment>(main).view, R.id.video_rv, 3)

    /** Taps the row's menu, then the option at [position] of the options sheet. */
    private fun option(main: MainActivity, row: View, position: Int) {
        // The sheet holds four options. The tests use 0 to share, 1 to delete, 2 to add to a
        // playlist and 3 for info.
        row.findViewById<View>(R.id.video_menu).performClick()
        val sheet = fragment<VideoOptionBottomSheetFragment>(main)
        list(sheet.view, R.id.rvVideoOption, 4).getChildAt(position).performClick()
        TestMedia.idle()
    }

    /** Names in the watch history, the latest played first. */
    private fun history(): List<String> = db.openHelper.readableDatabase
        .query("SELECT name FROM history ORDER BY updatedTimeStump DESC").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    /**
     * Runs on Dispatchers.IO, off the test thread. It gives an empty list when no playlist has
     * that name, and otherwise gives the titles of the playlist's video rows.
     */
    private fun playlist(name: String): List<String?> = runBlocking(Dispatchers.IO) {
        db.playlistDao().getPlaylistByName(name)?.let { p -> db.playlistDao().getAllVideosByPlaylistId(p.id).map { it.title } }.orEmpty()
    }

    @Test
    fun homeHasAllVideosFoldersHistoryAndFavouritesTabs() {
        serve()
        val main = start()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        // The four tab titles, in pager order.
        assertEquals(listOf("All videos", "Folders", "History", "Favourites"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Each tab is checked by waiting for its fragment to resume with a view after the pager
        // moves to it.
        fragment<AllVideoFragment>(main)
        tab(main, 1)
        fragment<FolderFragment>(main)
        tab(main, 2)
        fragment<HistoryFragment>(main)
    }

    @Test
    fun allVideosShowTitleDurationSizeAndDate() {
        serve()
        // Row 0 is alps, the first video by name.
        val row = allVideos(start()).getChildAt(0)
        assertEquals("alps", row.findViewById<TextView>(R.id.name).text)
        // 10_000 ms is shown as 0:10.
        assertEquals("0:10", row.findViewById<TextView>(R.id.time).text)
        // The expected size comes from the file's real length, formatted the same way the row
        // formats it, so TestMedia's mp4 size never has to be known.
        assertEquals(android.text.format.Formatter.formatFileSize(app, File(folder.root, "Movies/Trips/alps.mp4").length()),
            row.findViewById<TextView>(R.id.size).text)
        // This date text comes from the modification time that serve gave alps.
        assertEquals("28 Mar 2023", row.findViewById<TextView>(R.id.date).text)
    }

    @Test
    fun noVideosShowsTheEmptyState() {
        // Serves the empty root with no videos at all.
        TestMedia.serve(app, folder.root)
        val all = fragment<AllVideoFragment>(start())
        // Only the empty-state view is checked. The test passes once it becomes visible.
        TestMedia.waitFor { all.view?.findViewById<View>(R.id.no_videos)?.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun gridButtonSwitchesTheListToAGridAndKeepsIt() {
        serve()
        val main = start()
        allVideos(main)
        // The grid button on the activity's toolbar switches the fragment's list.
        main.findViewById<View>(R.id.imgGrid).performClick()
        // Waits for the list to be rebuilt with a GridLayoutManager and all three rows.
        val grid = TestMedia.waitFor { fragment<AllVideoFragment>(main).view?.findViewById<RecyclerView>(R.id.video_rv)?.takeIf { it.layoutManager is GridLayoutManager && it.childCount == 3 } }
        assertEquals(3, texts(grid).size)
        // View type 1 is what the preference holds after the switch to grid, so the choice
        // outlives this screen.
        assertEquals(1, AppPreference.getViewType(app))
    }

    @Test
    fun sortDialogOrdersBySizeLargestFirstAndKeepsTheChoice() {
        serve()
        val main = start()
        // The default order, by name.
        assertEquals(listOf("alps", "beach", "city"), texts(allVideos(main)))
        main.findViewById<View>(R.id.imgSort).performClick()
        val dialog = fragment<com.caldarel.hdvideoplayer.ui.dialoges.videossorting.VideosSortingDialog>(main).requireView()
        // Picking Size fills the sub-option radios, and sub1 then reads "Largest first".
        dialog.findViewById<RadioButton>(R.id.radioSize).performClick()
        assertEquals("Largest first", dialog.findViewById<RadioButton>(R.id.sub1).text)
        dialog.findViewById<RadioButton>(R.id.sub1).performClick()
        dialog.findViewById<View>(R.id.tvOk).performClick()

        // Sizes run beach (65 s plus 3000 bytes), city (5 s plus 1000 bytes), alps (10 s), so the
        // list must be reordered to beach, city, alps.
        TestMedia.waitFor { allVideos(main).takeIf { texts(it) == listOf("beach", "city", "alps") } }
        // The size-descending choice is saved as sort type 4.
        assertEquals(4, AppPreference.getSortType(app))
    }

    @Test
    fun foldersTabListsFoldersWithTheirCounts() {
        serve()
        val main = start()
        tab(main, 1)
        val folders = list(fragment<FolderFragment>(main).view, R.id.folder_rv, 2)
        // Each folder counts only the videos directly in it: Movies holds city, and Trips holds
        // alps and beach.
        assertEquals(listOf("Movies", "Trips"), texts(folders))
        assertEquals(listOf("1 Video", "2 Videos"), texts(folders, R.id.count))
    }

    @Test
    fun openingAFolderListsItsVideosAndPlaysOne() {
        serve()
        val main = start()
        tab(main, 1)
        // Row 1 is Trips.
        list(fragment<FolderFragment>(main).view, R.id.folder_rv, 2).getChildAt(1).performClick()
        val videos = fragment<VideosFragment>(main).requireView()
        // The folder screen's header shows the folder's name.
        assertEquals("Trips", videos.findViewById<TextView>(R.id.startname).text)
        val rows = list(videos, R.id.video_rv, 2)
        // The folder lists only its own videos, by name.
        assertEquals(listOf("alps", "beach"), texts(rows))

        // Taps beach, the second row.
        rows.getChildAt(1).performClick()
        val intent: Intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayerVideoActivity::class.java.name } }
        // The id extra is beach's position in the folder's list, as a string.
        assertEquals("1", intent.getStringExtra("id"))
        // The player's shared list becomes the folder's two videos, not the whole library.
        assertEquals(listOf("alps", "beach"), videolistglobal.map { it.title })
    }

    @Test
    fun searchNarrowsVideosOrFoldersAndShowsTheEmptyState() {
        serve()
        val main = start()
        allVideos(main)
        main.findViewById<View>(R.id.imgSearch).performClick()
        var search = fragment<SearchVideoFragment>(main).requireView()
        // "BEA" finds beach, so the match ignores case.
        search.findViewById<SearchView>(R.id.searchView).setQuery("BEA", false)
        assertEquals(listOf("beach"), texts(list(search, R.id.search_rv, 1)))
        // With no match the list stays as it was, and the noVideo view shows.
        search.findViewById<SearchView>(R.id.searchView).setQuery("zzz", false)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.noVideo).visibility)

        // Back closes search. The pager is then moved to Folders, so search opens over the folder
        // list.
        main.onBackPressedDispatcher.onBackPressed()
        TestMedia.idle()
        tab(main, 1)
        list(fragment<FolderFragment>(main).view, R.id.folder_rv, 2)
        main.findViewById<View>(R.id.imgSearch).performClick()
        search = fragment<SearchVideoFragment>(main).requireView()
        search.findViewById<SearchView>(R.id.searchView).setQuery("tri", false)
        // Searching from the Folders tab matches folder names: "tri" finds Trips.
        assertEquals(listOf("Trips"), texts(list(search, R.id.search_rv, 1)))
    }

    @Test
    fun playingAVideoOpensThePlayerOnItWithTheListAndRecordsIt() {
        serve()
        val main = start()
        // Taps beach, row 1.
        allVideos(main).getChildAt(1).performClick()
        val intent: Intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayerVideoActivity::class.java.name } }
        // The id extra is beach's position in the full list.
        assertEquals("1", intent.getStringExtra("id"))
        assertEquals(listOf("alps", "beach", "city"), videolistglobal.map { it.title })
        // The play is recorded in history by name. The waitFor covers the write finishing after
        // the tap.
        assertEquals(listOf("beach"), TestMedia.waitFor { history().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun shareOffersTheVideoFile() {
        // Served under external storage instead of the temporary folder, with its own share
        // subfolder.
        serve(File(Environment.getExternalStorageDirectory(), "share"))
        val main = start()
        // Option 0, share, on row 2, city.
        option(main, allVideos(main).getChildAt(2), 0)
        val chooser = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The chooser wraps an ACTION_SEND intent whose stream extra is a content URI for the
        // file.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // Reading the URI through the content resolver must give as many bytes as the file holds.
        assertEquals(File(Environment.getExternalStorageDirectory(), "share/Movies/city.mp4").readBytes().size,
            app.contentResolver.openInputStream(stream)!!.use { it.readBytes().size })
    }

    @Test
    fun deleteRemovesTheFileItsHistoryAndItsPlaylistRows() {
        serve()
        val main = start()
        runBlocking(Dispatchers.IO) {
            // A history row for beach, so the delete can be seen clearing it.
            db.dao().insertEntities(Entities(name = "beach", url = "content://media/external/video/media/1"))
            // A playlist named Mine with beach in it. Its generated id links the video row to it.
            val id = db.playlistDao().insert(PlaylistModel(name = "Mine"))
            db.playlistDao().insertVideoToPlayList(VideoEntityPlayList(id = 1, title = "beach", playlist_id = id))
        }
        // Option 1, delete, on row 1, beach.
        option(main, allVideos(main).getChildAt(1), 1)

        // Only the item count is waited for: two videos remain.
        TestMedia.waitFor { fragment<AllVideoFragment>(main).view?.findViewById<RecyclerView>(R.id.video_rv)?.takeIf { it.adapter?.itemCount == 2 } }
        // The file itself is removed from disk.
        assertFalse(File(folder.root, "Movies/Trips/beach.mp4").exists())
        // The history and playlist rows go too; each is waited for in case it is written after the
        // list changes.
        TestMedia.waitFor { history().takeIf { it.isEmpty() } }
        TestMedia.waitFor { playlist("Mine").takeIf { it.isEmpty() } }
    }

    @Test
    fun infoShowsTheVideosDetails() {
        serve()
        val main = start()
        // Option 3, info, on row 0, alps.
        option(main, allVideos(main).getChildAt(0), 3)
        val info = fragment<VideoInfoBottomSheetFragment>(main).requireView()
        assertEquals("Title: alps", info.findViewById<TextView>(R.id.info_title).text)
        assertEquals("Duration: 0:10", info.findViewById<TextView>(R.id.info_duration).text)
        // Only the tail of the path is checked, since the root is a temporary folder.
        assertTrue(info.findViewById<TextView>(R.id.info_path).text.endsWith("Movies/Trips/alps.mp4"))
    }

    @Test
    fun addToPlaylistPutsTheVideoInAnExistingOrANewPlaylist() {
        serve()
        val main = start()
        // Option 2, add to playlist, on row 2, city.
        option(main, allVideos(main).getChildAt(2), 2)
        var sheet = fragment<CreateNewPlaylistBottomsheet>(main).requireView()
        // The sheet lists exactly one playlist, which by the next line is named Favorites, even
        // though this test created none. Tapping it adds city.
        list(sheet, R.id.rvPlaylist, 1).getChildAt(0).performClick()
        assertEquals(listOf("city"), TestMedia.waitFor { playlist("Favorites").takeIf { it.isNotEmpty() } })

        // The second add goes through Create new, on alps in row 0.
        option(main, allVideos(main).getChildAt(0), 2)
        sheet = fragment<CreateNewPlaylistBottomsheet>(main).requireView()
        sheet.findViewById<View>(R.id.clCreateNew).performClick()
        TestMedia.idle()
        // The new-playlist form is the latest AlertDialog. Its name field and OK button are
        // reached through that dialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.playlist_name).setText("Trip")
        dialog.findViewById<View>(R.id.btn_oks).performClick()
        assertEquals(listOf("alps"), TestMedia.waitFor { playlist("Trip").takeIf { it.isNotEmpty() } })
    }

    @Test
    fun historyTabListsPlayedVideosNewestFirstAndPlaysOne() {
        serve()
        val main = start()
        // Plays city, then waits until its history row exists before the next play.
        allVideos(main).getChildAt(2).performClick()
        TestMedia.waitFor { history().takeIf { it.size == 1 } }
        // The short sleep gives the second play a later updatedTimeStump than the first. history()
        // and the History tab both order by that column.
        Thread.sleep(5)
        // Plays alps, the newest play.
        allVideos(main).getChildAt(0).performClick()
        TestMedia.waitFor { history().takeIf { it.size == 2 } }
        tab(main, 2)
        val rows = list(fragment<HistoryFragment>(main).view, R.id.recyclerHistory, 2)
        // Newest first: alps, then city.
        assertEquals(listOf("alps", "city"), texts(rows))
        while (shadowOf(app).nextStartedActivity != null) Unit // forgets the players opened above
        // Taps city, row 1 of the history list.
        rows.getChildAt(1).performClick()
        val intent: Intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayerVideoActivity::class.java.name } }
        // The id is city's position within the history list, not within the library.
        assertEquals("1", intent.getStringExtra("id"))
        // The ishistory flag marks that the player was opened from history.
        assertTrue(intent.getBooleanExtra("ishistory", false))
        // videosHistoryList holds the history in the same order, with city at index 1.
        assertEquals("city", videosHistoryList!![1].name)
    }
}
