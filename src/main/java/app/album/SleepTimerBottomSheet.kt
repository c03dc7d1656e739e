/*
 * Shows a modal bottom sheet for picking a sleep timer. SleepTimerBottomSheet hosts the sheet, and
 * SleepTimerContent draws a header with an off switch and a close icon above a list of every
 * SleepTimer entry. Taps in the content are passed up as callbacks. The host then animates the
 * sheet closed before it reports the pick and calls onDismiss. The content keeps its own copy of
 * the selection to colour rows and the switch, while the caller's state changes only through
 * onSelected.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import playback.SleepTimer
import com.bpva.video.player.free.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SleepTimerBottomSheet(
    visible: Boolean,
    selectedTimer: SleepTimer?,
    onSelected: (SleepTimer?) -> Unit,
    onDismiss: () -> Unit,
) {
    // While visible is false nothing here is composed, so the sheet state and coroutine scope are
    // dropped and created fresh the next time the sheet is shown.
    if (visible) {
        // Passing false keeps the partially expanded state available, so the sheet may open half
        // way before the user drags it fully open.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        val scope = rememberCoroutineScope()

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.onPrimary
        ) {
            SleepTimerContent(
                selectedTimer = selectedTimer,
                onSelected = { selected ->
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // This runs once the hide job ends, whether it finished or was cancelled,
                        // so the pick is reported even if the closing animation is interrupted.
                        onSelected(selected)
                        // onDismiss is skipped while the sheet is still showing, for example when
                        // a drag cancels the hide, so the caller's visible flag stays true.
                        if (!sheetState.isVisible) onDismiss()
                    }
                },
                onCloseClicked = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // The close icon uses the same hide-then-dismiss sequence but reports no
                        // selection.
                        if (!sheetState.isVisible) onDismiss()
                    }
                }
            )
        }
    }
}


@Composable
fun SleepTimerContent(
    selectedTimer: SleepTimer?,
    onSelected: (SleepTimer?) -> Unit,
    onCloseClicked: () -> Unit
) {
    // remember has no key, so the copy is seeded once from the parameter, and later changes from
    // the caller are not picked up while this content stays composed.
    var selectedTimer by remember { mutableStateOf(selectedTimer) }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value is read from the local copy, so tapping a row turns on and enables the
            // switch at once.
            val isOn = selectedTimer != null
            // The switch can only turn the timer off; a timer is chosen from the list below
            Switch(
                checked = isOn,
                onCheckedChange = { newValue ->
                    if (!newValue) {
                        // Reporting null makes the host hide the sheet as well, the same way as
                        // picking a row.
                        onSelected(null)
                    }
                },
                modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                enabled = isOn,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = MaterialTheme.colorScheme.surface,
                    checkedTrackColor = MaterialTheme.colorScheme.onSurface,
                )
            )
            Text(
                text = stringResource(R.string.sleep_timer),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // Taking up the leftover width pushes the close icon to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The order of modifiers matters here. Clip and clickable act on the full 40dp circle,
            // so the ripple is round, and the 4dp inner padding leaves a 32dp tinted circle behind
            // the icon.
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
                    .background(MaterialTheme.colorScheme.surfaceContainer, CircleShape),
                contentScale = ContentScale.Crop
            )
        }
        // Draws a 1dp full-width divider between the header and the list.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainer)
        )
        // The list has a fixed 360dp by 360dp size, so entries past that height scroll.
        LazyColumn (
            modifier = Modifier.size(width = 360.dp, height = 360.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val minTypes = SleepTimer.entries
            // Builds one row per enum entry, in declaration order, and puts each entry's minutes
            // into the format string.
            items(minTypes) { min ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The local copy is updated first so the tapped row turns primary at
                            // once while the host closes the sheet.
                            selectedTimer = min
                            onSelected(min)
                        }
                        .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
                ) {
                    // Only the row equal to the local selection uses the primary colour.
                    Text(
                        text = stringResource(R.string.format_min_later, (min.minutes)),
                        color = if (selectedTimer == min)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
