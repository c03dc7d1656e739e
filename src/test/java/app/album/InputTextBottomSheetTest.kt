/*
 * Drives the sheet content directly through three confirms: each time it replaces the text field's
 * contents, presses Confirm and checks the error text shown. It then checks what onConfirmClicked
 * received.
 */
package app.album

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.composeHost
import com.bpva.video.player.free.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The name sheet behind creating and renaming: a blank or invalid name is refused with its reason, a valid one goes on. */
@RunWith(RobolectricTestRunner::class)
class InputTextBottomSheetTest {
    /**
     * Order 0 registers the host activity before the compose rule, at order 1, tries to launch it.
     */
    @get:Rule(order = 0)
    val host = composeHost

    @get:Rule(order = 1)
    val compose = createComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun refusesBlankAndInvalidNamesAndPassesAValidOne() {
        // This records every confirmed name, so the final check also proves that the two refused
        // attempts passed nothing on.
        val confirmed = mutableListOf<String>()
        compose.setContent {
            InputTextBottomSheetContent(title = "Rename", confirmButtonText = "Confirm", onConfirmClicked = { confirmed += it }, onCloseClicked = {})
        }
        // The field starts empty, so the first confirm must show the empty-name error.
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText(app.getString(R.string.error_file_name_empty)).assertExists()
        // The only node with a set-text action is the name field, and a slash in it counts as an
        // invalid character.
        compose.onNode(hasSetTextAction()).performTextReplacement("a/b")
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText(app.getString(R.string.error_file_name_invalid_characters)).assertExists()
        // A name with a space inside it is accepted.
        compose.onNode(hasSetTextAction()).performTextReplacement("Road song")
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(listOf("Road song"), confirmed)
    }
}
