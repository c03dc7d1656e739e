/*
 * Robolectric tests check the rules the video library relies on: the sort codes of the view model,
 * a saved sort order and how the dialog preselects it, folders grouped by path, the adapter's
 * search filter, history retiming, and deletion, including a delete that first needs the user's
 * consent. The h1000dp qualifier gives a tall screen, so every row is laid out, which the rows
 * helper depends on when it waits for the child count. The start helper clears the first-launch
 * flag and follows the splash screen to MainActivity. The fragment helper searches nested fragment
 * managers for a resumed fragment that has a view. The history helper reads the raw table.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.Uri
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.dialoges.videossorting.VideosSortingDialog
import com.caldarel.hdvideoplayer.ui.folder.FolderViewModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoAdapter
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppPreference
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.media.MediaStoreStandIn

/** The rules the video library jobs rest on: sort codes, folder grouping, search filter, history and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class VideoLibraryRulesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The database is built from the same module the app uses, and the tests expect to see the
     * history and playlist rows the app writes.
     */
    private val db by lazy { DatabaseModule().provideAppDatabase(app) }

    @After
    fun close() = db.close()

    private fun start(): MainActivity {
        AppPreference.setFirstLaunch(app, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return TestMedia.follow(app, MainActivity::class.java)
    }

    /**
     * The reified type makes F::class.java available; the wait ends only once the fragment is
     * resumed and its view exists.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        TestMedia.waitFor { find(activity.supportFragmentManager, F::class.java)?.takeIf { it.view != null } }

    /**
     * The search is depth first: a resumed match at this level is returned, otherwise each
     * fragment's child manager is searched, and the first hit wins.
     */
    private fun <F> find(fm: FragmentManager, type: Class<F>): F? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager, type)
    }

    /**
     * Requiring both the adapter count and the child count to equal count makes sure every row is
     * laid out before titles reads the children.
     */
    private fun rows(main: MainActivity, count: Int): RecyclerView = TestMedia.waitFor {
        fragment<AllVideoFragment>(main).view?.findViewById<RecyclerView>(R.id.video_rv)
            ?.takeIf { it.adapter?.itemCount == count && it.childCount == count }
    }

    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }

    /**
     * List(c.count) calls moveToNext once for each element, so it reads each row's two timestamps
     * in turn.
     */
    private fun history(): List<Pair<Long, Long>> = db.openHelper.readableDatabase
        .query("SELECT timeStump, updatedTimeStump FROM history").use { c -> List(c.count) { c.moveToNext(); c.getLong(0) to c.getLong(1) } }

    @Test
    fun sortCodesOrderByNameDateAndSizeEachWay() = runBlocking {
        // Each video ranks differently on title, date and size, so all six orders come out
        // distinct.
        val a = Video(1, title = "a", date = 30, size = 2)
        val b = Video(2, title = "b", date = 10, size = 3)
        val c = Video(3, title = "c", date = 20, size = 1)
        val model = AllVideosViewModel(DatabaseModule().providesRepository(db))
        // Traced: code 0 is title ascending (abc), 1 title descending (cba), 2 newest date first
        // (a30, c20, b10), 3 oldest date first (bca), 4 largest size first (b3, a2, c1), 5
        // smallest size first (cab).
        val orders = (0..5).map { code -> model.sortVideosList(code, listOf(b, c, a)).map { it.title }.joinToString("") }
        assertEquals(listOf("abc", "cba", "acb", "bca", "bac", "cab"), orders)
    }

    @Test
    fun aKeptSortOrderSortsTheNextStartAndIsPreselected() {
        val trips = File(folder.root, "Trips").apply { mkdirs() }
        // beach has the oldest modification time, then city, then alps, so code 3 (oldest first)
        // lists beach, city, alps.
        TestMedia.mp4(trips, "beach.mp4", 1000).setLastModified(1_610_000_000_000)
        TestMedia.mp4(trips, "alps.mp4", 1000).setLastModified(1_680_000_000_000)
        TestMedia.mp4(trips, "city.mp4", 1000).setLastModified(1_650_000_000_000)
        TestMedia.serve(app, folder.root)
        // The sort type is saved before start, so the first load of the list already uses it.
        AppPreference.setSortType(app, 3)
        val main = start()
        assertEquals(listOf("beach", "city", "alps"), titles(rows(main, 3)))

        main.findViewById<View>(R.id.imgSort).performClick()
        val dialog = fragment<VideosSortingDialog>(main).requireView()
        // Code 3 is expected to show as the date option together with the second sub-option.
        assertEquals(R.id.radioDate, dialog.findViewById<RadioGroup>(R.id.radioGroupMainSorting).checkedRadioButtonId)
        assertEquals(R.id.sub2, dialog.findViewById<RadioGroup>(R.id.radioGroupSubSorting).checkedRadioButtonId)
    }

    @Test
    fun foldersAreGroupedByPlaceNotNameAndCountOnlyVideos() = runBlocking {
        // Two folders share the name Clips under A and B, and notes.txt should not be counted; the
        // result is sorted by count because the folder order is not fixed.
        TestMedia.mp4(File(folder.root, "A/Clips").apply { mkdirs() }, "one.mp4", 1000)
        TestMedia.mp4(File(folder.root, "A/Clips"), "two.mp4", 1000)
        File(folder.root, "A/Clips/notes.txt").writeText("not a video")
        TestMedia.mp4(File(folder.root, "B/Clips").apply { mkdirs() }, "three.mp4", 1000)
        TestMedia.serve(app, folder.root)

        val folders = FolderViewModel().getFolders(app).first()
        assertEquals(listOf("Clips" to 1, "Clips" to 2), folders.map { it.name to it.count }.sortedBy { it.second })
    }

    @Test
    fun searchFilterIgnoresCaseSkipsUntitledAndAnEmptyQueryRestoresAll() {
        // Video(2) has no title. "BEACH" matches "Beach" and "city beach" regardless of case,
        // giving 2, and an empty query brings back all 4.
        val adapter = VideoAdapter(app, listOf(Video(1, title = "Beach"), Video(2), Video(3, title = "city beach"), Video(4, title = "alps")))
        adapter.filter("BEACH")
        assertEquals(2, adapter.itemCount)
        adapter.filter("")
        assertEquals(4, adapter.itemCount)
    }

    @Test
    fun playingAgainOnlyRetimesTheHistoryEntry() {
        TestMedia.mp4(folder.root, "beach.mp4", 1000)
        TestMedia.serve(app, folder.root)
        val main = start()
        rows(main, 1).getChildAt(0).performClick()
        // first is the timeStump of the single history row written by the first play.
        val (first, _) = TestMedia.waitFor { history().singleOrNull() }
        // The short sleep lets the clock move on, so the second play can record a later
        // updatedTimeStump.
        Thread.sleep(5)
        rows(main, 1).getChildAt(0).performClick()
        // The wait ends when there is still only one row and its updatedTimeStump is newer;
        // timeStump must be unchanged.
        val again = TestMedia.waitFor { history().singleOrNull()?.takeIf { it.second > first } }
        assertEquals(first, again.first)
    }

    @Test
    fun deletingTheLastVideoEmptiesTheListAndItsPlaylistRows() {
        val file = TestMedia.mp4(folder.root, "beach.mp4", 1000)
        TestMedia.serve(app, folder.root)
        // A playlist row with media id 1 is added before start; the final wait expects it to be
        // removed when the video is deleted.
        val playlist = runBlocking(Dispatchers.IO) {
            db.playlistDao().insert(PlaylistModel(name = "Mine")).also {
                db.playlistDao().insertVideoToPlayList(VideoEntityPlayList(id = 1, title = "beach", playlist_id = it))
            }
        }
        val main = start()
        rows(main, 1).getChildAt(0).findViewById<View>(R.id.video_menu).performClick()
        // The second entry in the option sheet is the one the test expects to delete the video.
        TestMedia.waitFor { fragment<VideoOptionBottomSheetFragment>(main).view?.findViewById<RecyclerView>(R.id.rvVideoOption)?.getChildAt(1) }.performClick()

        val all = fragment<AllVideoFragment>(main).requireView()
        TestMedia.waitFor { all.findViewById<RecyclerView>(R.id.video_rv).takeIf { it.adapter?.itemCount == 0 } }
        // Once the list is empty, the no_videos view is expected to be visible.
        assertEquals(View.VISIBLE, all.findViewById<View>(R.id.no_videos).visibility)
        assertTrue(!file.exists())
        TestMedia.waitFor { runBlocking(Dispatchers.IO) { db.playlistDao().getAllVideosByPlaylistId(playlist) }.takeIf { it.isEmpty() } }
    }

    /** The device's answer to deleting a file that another app made: consent first (Android 10+). */
    class ConsentMediaStore : MediaStoreStandIn() {
        /**
         * Until allowed is set, each delete throws RecoverableSecurityException carrying a consent
         * PendingIntent, which the app has to launch as an intent sender.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
            if (!allowed) {
                val consent = PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE)
                throw RecoverableSecurityException(SecurityException("not the owner"), "Allow deleting?",
                    RemoteAction(Icon.createWithResource(context!!, android.R.drawable.ic_delete), "Allow", "Allow", consent))
            }
            return super.delete(uri, selection, args)
        }

        /**
         * The flag sits in a companion object and is shared by every instance, so the test sets it
         * before installing the provider.
         */
        companion object { var allowed = false }
    }

    @Test
    fun deleteNeedingConsentGoesOnOnceTheUserAllows() {
        val file = TestMedia.mp4(folder.root, "beach.mp4", 1000)
        TestMedia.mp4(folder.root, "city.mp4", 1000)
        TestMedia.serve(app, folder.root)
        ConsentMediaStore.allowed = false
        Robolectric.setupContentProvider(ConsentMediaStore::class.java, "media")
        val main = start()
        rows(main, 2).getChildAt(0).findViewById<View>(R.id.video_menu).performClick()
        TestMedia.waitFor { fragment<VideoOptionBottomSheetFragment>(main).view?.findViewById<RecyclerView>(R.id.rvVideoOption)?.getChildAt(1) }.performClick()

        // The consent request is expected to arrive first; the file must still exist at that
        // point.
        val request = TestMedia.waitFor { shadowOf(main).lastIntentSenderRequest }
        assertTrue(file.exists())
        ConsentMediaStore.allowed = true
        // The app is given RESULT_OK for its request code, as the system would after the user
        // allows; the retried delete then succeeds.
        main.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        // Only the second video, city, remains in the list.
        assertEquals(listOf("city"), titles(rows(main, 1)))
        assertTrue(!file.exists())
    }
}
