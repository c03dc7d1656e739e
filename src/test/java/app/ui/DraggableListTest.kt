/*
 * Registers ComponentActivity by hand, launches it and sets a DraggableList of four 50 dp rows
 * inside a 400 dp box. A touch gesture on the first row then holds past the long-press timeout and
 * drags down, and the resulting order of the state list is checked.
 */
package app.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reordering a list (the play queue) by a long press and a drag. */
@RunWith(RobolectricTestRunner::class)
class DraggableListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun longPressAndDragMovesTheRow() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // The activity has to be registered before ActivityScenario can launch it under
        // Robolectric.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The rows come from a snapshot state list, so each move in onMove recomposes the list.
        val songs = mutableStateListOf("one", "two", "three", "four")
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // In onMove, removeAt returns the moved item and add puts it at the target index;
                // for example, from 0 to 1 turns one, two into two, one.
                DraggableList(
                    modifier = Modifier.height(400.dp),
                    items = songs,
                    item = { modifier, _, song -> Text(song, modifier.fillMaxWidth().height(50.dp)) },
                    onMove = { from, to -> songs.add(to, songs.removeAt(from)) },
                )
            }
        }
        compose.onNodeWithText("one").performTouchInput {
            down(center)
            // Waiting 100 ms past the long-press timeout starts the drag before any movement.
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // Ten steps of 7 dp move the row 70 dp, more than one 50 dp row but less than two, so
            // the row ends one place down.
            repeat(10) { moveBy(Offset(0f, 7.dp.toPx())) }
            up()
        }
        compose.waitForIdle()
        assertEquals(listOf("two", "one", "three", "four"), songs.toList())
    }
}
