/*
 * Tracks a drag-to-reorder gesture in a lazy list. onDragStart picks the visible DraggableItem
 * under the touch point. onDrag then adds vertical movement, and when the dragged item's midpoint
 * falls inside another draggable item, it calls onMove and moves the offset over to that item;
 * otherwise it requests auto-scroll past the viewport edges. onDragStop clears all drag state.
 * overIndex and dragOffset are snapshot state, so composables reading them recompose when they
 * change.
 */
package app.media2

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.Channel

class ReorderState(
    private val itemCount: Int,
    private val stateList: LazyListState,
    private val onMove: (Int, Int) -> Unit,
) {
    private var draggedItem: LazyListItemInfo? = null

    var overIndex by mutableStateOf<Int?>(null)
    var dragOffset by mutableFloatStateOf(0f)
    /**
     * This is a rendezvous channel: trySend fails without suspending when no receiver is waiting,
     * so scroll requests are dropped rather than queued.
     */
    val autoScrollChannel = Channel<Float>()
    fun onDrag(offset: Offset) {
        dragOffset += offset.y
        // The offset accumulates even without an active drag, but nothing else happens until
        // onDragStart has picked a draggable item.
        val currentOverIndex = overIndex ?: return
        val currentItemInfo = draggedItem ?: return

        val startOffset =  currentItemInfo.offset + dragOffset
        val endOffset = currentItemInfo.offset + currentItemInfo.size + dragOffset
        // Example: an item offset of 100, size 60 and dragOffset 40 give a start of 140, an end of
        // 200 and a midpoint of 170.
        val middleOffset = startOffset + (endOffset - startOffset) / 2

        val targetItem = stateList.layoutInfo.visibleItemsInfo.find { item ->
            val currentOverItemStart = item.offset
            val currentOverItemEnd = currentOverItemStart + item.size
            middleOffset.toInt() in currentOverItemStart..currentOverItemEnd &&
                    currentItemInfo.index != item.index &&
                    item.key is DraggableItem
        }

        if (targetItem != null) {
            // The index passed to onMove comes from the DraggableItem key, not from the lazy
            // list's own item index.
            val newTargetIndex = (targetItem.key as DraggableItem).index
            onMove(currentOverIndex, newTargetIndex)

            overIndex = newTargetIndex
            // The offset is moved over to the target's slot so the dragged item stays under the
            // finger. Example: dragged at 100, target at 160, dragOffset 70 becomes 10.
            dragOffset += currentItemInfo.offset - targetItem.offset
            draggedItem = targetItem
        } else {
            // Request an auto-scroll when the dragged item passes the viewport edges
            val startOffsetToTop =
                startOffset - stateList.layoutInfo.viewportStartOffset
            val endOffsetToBottom =
                endOffset - stateList.layoutInfo.viewportEndOffset

            val scroll = when {
                // A negative value means the item is above the viewport top, which scrolls up. A
                // positive value means it is below the bottom, which scrolls down.
                startOffsetToTop < 0 -> startOffsetToTop.coerceAtMost(0f)
                endOffsetToBottom > 0 -> endOffsetToBottom.coerceAtLeast(0f)
                else -> 0f
            }
            // No auto-scroll is requested while hovering the first or last index.
            if (scroll != 0f &&
                currentOverIndex != 0 &&
                currentOverIndex != itemCount - 1
            ) {
                autoScrollChannel.trySend(scroll)
            }
        }
    }

    fun onDragStop() {
        draggedItem = null
        overIndex = null
        dragOffset = 0f
    }

    fun onDragStart(offset: Offset) {
        val item = stateList.layoutInfo.visibleItemsInfo.find {
            // Both bounds are inclusive, so a touch exactly on a shared edge matches the earlier
            // item, because find returns the first match.
            it.offset <= offset.y.toInt() && offset.y.toInt() <= it.offset + it.size
        }
        // A touch on a non-draggable item leaves draggedItem and overIndex null, so the gesture
        // has no effect.
        if (item?.key is DraggableItem) {
            draggedItem = item
            overIndex = (item.key as DraggableItem).index
        }
    }
}
