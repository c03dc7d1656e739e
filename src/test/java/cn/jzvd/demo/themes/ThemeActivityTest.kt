/*
 * Opens ThemeActivity, finds theme cards in its DiscreteScrollView carousel and taps them. A free
 * theme is saved, finishes the screen and colours the next activity, while a locked one leaves the
 * screen open and the saved theme unchanged.
 */
package cn.jzvd.demo.themes

import android.app.Application
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import cn.jzvd.demo.vault.VaultActivity
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.TestMedia
import com.yarolegovich.discretescrollview.DiscreteScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The theme screen from its intent: the themes in a carousel, locked for a user without premium. */
@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built in a field initialiser, so JUnit's new test instance per test gives each test its own
     * activity.
     */
    private val themes = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()

    /**
     * The carousel is the second child of the content root. The first wait covers its first
     * layout, and scrolling to the theme's ordinal lays out that card before its view holder is
     * looked up.
     */
    private fun card(theme: ThemeHelper.Theme): View {
        val screen = themes.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val carousel = TestMedia.waitFor { (screen.getChildAt(1) as DiscreteScrollView).takeIf { it.childCount > 0 } }
        carousel.scrollToPosition(theme.ordinal)
        return TestMedia.waitFor { carousel.findViewHolderForAdapterPosition(theme.ordinal)?.itemView }
    }

    private fun colorPrimary(activity: android.app.Activity) =
        TypedValue().also { activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }.data

    @Test
    fun aChosenFreeThemeIsKeptAndSetOnTheNextScreen() {
        val white = card(ThemeHelper.Theme.WHITE)
        assertEquals(View.VISIBLE, white.findViewById<View>(R.id.lockLayout).visibility)
        white.performClick()
        assertTrue(themes.isFinishing)
        assertEquals(ThemeHelper.Theme.WHITE, ThemeHelper.current(app))

        val vault = Robolectric.buildActivity(VaultActivity::class.java).setup().get()
        // WhiteTheme's primary colour
        assertEquals(0xFFFF6D00.toInt(), colorPrimary(vault))
    }

    @Test
    fun aLockedThemeIsRefusedToAUserWithoutPremium() {
        card(ThemeHelper.Theme.RED).performClick()
        assertFalse(themes.isFinishing)
        // BLACK is what current reports when no theme has been chosen in this test.
        assertEquals(ThemeHelper.Theme.BLACK, ThemeHelper.current(app))
    }
}
