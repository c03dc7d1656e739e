/*
 * Drives the vault through MainActivity's screens, checking its navigation destination, views,
 * stored PIN and answer, files and media library. Before each test, start writes two videos and a
 * song to external storage, serves them, and registers each video's duration with the shadow
 * metadata retriever. It then opens a fresh activity through open, which a test may call again to
 * simulate a relaunch while stored data stays. The helpers tap keys and buttons, collect views by
 * walking the hierarchy, and wait for lists, while vaultFile, library and videoRows read the
 * results on disk, in the library and in the private-folder table. close tears down the activity,
 * any audio service and the database.
 */
package com.caldarel.hdvideoplayer.ui.app_vault

import android.app.Application
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.constent.albumandartistCollection
import com.caldarel.hdvideoplayer.data.local.AppDatabase
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppVaultManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The vault as a user reaches it: bottom bar → PIN screens → the vault's tabs, and media moved in
 * and out. The media library is served from external storage, where restored files go.
 */
@RunWith(RobolectricTestRunner::class)
class VaultTest {
    /**
     * The application context that the vault manager and the database are built from.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Both the served library and the restore target DCIM/Camera live here.
     */
    private val storage: File = Environment.getExternalStorageDirectory()
    /**
     * Reads the stored PIN, question and answer to check what the screens saved.
     */
    private val vault by lazy { AppVaultManager(app) }
    /**
     * Lazy; close always touches it, so it is opened and closed in every test.
     */
    private val db: AppDatabase by lazy { DatabaseModule().provideAppDatabase(app) }
    /**
     * Replaced on every open(), so close() tears down only the latest activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // Two videos of different lengths plus a two-second song.
        TestMedia.mp4(File(storage, "Movies").apply { mkdirs() }, "beach.mp4", 65_000)
        TestMedia.mp4(File(storage, "Movies"), "city.mp4", 5_000)
        TestMedia.wav(File(storage, "Music").apply { mkdirs() }, "song.wav", 2)
        // Restored videos land in DCIM/Camera, so the folder must exist.
        File(storage, "DCIM/Camera").mkdirs()
        TestMedia.serve(app, storage)
        // The device's decoder reads a video's duration from its header: Robolectric's is told what the library read there.
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Each video row's stored duration is registered under that row's content URI.
        app.contentResolver.query(videos, arrayOf("_id", "duration"), null, null, null)!!.use { c ->
            while (c.moveToNext()) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app,
                ContentUris.withAppendedId(videos, c.getLong(0))), MediaMetadataRetriever.METADATA_KEY_DURATION, c.getString(1))
        }
        // The first-launch flag is cleared so the app opens to the home screen.
        AppPreference.setFirstLaunch(app, false)
        // Resets the shared rate-us back counter, so counting in each test starts from zero.
        AppPreference.backcountforRateus = 0
        open()
    }

    /**
     * Set only by the music test, which needs the audio service bound.
     */
    private var service: ServiceController<AudioPlayerService>? = null

    @After
    fun close() {
        // Pause, stop, destroy runs the activity down in lifecycle order.
        controller.pause().stop().destroy()
        service?.destroy()
        db.close()
    }

    private fun open() {
        // setup() runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
    }

    /**
     * Indexed by digit, so keys[3] is keypad3.
     */
    private val keys = listOf(R.id.keypad0, R.id.keypad1, R.id.keypad2, R.id.keypad3, R.id.keypad4,
        R.id.keypad5, R.id.keypad6, R.id.keypad7, R.id.keypad8, R.id.keypad9)

    /**
     * Null when the activity has no nav controller or no current destination.
     */
    private fun at() = main.navController?.currentDestination?.id

    private fun <V : View> view(id: Int): V = main.findViewById(id)

    private fun tap(id: Int) {
        view<View>(id).performClick()
        TestMedia.idle()
    }

    /**
     * Selects the vault item in the bottom bar. The app routes a first visit to PIN creation and
     * later visits to unlock.
     */
    private fun tapVault() {
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.pinUnlockFragment
        TestMedia.idle()
    }

    private fun type(pin: String) {
        // it - '0' turns a digit char into its index, so '4' taps keys[4].
        pin.forEach { view<View>(keys[it - '0']).performClick() }
        TestMedia.idle()
    }

    private fun info() = view<TextView>(R.id.tvInfo).text.toString()

    private fun back() {
        // Uses the activity's onBackPressed directly.
        main.onBackPressed()
        TestMedia.idle()
    }

    /** A first visit: PIN 1234 twice, question 2 with answer "Rex"; ends in the vault. */
    private fun setUpVault() {
        tapVault()
        type("1234")
        type("1234")
        // The question spinner appears only after the second matching PIN, hence the wait. Index 1
        // is dropdown_items[1].
        TestMedia.waitFor { main.findViewById<Spinner>(R.id.etSelectQuestion) }.setSelection(1)
        view<EditText>(R.id.etUserAnswer).setText("Rex")
        tap(R.id.btnSaveUserData)
    }

    /** The list [id] on screen (a page left behind may still hold one by that id). */
    private fun rows(id: Int): RecyclerView = TestMedia.waitFor { views(main.window.decorView).firstOrNull { it.id == id && it.isShown && it.isLaidOut } as RecyclerView? }

    /**
     * The view itself first, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Picks the row [title] in the picker list [listId] and waits until the vault list [vaultId] holds [count] rows. */
    private fun pick(button: Int, listId: Int, title: String, vaultId: Int, count: Int) {
        tap(button)
        // Waits for the picker to bind at least one row before searching it.
        val list = TestMedia.waitFor { main.findViewById<RecyclerView>(listId)?.takeIf { it.childCount > 0 } }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> texts(row).contains(title) }.performClick()
        // Done only once navigation is back on the vault and its list holds count rows.
        TestMedia.waitFor { rows(vaultId).takeIf { at() == R.id.appVaultFragment && it.adapter?.itemCount == count } }
    }

    /**
     * Every TextView's text within the view and its descendants.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * vaultFile("") is the vault folder itself.
     */
    private fun vaultFile(name: String) = File(app.filesDir, "NormeliaVault/$name")

    /**
     * Titles of every row in the collection, in cursor order.
     */
    private fun library(uri: Uri) = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.TITLE), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * The first value the private-videos flow emits, read off the test thread.
     */
    private fun videoRows() = runBlocking(Dispatchers.IO) { db.privateFolderDAO().getAllVideos().first() }

    private fun lastDialogTap(id: Int) {
        // The latest dialog's view with this id is tapped, then the looper is idled.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        TestMedia.idle()
    }

    private fun openDetail(title: String) {
        // Opens the first row whose texts contain the title, then waits for the detail screen with
        // its play button.
        val list = rows(R.id.rvPrivateVideos)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }.performClick()
        TestMedia.waitFor { main.findViewById<View>(R.id.btnPlayVideo)?.takeIf { at() == R.id.videoDetailFragment } }
    }

    /** Taps an item of the androidx PopupMenu shown last: its list lies in a window of its own. */
    private fun tapPopupItem(id: Int) {
        // The menu's list lives in a window outside the activity's hierarchy, so the window views
        // are read from WindowManagerGlobal's private mViews.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Walks the windows from newest to oldest, and takes the first ListView found.
        val list = roots.filterIsInstance<View>().reversed().firstNotNullOf { views(it).filterIsInstance<ListView>().firstOrNull() }
        // Clicks the row whose MenuItem has the given id, found by its position in the adapter.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }, 0)
        TestMedia.idle()
    }


    @Test
    fun firstVisitLeadsToCreatePin() {
        tapVault()
        // With no PIN set, the vault opens on PIN creation.
        assertEquals(R.id.createPinFragment, at())
    }

    @Test
    fun createPinTwiceRefusesADifferentSecondEntryAndClears() {
        tapVault()
        // Two digits, then clear, so the four digits that follow start a fresh first entry.
        type("12")
        tap(R.id.btnClear)
        type("1234")
        assertEquals(app.getString(R.string.enter_pin_again), info())
        // A different second entry is refused, and nothing is stored.
        type("5678")
        assertEquals(app.getString(R.string.the_entered_pin_does_not_match_please_try_again), info())
        assertNull(vault.getPin())
        // Once the retry matches the first entry, the PIN is saved.
        type("1234")
        assertEquals("1234", vault.getPin())
        // The vault folder is created with a .nomedia file inside.
        assertTrue(File(vaultFile(""), ".nomedia").exists())
        // After the PIN, the app moves on to the security question.
        TestMedia.waitFor { at()?.takeIf { it == R.id.securityQuestionsFragment } }
    }

    @Test
    fun securityQuestionAndAnswerOpenTheVault() {
        setUpVault()
        assertEquals(R.id.appVaultFragment, at())
        // The stored question is the spinner's entry at index 1 as text, not its index.
        assertEquals(app.resources.getStringArray(R.array.dropdown_items)[1], vault.getSecurityQuestion())
        assertEquals("Rex", vault.getSecurityAnswer())
    }

    @Test
    fun unlockWithThePinAndRefuseAWrongOne() {
        setUpVault()
        // A fresh activity with the PIN already stored opens on unlock.
        open()
        tapVault()
        assertEquals(R.id.pinUnlockFragment, at())
        // A wrong PIN shows wrong_pin and stays on unlock.
        type("4321")
        assertEquals(app.getString(R.string.wrong_pin), info())
        assertEquals(R.id.pinUnlockFragment, at())
        type("1234")
        assertEquals(R.id.appVaultFragment, at())
    }

    @Test
    fun forgotPinResetsByTheAnswerThenANewPin() {
        setUpVault()
        open()
        tapVault()
        // The settings popup's forget-PIN item opens a confirm dialog, whose OK leads to the reset
        // screen.
        tap(R.id.imgSetting)
        tapPopupItem(R.id.forgetPin)
        lastDialogTap(R.id.btnOk)
        assertEquals(R.id.resetPinFragment, at())
        assertEquals(vault.getSecurityQuestion(), view<TextView>(R.id.tvUserQuestion).text.toString())
        // "rex" fails where "Rex" was saved, so the answer check is case-sensitive, and the PIN
        // stays.
        view<EditText>(R.id.etUserAnswer).setText("rex")
        tap(R.id.btnSaveUserData)
        assertEquals("Answer Mismatch!", ShadowToast.getTextOfLatestToast())
        assertEquals("1234", vault.getPin())
        view<EditText>(R.id.etUserAnswer).setText("Rex")
        tap(R.id.btnSaveUserData)
        // The right answer clears the PIN and the question, then returns to PIN creation.
        assertEquals(R.id.createPinFragment, at())
        assertNull(vault.getPin())
        assertNull(vault.getSecurityQuestion())
        type("9999")
        type("9999")
        assertEquals("9999", vault.getPin())
    }

    @Test
    fun videosAndMusicTabsShowTheirEmptyStates() {
        setUpVault()
        // An empty vault shows noVideo and hides the video list.
        assertEquals(View.VISIBLE, TestMedia.waitFor { main.findViewById<View>(R.id.noVideo) }.visibility)
        assertEquals(View.GONE, view<View>(R.id.rvPrivateVideos).visibility)
        // The old tab pauses as the scroll settles, after the half second its resume counts down.
        Thread.sleep(400)
        // The music tab shows its own empty state.
        view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, TestMedia.waitFor { main.findViewById<View>(R.id.no_music)?.takeIf { it.isShown } }.visibility)
        // Back from the vault goes to the exit screen.
        back()
        assertEquals(R.id.exitFragment, at())
    }

    @Test
    fun aPickedVideoLeavesTheLibraryForTheVault() {
        // The bytes are read before the move removes the original.
        val bytes = File(storage, "Movies/beach.mp4").readBytes()
        setUpVault()
        pick(R.id.btnSelectVideo, R.id.video_rv, "beach", R.id.rvPrivateVideos, 1)

        // Filters the row's texts down to exactly "beach", so other labels in the row don't
        // matter.
        assertEquals(listOf("beach"), texts(rows(R.id.rvPrivateVideos).getChildAt(0)).filter { it == "beach" })
        assertTrue(vaultFile("beach").readBytes().contentEquals(bytes))
        assertFalse(File(storage, "Movies/beach.mp4").exists())
        // The library keeps only city.
        assertEquals(listOf("city"), library(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
        val row = videoRows().single()
        // The row keeps both the vault path and the original path for a later restore.
        assertEquals(vaultFile("beach").path, row.newPath)
        assertEquals(File(storage, "Movies/beach.mp4").path, row.originalPath)
    }

    @Test
    fun aVaultVideoOpensItsDetailPlaysInVaultModeAndShowsItsDetails() {
        setUpVault()
        pick(R.id.btnSelectVideo, R.id.video_rv, "beach", R.id.rvPrivateVideos, 1)
        openDetail("beach")
        assertEquals("beach", view<TextView>(R.id.tvName).text.toString())

        // The details dialog shows the vault path.
        tap(R.id.btnDetail)
        assertEquals(vaultFile("beach").path, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPath).text.toString())
        lastDialogTap(R.id.btnOk)

        tap(R.id.btnPlayVideo)
        // The detail screen's play button starts the player, in vault mode, on a one-item list
        // that points at the vault file.
        val player = TestMedia.follow(app, PlayerVideoActivity::class.java)
        assertTrue(player.isVault)
        assertEquals(vaultFile("beach").path, player.listvideos.single().contentUri?.path)
    }

    @Test
    fun vaultVideosAreRestoredDeletedAndShared() {
        setUpVault()
        pick(R.id.btnSelectVideo, R.id.video_rv, "beach", R.id.rvPrivateVideos, 1)
        // The second pick waits for two vault rows.
        pick(R.id.btnSelectVideo, R.id.video_rv, "city", R.id.rvPrivateVideos, 2)

        openDetail("beach")
        // Unlock, confirmed, restores beach to DCIM/Camera, not to Movies. It leaves the vault and
        // comes back into the library.
        tap(R.id.btnUnlock)
        lastDialogTap(R.id.btnOk)
        TestMedia.waitFor { rows(R.id.rvPrivateVideos).takeIf { it.adapter?.itemCount == 1 } }
        assertTrue(File(storage, "DCIM/Camera/beach.mp4").exists())
        assertFalse(vaultFile("beach").exists())
        // City is in the vault, so only beach is listed.
        assertEquals(listOf("beach"), library(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))

        openDetail("city")
        tap(R.id.btnShare)
        // Share starts the chooser for a result from the activity.
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared content URI reads as many bytes as the vault file holds.
        assertEquals(vaultFile("city").length(), app.contentResolver.openInputStream(shared)!!.use { it.readBytes().size.toLong() })
        // Delete, confirmed, removes the file and its row, which brings the empty state back.
        tap(R.id.btnDelete)
        lastDialogTap(R.id.btnOk)
        TestMedia.waitFor { main.findViewById<View>(R.id.noVideo)?.takeIf { it.isShown && videoRows().isEmpty() } }
        assertFalse(vaultFile("city").exists())
    }

    @Test
    fun musicMovesIntoTheVaultPlaysFromThereAndIsRestored() {
        // the system binds the player's service when a controller asks for it
        service = Robolectric.buildService(AudioPlayerService::class.java).create().also {
            // Bind requests for the service's component get this instance's binder. The player's
            // controller reaches the service this way.
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java),
                it.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))
        }
        setUpVault()
        // Switches to the music tab before picking.
        view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        TestMedia.idle()
        // The song leaves Music and the audio library for the vault.
        pick(R.id.btnSelectMusic, R.id.music_rv, "song", R.id.rvPrivateMusic, 1)
        assertTrue(vaultFile("song").exists())
        assertFalse(File(storage, "Music/song.wav").exists())
        assertEquals(emptyList<String>(), library(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI))

        // Tapping the vault song opens the audio player, whose shared list holds the vault path.
        rows(R.id.rvPrivateMusic).getChildAt(0).performClick()
        TestMedia.waitFor { at()?.takeIf { it == R.id.audioPlayerFragment } }
        assertEquals(listOf(vaultFile("song").path), albumandartistCollection.map { it.path })
        // the service plays the vault copy (through to its end: it is two seconds long)
        val player = TestMedia.waitFor { AudioPlayerService.mediaSession?.player?.takeIf { it.playbackState >= Player.STATE_READY } }
        // The session's player has the vault file loaded and no error.
        assertEquals(vaultFile("song").path, player.currentMediaItem?.localConfiguration?.uri?.path)
        assertNull(player.playerError)
        back()

        // Waits for the music list to be back after back(), then opens the row's options.
        TestMedia.waitFor { rows(R.id.rvPrivateMusic).getChildAt(0) }.findViewById<View>(R.id.btnSongOptions).performClick()
        // Unlock runs straight through the popup's menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.unLock, 0)
        TestMedia.waitFor { views(main.window.decorView).firstOrNull { it.id == R.id.no_music && it.isShown } }
        // The restored song is at Music/song.mp3, and the audio library lists it again.
        assertTrue(File(storage, "Music/song.mp3").exists())
        assertFalse(vaultFile("song").exists())
        assertEquals(listOf("song"), library(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI))
    }

    @Test
    fun theVaultLocksWhenTheAppIsLeft() {
        setUpVault()
        // Opens the picker and backs out of it, then waits until the vault no longer counts as
        // showing a child screen.
        tap(R.id.btnSelectVideo)
        TestMedia.waitFor { at()?.takeIf { it == R.id.videoPickerFragment } }
        tap(R.id.backNavigation)
        assertEquals(R.id.appVaultFragment, at())
        TestMedia.waitFor { (!AppVaultFragment.ischildFragment).takeIf { it } }

        // Stopping and resuming the activity stands for leaving the app and returning to it. The
        // vault then asks for the PIN again.
        controller.pause().stop()
        TestMedia.idle()
        controller.start().resume()
        TestMedia.idle()
        assertEquals(R.id.pinUnlockFragment, at())
        type("1234")
        assertEquals(R.id.appVaultFragment, at())
    }

    @Test
    fun backOnThePinScreensOffersExitAndEveryThirdTimeRateUs() {
        tapVault()
        // Back from PIN creation goes to the exit screen, and back from there returns.
        back()
        assertEquals(R.id.exitFragment, at())
        back()
        assertEquals(R.id.createPinFragment, at())
        back()
        assertEquals(R.id.exitFragment, at())
        back()
        // On this run of backs, the fifth lands on rateUs.
        back()
        assertEquals(R.id.rateUs, at())
        back()
        back()
        // Two more backs, then exit finishes the activity.
        tap(R.id.exit)
        assertTrue(main.isFinishing)
    }
}
