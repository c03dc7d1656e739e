package cn.jzvd.demo.vault

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The secret folder as a user opens it from its intent: PIN pad, locked videos, videos locked from a folder. */
@RunWith(RobolectricTestRunner::class)
class VaultActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val storage: File = Environment.getExternalStorageDirectory()
    private lateinit var vault: VaultActivity

    @Before
    fun start() {
        TestMedia.mp4(File(storage, "Movies").apply { mkdirs() }, "beach.mp4", 5_000)
        TestMedia.serve(app, storage)
        vault = Robolectric.buildActivity(VaultActivity::class.java).setup().get()
    }

    private fun <V : View> view(id: Int): V = TestMedia.waitFor { vault.findViewById<V>(id)?.takeIf { it.isShown } }

    private fun type(pin: String) {
        pin.forEach { listOf(R.id.imageView0, R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
            R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9)[it - '0'].let { id -> view<View>(id).performClick() } }
        TestMedia.idle()
    }

    private fun rows(id: Int, count: Int): RecyclerView =
        TestMedia.waitFor { vault.findViewById<RecyclerView>(id)?.takeIf { it.isShown && it.childCount == count } }

    @Test
    fun aPinOpensTheLockedVideosAndAVideoFromAFolderIsLockedAndPlayed() {
        type("1234")
        assertEquals(app.getString(R.string.enter_pin_again), view<TextView>(R.id.textViewPasscode1).text.toString())
        type("1234")
        assertEquals(View.VISIBLE, view<View>(R.id.novideo_iv).visibility)

        // back from elsewhere goes through the interstitial (no fill) to the screen before
        view<View>(R.id.video_floating_ab).performClick()
        rows(R.id.folder_rv, 1)
        vault.onBackPressed()
        assertFalse(vault.isFinishing)
        view<View>(R.id.video_floating_ab).performClick()
        val folders = rows(R.id.folder_rv, 1)
        assertEquals("Movies", (folders.getChildAt(0) as TextView).text.toString())
        folders.getChildAt(0).performClick()
        rows(R.id.recyclerView, 1).getChildAt(0).performClick()

        // the system asks the user for consent to change the video; the user allows it
        val request = TestMedia.waitFor { shadowOf(vault).lastIntentSenderRequest }
        vault.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        val locked = rows(R.id.video_recycler_view, 1)
        assertFalse(File(storage, "Movies/beach.mp4").exists())
        val copy = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), (locked.getChildAt(0) as TextView).text.toString())
        assertTrue(copy.length() > 0)

        locked.getChildAt(0).performClick()
        assertEquals(copy.path, shadowOf(view<VideoView>(R.id.videoView)).videoPath)
        val pause = view<TextView>(R.id.pauseResumeButton)
        pause.performClick()
        assertEquals(app.getString(R.string.resume), pause.text.toString())
        pause.performClick()
        assertEquals(app.getString(R.string.pause), pause.text.toString())

        vault.onBackPressed()
        assertTrue(vault.isFinishing)
    }

    @Test
    fun aWrongPinIsRefused() {
        type("1234")
        type("1234")
        vault = Robolectric.buildActivity(VaultActivity::class.java).setup().get()
        type("4321")
        assertEquals(app.getString(R.string.wrong_pin), view<TextView>(R.id.textViewPasscode1).text.toString())
        assertTrue(vault.findViewById<View>(R.id.video_recycler_view) == null)
        type("1234")
        view<View>(R.id.video_recycler_view)
    }
}
