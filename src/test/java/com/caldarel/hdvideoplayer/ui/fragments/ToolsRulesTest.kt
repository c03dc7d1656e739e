/*
 * Checks single rules behind the Tools features, one test each under Robolectric: the theme kept
 * after leaving the theme screen with back, which status videos the status model lists and when, a
 * purchase that fails verification leaving the app unpaid, and an ad row in the songs list keeping
 * its placeholder. Each test builds its own media on the shared external storage directory.
 * Results are read from preferences, LiveData values, toasts and views.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioSongClickListner
import com.caldarel.hdvideoplayer.ui.songs.adapter.SongsAdapter
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.ui.status_saver.StatusItem
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.FrameDataType
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.media.ExternalStorageDocumentsStandIn

/** The rules the Tools jobs rest on: the saved theme, the status lists, the unpaid path and ad rows. */
@RunWith(RobolectricTestRunner::class)
class ToolsRulesTest {
    /**
     * Application context shared by every test, so the default preferences written here are the
     * app's own.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric's external storage root; the statuses folder and the served media are created
     * under it.
     */
    private val storage: File = Environment.getExternalStorageDirectory()

    @Test
    fun leavingTheThemesWithBackKeepsAndWearsTheSavedTheme() {
        TestMedia.serve(app, storage)
        AppPreference.setFirstLaunch(app, false)
        // The theme is set only through preferences before the activity is built, so the start
        // wears Red at position 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefTheme", "Red").putInt("prefThemePosition", 1).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.toolFragment
        TestMedia.idle()
        // Opening the theme screen and waiting for its preview background comes before back, so
        // back leaves a screen that has already previewed a theme.
        TestMedia.waitFor { main.findViewById<View>(R.id.llTheme) }.performClick()
        TestMedia.waitFor { main.findViewById<View>(R.id.backgroundtheme)?.background }

        // Back from the theme screen leads to a restarted MainActivity, picked up by follow; its
        // theme is then resolved for selectedColor.
        main.onBackPressed()
        val restarted = TestMedia.follow(app, MainActivity::class.java)
        val selected = TypedValue().also { restarted.theme.resolveAttribute(R.attr.selectedColor, it, true) }
        // The selectedColor expected for the Red theme, compared with TypedValue.data as the
        // attribute resolves to a colour.
        assertEquals(0xFFFF7043.toInt(), selected.data)
        assertEquals("Red", PreferenceManager.getDefaultSharedPreferences(app).getString("prefTheme", null))
    }

    @Test
    fun statusListsHoldOnlyVideosNewestFirstAndNeedTheGrantedFolder() {
        TestMedia.serve(app, storage)
        Robolectric.setupContentProvider(ExternalStorageDocumentsStandIn::class.java, ExternalStorageDocumentsStandIn.AUTHORITY)
        val statuses = File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").apply { mkdirs() }
        File(statuses, ".nomedia").createNewFile()
        File(statuses, "photo.jpg").writeBytes(ByteArray(10))
        TestMedia.mp4(statuses, "first.mp4", 1_000).setLastModified(1_600_000_000_000)
        TestMedia.mp4(statuses, "last.mp4", 1_000).setLastModified(1_700_000_000_000)
        val model = StatusViewModel()
        // The fresh pending list is a sentinel compared by identity (!==), so the wait ends only
        // once loadRecent has put a new value, which is null without access or the list of
        // statuses.
        fun recent(): List<StatusItem>? {
            val pending = mutableListOf<StatusItem>()
            model.statuses.value = pending
            model.loadRecent(app)
            TestMedia.waitFor { true.takeIf { model.statuses.value !== pending } }
            return model.statuses.value
        }

        // No folder granted yet, or a remembered one whose grant was given up: no access.
        assertNull(recent())
        // A tree URI for the status document on the registered documents authority; remembering it
        // without a persisted grant must still give null.
        val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, StatusViewModel.STATUS_DOCUMENT)
        model.rememberTree(app, tree)
        assertNull(recent())

        // Taking the persistable read grant makes the remembered tree readable; .nomedia and
        // photo.jpg are skipped and the two videos come newest first (1.7e12 ms before 1.6e12 ms).
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals(listOf("last.mp4", "first.mp4"), recent()!!.map { it.documentFile.name })

        // The saved list reads the saved folder as files, videos only.
        File(StatusViewModel.savedFolder().apply { mkdirs() }, "note.txt").writeText("x")
        // Saves entry 1, the older first.mp4, into savedFolder, where note.txt already lies so the
        // saved list must leave out non-videos.
        model.save(app, recent()!![1])
        // Emptying the value first lets the wait below tell the loadSaved result apart from the
        // earlier recent list.
        model.statuses.value = listOf()
        model.loadSaved()
        val saved = TestMedia.waitFor { model.statuses.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("first.mp4"), saved.map { it.file?.name })
        // Saved entries are built from plain files, and isApi30 is false for them.
        assertEquals(listOf(false), saved.map { it.isApi30 })
    }

    @Test
    fun onlyAVerifiedPurchaseGrantsProSoTheAppStaysUnpaid() {
        // The purchase below carries a signature that the app's check rejects, so an OK response
        // code alone must not grant pro.
        val billing = InAppPurchases(app)
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"lifetime_offer",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":false}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        billing.onPurchasesUpdated(ok, mutableListOf(Purchase(json, "c2lnbmVk")))
        TestMedia.idle()

        // Rejection shows the error toast and writes neither the pro LiveData nor the isSubscribed
        // preference.
        assertEquals("Error : invalid Purchase", ShadowToast.getTextOfLatestToast())
        assertEquals(false, GlobalValues.isProVersion.value)
        assertFalse(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).contains("isSubscribed"))

        // The store saying the item is owned is checked again with the store, which doesn't answer here.
        val owned = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build()
        // A null purchase list with this code is handled without an exception, and pro stays false
        // once the looper has drained.
        billing.onPurchasesUpdated(owned, null)
        TestMedia.idle()
        assertEquals(false, GlobalValues.isProVersion.value)
    }

    @Test
    fun aNativeAdRowKeepsItsPlaceholderWhenNoAdFills() {
        val song = Audio(id = 1, title = "Song", path = "/music/song.mp3")
        // The ad entry sits at adapter position 1, the row checked below.
        val ad = Audio(id = 2, type = FrameDataType.AD)
        val listener = object : AudioSongClickListner {
            override fun onOptionsClicked(context: Context, anchorView: View, position: Int, list: List<Audio>) {}
            override fun onSongClicked(position: Int, list: List<Audio>) {}
            override fun sendToFavourite(item: Audio) {}
            override fun onRenameAudio(item: Audio) {}
            override fun onAudioDelete(item: Audio) {}
        }
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(screen).apply {
            layoutManager = LinearLayoutManager(screen)
            // The adapter gets both entries and a listener that ignores every callback, so only
            // binding is exercised.
            adapter = SongsAdapter(listOf(song, ad), listener, true, screen)
        }
        screen.setContentView(list)
        TestMedia.idle()

        // With no ad filled, the native ad view stays gone while the row's first child, a
        // TextView, keeps the loading text visible.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.nativeAdView).visibility)
        val placeholder = (row as android.view.ViewGroup).getChildAt(0) as android.widget.TextView
        assertEquals("Ad loading", placeholder.text)
        assertEquals(View.VISIBLE, placeholder.visibility)
    }
}
