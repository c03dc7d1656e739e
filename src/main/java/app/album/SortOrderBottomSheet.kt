/*
 * Shows a modal bottom sheet that lists every VideoSortOrder as a radio row and reports the chosen
 * order to the caller. SortOrderBottomSheet owns the sheet state and a coroutine scope, while
 * SortOrderContent holds no state and only passes row clicks and close clicks upward. A row click
 * or the close icon first animates the sheet hidden, and the caller hears onSelected or onDismiss
 * only after that hide coroutine ends. The visible flag decides whether anything is composed, and
 * onDismiss is where the caller can clear it.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import kotlinx.coroutines.launch
import app.music.sort.VideoSortOrder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortOrderBottomSheet(
    visible: Boolean,
    currentSortOrder: VideoSortOrder,
    onSelected: (VideoSortOrder) -> Unit,
    onDismiss: () -> Unit,
) {
    // When visible is false the remember calls below are skipped, so the sheet state is forgotten
    // and a fresh one is created the next time the sheet opens.
    if (!visible) return

    // The helpers below read this state's isVisible after hide() to decide whether the sheet
    // really closed.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // The choice is always reported, but onDismiss fires only if the sheet ended hidden, so a hide
    // that was cancelled still delivers the selection without dismissing.
    fun selectAndDismissIfHidden(order: VideoSortOrder) {
        onSelected(order)
        if (!sheetState.isVisible) onDismiss()
    }

    // Uses the same isVisible guard as selection, but reports no order; the close icon uses it.
    fun dismissIfHidden() {
        if (!sheetState.isVisible) onDismiss()
    }

    // Hide the sheet first, then report the choice once the animation has finished
    fun launchSelectAndHide(order: VideoSortOrder) {
        // invokeOnCompletion runs whether hide() finishes or is cancelled, so the selection
        // callback is never lost.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { selectAndDismissIfHidden(order) }
    }

    fun launchHideAndDismiss() {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { dismissIfHidden() }
    }

    // A swipe down or a scrim tap calls onDismiss directly through onDismissRequest, with no
    // selection and no isVisible check.
    ModalBottomSheet(sheetState = sheetState, onDismissRequest = onDismiss, containerColor = MaterialTheme.colorScheme.surface) {
        SortOrderContent(
            currentSortOrder = currentSortOrder,
            onSelected = { order -> launchSelectAndHide(order) },
            onCloseClicked = { launchHideAndDismiss() },
        )
    }
}

/**
 * Draws a header with a close button, a divider, then one radio row per sort order, marking the
 * row equal to currentSortOrder.
 */
@Composable
fun SortOrderContent(
    currentSortOrder: VideoSortOrder,
    onSelected: (VideoSortOrder) -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.sort_items_by),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // Modifier order matters: clip before clickable gives a circular 40dp touch ripple,
            // and the later padding(4.dp) plus background paints a smaller 32dp filled circle
            // behind the icon.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable {
                        onCloseClicked()
                    }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                contentScale = ContentScale.Inside,
            )
        }
        // A 1dp-high Spacer with a background acts as the divider under the header.
        Spacer(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        ) {
            // One row per enum entry, shown in declaration order, so reordering VideoSortOrder
            // reorders this list.
            VideoSortOrder.entries.forEach { order ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectableGroup()
                        .clickable { onSelected(order) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row and the radio button both call onSelected with the same order, so
                    // tapping either selects it, and picking the current order still calls
                    // onSelected.
                    RadioButton(
                        selected = order == currentSortOrder,
                        onClick = { onSelected(order) },
                        colors = RadioButtonDefaults.colors().copy(selectedColor = MaterialTheme.colorScheme.onSurface),
                    )
                    // order.title is passed to stringResource, so it must be a string resource id.
                    Text(
                        text = stringResource(order.title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
