/*
 * Shows a list in a LazyColumn whose rows can be dragged to new positions. A drag-drop state is
 * built from the shared list state, the item count and the onMove callback. That state is attached
 * to the column through dragContainer, and each row reads it to choose its styling. Items are
 * never reordered here, so a move only shows if the caller changes items in onMove.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.media2.IndexItemFactory
import app.media2.dragContainer
import app.media2.rememberDragDropState

@Composable
fun <T> DraggableList(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    state: LazyListState = rememberLazyListState(),
    items: List<T>,
    item: @Composable (modifier: Modifier, index: Int, data: T) -> Unit,
    onMove: (Int, Int) -> Unit,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom
) {
    // Keyed on the items reference, so passing a new list instance rebuilds this count before it
    // reaches the drag-drop state.
    val itemCount by remember(items) {
        derivedStateOf { items.size }
    }
    // The same LazyListState goes to both the drag state and the LazyColumn below, and the lambda
    // forwards each index pair to onMove.
    val dragDropState = rememberDragDropState(state, { fromIndex, toIndex -> onMove(fromIndex, toIndex) }, itemCount)
    LazyColumn(modifier = modifier.dragContainer(dragDropState),
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement) {
        // One entry per index, with IndexItemFactory giving the key for each index.
        items(items.size, key = IndexItemFactory) { index ->
            // The item currently being dragged is lifted above its neighbours and follows the drag offset
            val modifier =
                when {
                    // Only the row whose index equals overIndex is styled, and a null overIndex
                    // styles none; with overIndex 3, row 3 is lifted and every other row gets a
                    // bare Modifier.
                    dragDropState.overIndex != null && dragDropState.overIndex == index ->
                        Modifier
                            .zIndex(1f)
                            .graphicsLayer {
                                // Reading dragOffset inside the graphicsLayer block means offset
                                // changes update the layer rather than recomposing the row.
                                translationY = dragDropState.dragOffset
                            }
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                    else -> Modifier
                }
            // The row content must apply this modifier, or the highlight and drag offset never
            // appear.
            item(modifier, index, items[index])
        }
    }
}
