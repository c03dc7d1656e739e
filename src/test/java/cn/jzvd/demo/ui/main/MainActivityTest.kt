/*
 * Starts the main screen fresh before each test and walks its navigation. The drawer helper opens
 * the menu, taps the entry's text, and pops the next started intent from the activity's shadow.
 * Each call therefore consumes at most one intent and returns null when none was started. Three
 * drawer entries and one bottom-bar tab are checked by the screen or the link they open, and
 * Remove Ads is checked to start nothing and grant nothing.
 */
package cn.jzvd.demo.ui.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.media2.PremiumSetup
import cn.jzvd.demo.themes.ThemeActivity
import cn.jzvd.demo.vault.VaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The other version's start from its intent: the drawer's and the bottom bar's entries do their jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height holds the whole drawer
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var main: MainActivity
    /**
     * Matches nodes whose Role semantics is Tab. This separates a bottom-bar tab from a drawer
     * entry with the same text.
     */
    private val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun drawer(entry: String): Intent? {
        compose.onNodeWithContentDescription("Menu").performClick()
        // Excluding tabs makes the tap land on the drawer entry even when a tab carries the same
        // words.
        compose.onNode(hasText(entry) and !tab).performClick()
        // Lets the click's navigation run before the started intent is read.
        compose.waitForIdle()
        return shadowOf(main).nextStartedActivity
    }

    @Before
    fun start() {
        // Each test gets a new activity that has been created, started and resumed.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun entriesOpenTheirScreensAndRemoveAdsLeavesTheUserUnpaid() {
        assertEquals(VaultActivity::class.java.name, drawer("Secret Folder")?.component?.className)
        compose.onNode(hasText("Theme") and tab).performClick()
        assertEquals(ThemeActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // Only the intent's data is checked here: it must equal the privacy-policy string parsed
        // as a Uri.
        assertEquals(Uri.parse(main.getString(com.bpva.video.player.free.R.string.ph_privacy_policy_link)), drawer("Privacy Policy")?.data)

        // A null intent means the entry started no screen.
        assertNull(drawer("Remove Ads"))
        assertFalse(PremiumSetup.isPremium())
        // After the tap, the Remove Ads entry must no longer be on screen.
        compose.onNodeWithText("Remove Ads").assertIsNotDisplayed()
    }
}
