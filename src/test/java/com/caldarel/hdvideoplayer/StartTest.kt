package com.caldarel.hdvideoplayer

import android.app.Application
import android.widget.TextView
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.caldarel.hdvideoplayer.utils.AppPreference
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

/** The start as a user goes through it: launcher → splash (→ onboarding on a first run) → main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Each test gets a fresh root that is removed afterwards, so the served library holds only the
     * files written in serveVideos.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveVideos() {
        // newFolder creates Movies/Trips, so Movies already exists for city.mp4; the MP4 headers
        // state 65 s and 5 s.
        TestMedia.mp4(folder.newFolder("Movies", "Trips"), "beach.mp4", 65_000)
        TestMedia.mp4(File(folder.root, "Movies"), "city.mp4", 5_000)
        TestMedia.serve(app, folder.root)
    }

    @Test
    fun launcherEndsOnTheVideoHomeListingTheFolder() {
        // With the flag cleared, the splash screen is expected to go straight to the main screen
        // rather than to onboarding.
        AppPreference.setFirstLaunch(app, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = TestMedia.follow(app, MainActivity::class.java)

        // The list loads off the main thread, so the test polls until the adapter holds exactly
        // two rows instead of reading it at once.
        val list = TestMedia.waitFor { main.findViewById<RecyclerView>(R.id.video_rv)?.takeIf { it.adapter?.itemCount == 2 } }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("beach", "city"), titles)
    }

    @Test
    fun firstRunSavesTheChosenThemeAndGoesOn() {
        // The first-launch flag is left at its default here, so the splash screen is expected to
        // show the onboarding pager.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pager = TestMedia.waitFor { splash.findViewById<ViewPager2>(R.id.viewPager) }
        // Page 0 is chosen without animation, and idle lets the change settle before OK is
        // pressed; the test expects that page to stand for "Black".
        pager.setCurrentItem(0, false)
        TestMedia.idle()
        splash.findViewById<TextView>(R.id.btn_ok).performClick()

        TestMedia.follow(app, MainActivity::class.java)
        assertEquals("Black", PreferenceManager.getDefaultSharedPreferences(app).getString("prefTheme", null))
        assertFalse(AppPreference.isFirstLaunch(app))
    }
}
