/*
 * Drives Tools and the screens reached from it end to end through MainActivity under Robolectric:
 * the tool entries and their links, choosing a theme and the restart that follows, the status
 * saver through a granted document tree, the exit and rate-us screens on back, the pro panel and
 * ad requests that get no fill. Before each test the rate-us back counter is reset and media is
 * served on the external storage; after each, any player a status opened is released. Navigation
 * runs through small helpers: tool opens Tools from the bottom bar when needed and taps an entry,
 * fragment waits for a resumed fragment with a view, searching child fragment managers
 * depth-first, and started takes the next activity intent the app asked for.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.util.TypedValue
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.homeaudio.HomeAudioFragment
import com.caldarel.hdvideoplayer.ui.inapp.DialogFragments
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.caldarel.hdvideoplayer.ui.status_saver.RecentFragment
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel
import com.caldarel.hdvideoplayer.ui.status_saver.statusnew.StatusHomeFragment
import com.caldarel.hdvideoplayer.ui.straming.StreamingFragment
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.media.ExternalStorageDocumentsStandIn

/** Tools and what hangs off it, the exit screen, the purchase panel and ads, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val storage: File = Environment.getExternalStorageDirectory()

    @Before
    fun device() {
        // Reset before every test so the count of back presses behind the exit and rate-us screens
        // starts from zero.
        AppPreference.backcountforRateus = 0
        TestMedia.serve(app, storage)
    }

    @After
    fun endProcess() {
        // the process ends with the test, and the player a status opened with it
        PlayerVideoActivity.player?.release()
        PlayerVideoActivity.player = null
    }

    private fun start(): MainActivity {
        // With the first launch marked done, MainActivity is built and taken to resumed in one
        // step.
        AppPreference.setFirstLaunch(app, false)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Reified so callers write fragment<ToolsFragment>(main); the block is null until find returns
     * a resumed instance whose view exists.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        TestMedia.waitFor { find(activity.supportFragmentManager, F::class.java)?.takeIf { it.view != null } }

    /**
     * Depth-first: each fragment either matches (right type and resumed) or its child manager is
     * searched, and firstNotNullOfOrNull gives the first hit in fragments order, or null when
     * nothing matches.
     */
    private fun <F> find(fm: FragmentManager, type: Class<F>): F? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager, type)
    }

    private fun section(main: MainActivity, id: Int) {
        // Setting selectedItemId runs the bottom bar's selection listener as a tap would; idle
        // then lets the navigation finish.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        TestMedia.idle()
    }

    /** Taps a Tools entry, opening Tools first from the bottom bar when another screen shows. */
    private fun tool(main: MainActivity, id: Int) {
        // Switches section only when no resumed ToolsFragment is found, so a tool call while Tools
        // shows keeps the current screen.
        if (find(main.supportFragmentManager, ToolsFragment::class.java) == null) section(main, R.id.toolFragment)
        fragment<ToolsFragment>(main).requireView().findViewById<View>(id).performClick()
        TestMedia.idle()
    }

    /**
     * nextStartedActivity removes the oldest queued start, so each call consumes one intent; the
     * block stays null until one is queued.
     */
    private fun started(): Intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity }

    private fun online() {
        // Gives the active network the internet capability in the shadow ConnectivityManager; code
        // that asks for the capabilities sees it from then on.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Both the adapter count and the laid-out child count must equal count, so getChildAt(i) is
     * row i of a list that fits on screen.
     */
    private fun list(view: View?, id: Int, count: Int): RecyclerView =
        TestMedia.waitFor { view?.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount == count } }

    @Test
    fun toolsEntriesOpenTheirScreensAndLinks() {
        val main = start()
        tool(main, R.id.llNetwork)
        fragment<StreamingFragment>(main)
        // Back after each screen returns to Tools, so the next tool call taps without switching
        // sections.
        main.onBackPressed()
        tool(main, R.id.llWhatsappStatus)
        fragment<RecentFragment>(main)
        main.onBackPressed()
        tool(main, R.id.llSavedStatus)
        fragment<StatusHomeFragment>(main)
        main.onBackPressed()

        tool(main, R.id.clShareApp)
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent in EXTRA_INTENT; the shared text must end with the
        // store page for this package.
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
        tool(main, R.id.clPrivacyPolicy)
        assertEquals(Intent.ACTION_VIEW, started().action)
        tool(main, R.id.clRateUs)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), started().data)

        tool(main, R.id.llTheme)
        fragment<ThemeFragment>(main)
    }

    @Test
    fun aChosenThemeIsPreviewedSavedAndWornAfterTheRestart() {
        val main = start()
        tool(main, R.id.llTheme)
        val theme = fragment<ThemeFragment>(main).requireView()
        // Waits until the carousel has laid out at least one card before scrolling to the first.
        val cards = TestMedia.waitFor { theme.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 0 } }
        cards.scrollToPosition(0)
        TestMedia.idle()
        // Tapping the background of the card at adapter position 0 picks that theme.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.themeBackground).performClick()

        // The carousel centres the White theme, which is previewed on the screen.
        val white = app.getColor(R.color.theme_background_white)
        // The preview is a ColorDrawable on backgroundtheme; the wait ends when its colour equals
        // the white theme colour.
        TestMedia.waitFor { (theme.findViewById<View>(R.id.backgroundtheme).background as? ColorDrawable)?.takeIf { it.color == white } }
        assertEquals(app.getColor(R.color.black), theme.findViewById<TextView>(R.id.appBarTitle).currentTextColor)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The pick is saved at once, before Done, as a theme name and its carousel position.
        assertEquals("White", prefs.getString("prefTheme", null))
        assertEquals(0, prefs.getInt("prefThemePosition", -1))

        // Done leads to a restarted MainActivity wearing the new theme, while the old one
        // finishes, as isFinishing shows below.
        theme.findViewById<View>(R.id.appBarDone).performClick()
        val restarted = TestMedia.follow(app, MainActivity::class.java)
        val selected = TypedValue().also { restarted.theme.resolveAttribute(R.attr.selectedColor, it, true) }
        // The selectedColor expected for White, read from the restarted activity's theme.
        assertEquals(0xFFFF6D00.toInt(), selected.data)
        assertTrue(main.isFinishing)
    }

    /** Statuses in WhatsApp's folder, reached through the folder the user grants, as on Android 11 and later. */
    @Test
    fun statusSaverListsPlaysAndSavesStatuses() {
        val statuses = File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").apply { mkdirs() }
        File(statuses, ".nomedia").createNewFile()
        // The two videos get different last-modified times, so the list order shows whether it
        // sorts by time.
        TestMedia.mp4(statuses, "older.mp4", 3_000).setLastModified(1_700_000_000_000)
        TestMedia.mp4(statuses, "newer.mp4", 4_000).setLastModified(1_710_000_000_000)
        documents()
        val main = start()
        tool(main, R.id.llWhatsappStatus)
        val recent = fragment<RecentFragment>(main).requireView()
        // The permission button is shown only while no folder is granted; tapping it starts the
        // folder picker.
        TestMedia.waitFor { recent.findViewById<View>(R.id.permission).takeIf { it.isShown } }.performClick()

        // The folder picker answers with the statuses folder the user chose.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, StatusViewModel.STATUS_DOCUMENT)
        // The result carries the tree URI together with the read and persistable grant flags that
        // a picker's answer holds.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        // Once the grant is given the list holds both videos and the permission button is no
        // longer shown.
        val rows = list(recent, R.id.recyclerViewVideo, 2)
        assertFalse(recent.findViewById<View>(R.id.permission).isShown)

        // Child 1 is older.mp4 in newest-first order; its thumbnail opens the player in Status
        // mode, and videolistglobal carries both statuses in list order.
        rows.getChildAt(1).findViewById<View>(R.id.ivThumbnail).performClick()
        val play = started()
        assertEquals(PlayerVideoActivity::class.java.name, play.component?.className)
        assertEquals("Status", play.getStringExtra("fragmentName"))
        assertEquals("1", play.getStringExtra("id"))
        assertEquals(listOf("newer.mp4", "older.mp4"), videolistglobal.map { it.title })

        // Child 0 is newer.mp4; its saved copy must match the source byte for byte under
        // Movies/StatusSaver.
        rows.getChildAt(0).findViewById<View>(R.id.save).performClick()
        // The copy runs off the main thread; its toast shows once it is done.
        TestMedia.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.video_saved) } }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "StatusSaver/newer.mp4")
        assertTrue(saved.readBytes().contentEquals(File(statuses, "newer.mp4").readBytes()))

        main.onBackPressed()
        tool(main, R.id.llSavedStatus)
        // The saved list holds the one saved file; its thumbnail opens the player.
        list(fragment<StatusHomeFragment>(main).requireView(), R.id.recyclerViewVideo, 1)
            .getChildAt(0).findViewById<View>(R.id.ivThumbnail).performClick()
        // a saved status is a file: the player shares it through the app's file provider; as on a device, the
        // saved folder (under Movies) lies in the shared storage, which Robolectric keeps apart
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        val player = TestMedia.follow(app, PlayerVideoActivity::class.java)
        player.binding!!.menuButton.performClick()
        player.binding!!.bottomViewLayout.icShare.performClick()
        val stream = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // A saved status is shared as a content URI of the app's file provider, never as a file
        // URI.
        assertEquals(listOf("content", "com.bpva.video.player.free.provider"), listOf(stream.scheme, stream.authority))
    }

    @Test
    fun theStatusPlayerSharesTheStatusItShows() {
        val statuses = File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").apply { mkdirs() }
        TestMedia.mp4(statuses, "clip.mp4", 3_000)
        documents()
        val main = start()
        // The grant is taken and the tree remembered before the screen opens, so the list loads
        // without the permission button.
        val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, StatusViewModel.STATUS_DOCUMENT)
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        StatusViewModel().rememberTree(app, tree)
        tool(main, R.id.llWhatsappStatus)
        list(fragment<RecentFragment>(main).requireView(), R.id.recyclerViewVideo, 1)
            .getChildAt(0).findViewById<View>(R.id.ivThumbnail).performClick()

        val player = TestMedia.follow(app, PlayerVideoActivity::class.java)
        player.binding!!.menuButton.performClick()
        player.binding!!.bottomViewLayout.icShare.performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        // The shared stream is the document URI inside the granted tree: the status document id
        // plus "/clip.mp4".
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, StatusViewModel.STATUS_DOCUMENT + "/clip.mp4"), stream)
    }

    @Test
    fun backOnTheMusicHomeOffersExitAndEveryThirdTimeRateUs() {
        // Back presses on the music home follow a count: presses 1, 2 and 4 show the exit screen
        // and press 3 shows rate-us at once.
        val main = start()
        section(main, R.id.homeAudioFragment)
        fragment<HomeAudioFragment>(main)

        // First back: the exit screen; cancel there leads to the in-app rate-us screen (not a store install).
        main.onBackPressed()
        fragment<ExitFragment>(main).requireView().findViewById<View>(R.id.cancle).performClick()
        // Submitting without a rating returns to the music home.
        fragment<RateUsFragment>(main).requireView().findViewById<View>(R.id.submitButton).performClick()
        fragment<HomeAudioFragment>(main)

        // Second back: the exit screen again, left with back.
        main.onBackPressed()
        fragment<ExitFragment>(main)
        main.onBackPressed()
        fragment<HomeAudioFragment>(main)

        // Third back: rate-us straight away; five stars lead to the store page.
        main.onBackPressed()
        val rate = fragment<RateUsFragment>(main).requireView()
        // Five stars is the rating that leads to the store, checked by the market URI for this
        // package.
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        rate.findViewById<View>(R.id.submitButton).performClick()
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), started().data)
        fragment<HomeAudioFragment>(main)

        // Fourth back: exit leaves the app.
        main.onBackPressed()
        fragment<ExitFragment>(main).requireView().findViewById<View>(R.id.exit).performClick()
        // Exit finishes MainActivity itself.
        assertTrue(main.isFinishing)
    }

    @Test
    fun theProPanelOffersThePlansAndBuyingLeavesTheAppUnpaid() {
        // Prices the store gave on an earlier run, which the start loads.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("price_list",
            """[{"subscriptionPeriod":"P1M","originalPrice":"$1.99","sku":"monthly_plan"},""" +
                """{"subscriptionPeriod":"P1Y","originalPrice":"$9.99","sku":"avpyearly_plan"}]""").apply()
        // price_inapp holds the one-time price; the panel shows the three prices in the order
        // monthly, yearly, one-time.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("price_inapp", "$19.99").apply()
        // The network is marked online before the splash, so the start sees a connection.
        online()
        AppPreference.setFirstLaunch(app, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash hands over to MainActivity, which follow picks up from the started intents.
        val main = TestMedia.follow(app, MainActivity::class.java)
        section(main, R.id.homeAudioFragment)
        fragment<HomeAudioFragment>(main).requireView().findViewById<View>(R.id.imgPro).performClick()
        val panel = fragment<DialogFragments>(main).requireView()
        // The pro icon of the music home leads to propanel1; the Tools entry below leads to
        // propanel2.
        assertEquals(R.id.propanel1, main.navController?.currentDestination?.id)
        assertEquals(listOf("$1.99", "$9.99", "$19.99"), listOf(R.id.actualpricetop, R.id.actualpricemedium, R.id.actualpricebottom)
            .map { panel.findViewById<TextView>(it).text.toString() })
        // Tapping the third row checks radioButton3 and clears radioButton2, so the choices behave
        // as one group.
        panel.findViewById<View>(R.id.radio3).performClick()
        assertTrue(panel.findViewById<android.widget.RadioButton>(R.id.radioButton3).isChecked)
        assertFalse(panel.findViewById<android.widget.RadioButton>(R.id.radioButton2).isChecked)
        // The billing client is not ready here (see the last test), so buying ends in the error
        // toast and pro stays false.
        panel.findViewById<View>(R.id.dialog_button).performClick()
        TestMedia.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Something went wrong, please try again" } }

        assertEquals(false, GlobalValues.isProVersion.value)
        assertFalse(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("isSubscribed", false))
        panel.findViewById<View>(R.id.cancel).performClick()
        TestMedia.idle()
        tool(main, R.id.cnstPro)
        fragment<DialogFragments>(main)
        assertEquals(R.id.propanel2, main.navController?.currentDestination?.id)
    }

    @Test
    fun anUnpaidUserGetsAdRequestsAndEachScreenGoesOnWithoutFill() {
        AppPreference.setFirstLaunch(app, false)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // The network comes up: a banner is requested and stays empty.
        online()
        // The connectivity broadcast comes after the network is marked online; the banner counts
        // as requested once it has an adListener.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        val banner = main.findViewById<AdView>(R.id.adView)
        TestMedia.waitFor { banner.adListener }
        assertEquals(View.VISIBLE, banner.visibility)
        // Visible with no children: a request went out and nothing filled it.
        assertEquals(0, banner.childCount)

        // Back to the app from elsewhere: the app-open ad has nothing to show.
        assertNotNull(MyApplication.appOpenManager)
        // Stopping and restarting the activity is a return to the app; showingAd stays false
        // because no app-open ad loaded.
        screen.pause().stop()
        TestMedia.idle()
        screen.start().resume()
        TestMedia.idle()
        assertFalse(AppOpenManager.showingAd)

        main.onBackPressed()
        val exit = fragment<ExitFragment>(main).requireView()
        TestMedia.idle()
        // Without a native ad the exit screen hides its ad slot and shows its own graphic, and
        // nativeAdNow stays null.
        assertEquals(View.GONE, exit.findViewById<View>(R.id.fl_adplace).visibility)
        assertEquals(View.VISIBLE, exit.findViewById<View>(R.id.ourgraphic).visibility)
        assertEquals(null, AdUtils.nativeAdNow)
    }

    @Test
    fun theStartChecksBillingFindsNoPurchaseAndStaysUnpaid() {
        AppPreference.setFirstLaunch(app, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestMedia.follow(app, MainActivity::class.java)
        // The start creates the billing client, but it is not ready here, so no purchase is found
        // and pro stays false.
        assertNotNull(InAppPurchases.billingClient)
        assertFalse(InAppPurchases.billingClient!!.isReady)
        assertEquals(false, GlobalValues.isProVersion.value)
        assertFalse(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("isSubscribed", false))
    }

    /** The device's documents provider for external storage, as the folder picker's tree points at it. */
    private fun documents() {
        // Registers the documents provider under the authority that the tree URIs in these tests
        // name.
        Robolectric.setupContentProvider(ExternalStorageDocumentsStandIn::class.java, ExternalStorageDocumentsStandIn.AUTHORITY)
    }
}
