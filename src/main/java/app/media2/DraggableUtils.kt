/*
 * Connects long-press drag gestures on a container to a ReorderState and keeps that state in
 * composition. The modifier passes the start offset, each drag delta, and both end and cancel to
 * the state. The composable remembers the state and runs a loop that scrolls the lazy list by each
 * value taken from the state's autoScrollChannel.
 */
package app.media2

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.dragContainer(dragDropState: ReorderState): Modifier = then(
    Modifier.pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                dragDropState.onDragStart(offset)
            },
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset)
            },
            onDragEnd = { dragDropState.onDragStop() },
            onDragCancel = { dragDropState.onDragStop() }
        )
    }
)

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit,
    itemCount: Int
): ReorderState {
    // Keyed on lazyListState and itemCount, so later onMove values are ignored until either
    // changes.
    val state = remember(lazyListState, itemCount) {
        ReorderState(itemCount, lazyListState, onMove)
    }

    // Keyed on the state, so a new state (from a new list state or item count) cancels this loop
    // and starts one for the new state.
    LaunchedEffect(state) {
        while (true) {
            // Suspends until a scroll amount arrives, so the loop waits instead of spinning.
            val scroll = state.autoScrollChannel.receive()
            lazyListState.scrollBy(scroll)
        }
    }

    return state
}
