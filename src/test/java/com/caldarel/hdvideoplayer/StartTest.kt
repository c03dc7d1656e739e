package com.caldarel.hdvideoplayer

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.caldarel.hdvideoplayer.utils.AppPreference
import java.io.File
import java.time.Duration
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
import stubs.media.MediaStoreStandIn

/** The start as a user goes through it: launcher → splash (→ onboarding on a first run) → main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveVideos() {
        TestMedia.mp4(folder.newFolder("Movies", "Trips"), "beach.mp4", 65_000)
        TestMedia.mp4(File(folder.root, "Movies"), "city.mp4", 5_000)
        TestMedia.serve(app, folder.root)
    }

    @Test
    fun launcherEndsOnTheVideoHomeListingTheFolder() {
        AppPreference.setFirstLaunch(app, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = TestMedia.follow(app, MainActivity::class.java)

        val list = TestMedia.waitFor { main.findViewById<RecyclerView>(R.id.video_rv)?.takeIf { it.adapter?.itemCount == 2 } }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("beach", "city"), titles)
    }

    @Test
    fun firstRunSavesTheChosenThemeAndGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pager = TestMedia.waitFor { splash.findViewById<ViewPager2>(R.id.viewPager) }
        pager.setCurrentItem(0, false)
        TestMedia.idle()
        splash.findViewById<TextView>(R.id.btn_ok).performClick()

        TestMedia.follow(app, MainActivity::class.java)
        assertEquals("Black", PreferenceManager.getDefaultSharedPreferences(app).getString("prefTheme", null))
        assertFalse(AppPreference.isFirstLaunch(app))
    }
}

/** Media files made for the tests, served by the media provider stand-in, and the looper driven as time passes. */
object TestMedia {
    fun serve(app: Application, root: File) {
        MediaStoreStandIn.setRoot(root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
    }

    /** A minimal MP4 (ftyp + moov/mvhd) whose header tells its duration. */
    fun mp4(dir: File, name: String, millis: Int): File {
        fun box(type: String, body: ByteArray) =
            java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = box("mvhd", java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis).array())
        return File(dir, name).apply { writeBytes(box("ftyp", "isom\u0000\u0000\u0002\u0000isomiso2".toByteArray()) + box("moov", mvhd)) }
    }

    /** Lets 100 ms pass on the main looper, and some real time for the work on other threads. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    fun <T> waitFor(seconds: Int = 10, get: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) { get()?.let { return it }; idle() }
        return get() ?: throw AssertionError("not reached within $seconds s")
    }

    /** Waits until the app starts [type], then starts it from that intent as the system would. */
    fun <A : android.app.Activity> follow(app: Application, type: Class<A>): A {
        val intent: Intent = waitFor(15) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
