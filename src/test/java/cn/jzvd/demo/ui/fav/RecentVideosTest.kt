/*
 * Runs the favourites mode of the recent-videos screen against the app's database. Two favourite
 * rows and one history row are written with SQL before the activity starts, so its first load
 * already finds them. Then the newest favourite is played, removed from its row menu, and every
 * favourite is cleared from the options menu. Each step is checked through the started intent or
 * the database, and at the end the history row must still be there.
 */
package cn.jzvd.demo.ui.fav

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHelper
import cn.jzvd.demo.activities.old.AlbumVideoPlayer
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class RecentVideosTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun favouritesListNewestFirstPlayRemoveAndClearAll() {
        // The mp4 files are written into this folder inside the insert loop below, after serve has
        // already been given the root.
        val dir = folder.newFolder("Movies")
        TestMedia.serve(app, folder.root)
        val db = DatabaseHelper.getInstance(app)
        // new.mp4 goes in second, with the larger vidid of 12, and the checks below expect it at
        // position 0. So the list must show the later row first.
        listOf(11L to "old.mp4", 12L to "new.mp4").forEach { (id, name) ->
            db.getDatabase()!!.execSQL(
                "INSERT INTO tbl_favorite_ (vidid, path, title, duration, size, width, height) VALUES (?, ?, ?, 1000, 10, 0, 0)",
                arrayOf(id, TestMedia.mp4(dir, name, 1000).path, name)
            )
        }
        // The history row's path does not point at a real file. The row is only read back through
        // getHistory at the end, to prove clear-all leaves it in place.
        db.getDatabase()!!.execSQL("INSERT INTO tbl_history_ (vidid, path, title, duration, size, width, height) VALUES (13, 'x', 'seen.mp4', 1, 1, 0, 0)")

        // The comingFrom extra with this value is what opens the screen on favourites rather than
        // on history.
        val intent = Intent(app, RecentVideos::class.java).putExtra("comingFrom", "Favoritebutton")
        val activity = Robolectric.buildActivity(RecentVideos::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recent_list)
        // The adapter may not be filled when setup returns, so the test polls until it reports
        // exactly the two favourites.
        TestMedia.waitFor { list.adapter?.takeIf { it.itemCount == 2 } }
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view, and
        // the !! on the next line would then throw. Measuring and laying out by hand gives the
        // list a 1000 by 2000 area that holds row 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Within a row, child 0 is the title and child 1 is the button that opens the row's popup
        // menu.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        assertEquals("new.mp4", (first.getChildAt(0) as TextView).text)

        first.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // is read once.
        val play = shadowOf(app).nextStartedActivity
        assertEquals(AlbumVideoPlayer::class.java.name, play.component?.className)
        // The player receives the whole favourites list in display order, not just the tapped
        // file. The paths are compared by file name because they lie in a temporary folder.
        assertEquals(listOf("new.mp4", "old.mp4"), play.getStringArrayListExtra("mediapaths")!!.map { java.io.File(it).name })

        first.getChildAt(1).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the delete item, with no real touch on the
        // menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.long_press_menu_delete))
        // The favourites are read right after the click with no wait, so this delete must finish
        // before the click returns. Clear-all below is polled instead.
        assertEquals(listOf("old.mp4"), db.getFavorites().map { it.name })

        // a tap within a second of the last one is dropped
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The options item opens a confirmation dialog, and its positive button does the clearing.
        shadowOf(activity).clickMenuItem(R.id.delete_all)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestMedia.waitFor { db.getFavorites().takeIf { it.isEmpty() } }
        // the recent list is left alone
        assertEquals(listOf("seen.mp4"), db.getHistory().map { it.name })
        // Either outcome passes: the empty view is shown, or the screen closes itself once nothing
        // is left.
        assertTrue(activity.findViewById<android.view.View>(R.id.rlnoview).isShown || activity.isFinishing)
    }
}
