/*
 * Before each test, writes a 3 s MP4 into the status folder under external storage, serves storage
 * as the media library and registers a documents provider under its authority. The test taps the
 * first view, answers the tree picker with a granted tree uri, then uses the first row's
 * thumbnail, share and save buttons. It checks the dialog's video, the shared bytes and the saved
 * copy.
 */
package app.statuses

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.media.ExternalStorageDocumentsStandIn

/** The status saver from its intent: the status folder granted once, then previewed, shared and saved. */
@RunWith(RobolectricTestRunner::class)
class StatusActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val storage: File = Environment.getExternalStorageDirectory()
    private val statuses = File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

    @Before
    fun serve() {
        statuses.mkdirs()
        TestMedia.mp4(statuses, "clip.mp4", 3_000)
        TestMedia.serve(app, storage)
        Robolectric.setupContentProvider(ExternalStorageDocumentsStandIn::class.java, ExternalStorageDocumentsStandIn.AUTHORITY)
    }

    /**
     * The copies land here, and a folder that does not exist yet gives an empty list.
     */
    private fun saved() = File(storage, "Movies/AllVideoStatus")
        .listFiles().orEmpty().toList()

    @Test
    fun statusesArePreviewedSharedAndSavedOnce() {
        val screen = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        // The activity's root layout: its first child is the grant button and its second the list.
        val content = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        content.getChildAt(0).performClick()
        // The tap must have started the picker for a result.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        // This builds the tree uri the picker would return for the status document id.
        val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, StatusActivity.STATUS_DOCUMENT)
        // The result carries read and persistable grant flags, as a real picker grant does.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        // This waits until the list has laid out its first row.
        val row = TestMedia.waitFor { (content.getChildAt(1) as RecyclerView).getChildAt(0) }
        // Once access is granted, the grant button is hidden.
        assertEquals(View.GONE, content.getChildAt(0).visibility)

        row.findViewById<View>(R.id.ivThumbnail).performClick()
        val preview = ShadowDialog.getLatestDialog().findViewById<VideoView>(R.id.video_full)
        // Only the text after the last slash of the last segment is compared, because that segment
        // is a document id that can hold a folder path.
        assertEquals("clip.mp4", Uri.parse(shadowOf(preview).videoURIString).lastPathSegment!!.substringAfterLast('/'))

        row.findViewById<View>(R.id.share).performClick()
        // The share goes through a chooser, and the send intent sits inside it as EXTRA_INTENT.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Reading the shared uri must give the status file's exact bytes.
        assertTrue(app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }.contentEquals(File(statuses, "clip.mp4").readBytes()))

        row.findViewById<View>(R.id.save).performClick()
        // The test idles here so the save has finished before the folder is listed.
        TestMedia.idle()
        // single fails unless exactly one copy exists.
        val copy = saved().single()
        assertTrue(copy.readBytes().contentEquals(File(statuses, "clip.mp4").readBytes()))
        // the copy is in the media library, no longer pending
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
            "${MediaStore.MediaColumns.IS_PENDING} = 0", null, null)!!.use { c ->
            assertEquals(listOf(copy.name), generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList().filter { it.startsWith("videostatus_") })
        }
    }
}
