/*
 * Shows a modal bottom sheet where the user picks a playback speed from a grid of every
 * PlaybackSpeed entry. SpeedPlaybackBottomSheet composes the sheet only while isVisible is true
 * and hosts SpeedSelectionContent inside it. The content keeps its own selected speed for
 * highlighting and reports taps upward. The outer function runs the hide animation before calling
 * onSelected and onDismiss, so callers learn of a choice only after the sheet has started closing.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.bpva.video.player.free.R
import kotlinx.coroutines.launch
import playback.PlaybackSpeed

/**
 * Callers own the visibility flag and are expected to set isVisible to false in onDismiss; the
 * sheet never clears it itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeedPlaybackBottomSheet(
    isVisible: Boolean,
    currentSpeed: PlaybackSpeed,
    onSelected: (PlaybackSpeed) -> Unit,
    onDismiss: () -> Unit,
) {
    // When isVisible is false nothing is composed, so the sheet state and the inner selection are
    // dropped and rebuilt fresh on the next open.
    if (isVisible) {
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        // onDismissRequest covers dismissals that bypass the two buttons, such as tapping the
        // scrim; dragHandle is null so no handle is drawn at the top.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null,
        ) {
            SpeedSelectionContent(
                currentSpeed = currentSpeed,
                onSelected = { order ->
                    // Hide the sheet first, then report the choice once the animation is done
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion fires whether hide() finished or was cancelled, so
                        // the chosen speed is reported in both cases.
                        onSelected(order)
                        // onDismiss runs only if the sheet actually ended up hidden; a cancelled
                        // hide that leaves it showing skips it.
                        if (sheetState.isVisible.not()) onDismiss()
                    }
                },
                onCloseClicked = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // Same hide-then-dismiss order as a selection, but no speed is reported.
                        if (sheetState.isVisible.not()) onDismiss()
                    }
                }
            )
        }
    }
}

/**
 * Holds no link to the sheet; the caller decides what a selection or close tap does.
 */
@Composable
fun SpeedSelectionContent(
    currentSpeed: PlaybackSpeed,
    onSelected: (PlaybackSpeed) -> Unit,
    onCloseClicked: () -> Unit
) {
    // remember has no key, so a new currentSpeed passed in while this stays composed does not
    // reset the highlight.
    var selectedSpeed by remember { mutableStateOf(currentSpeed) }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.playback_speed),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // clip and clickable come before the inner padding, so the ripple fills the 40dp
            // circle while the background disc is drawn 4dp inside it.
            Image(
                painter = rememberVectorPainter(Icons.Filled.Close),
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onCloseClicked() }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, CircleShape),
                contentScale = ContentScale.Crop
            )
        }
        // A 1dp full-width divider between the header and the grid.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
        // Four fixed columns; once the rows need more than 416dp the grid scrolls instead of
        // growing.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .heightIn(max = 416.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One cell per enum entry, in declaration order, so adding an entry adds a cell with
            // no other change.
            items(
                count = PlaybackSpeed.entries.size,
                itemContent = {
                    val speed = PlaybackSpeed.entries[it]
                    Box(
                        modifier = Modifier
                            .size(80.dp, 40.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                if (speed.speed == selectedSpeed.speed) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.surfaceVariant,
                                RoundedCornerShape(4.dp)
                            )
                            .clickable {
                                // The local state is updated first so the highlight moves at once,
                                // while the sheet is still animating away.
                                selectedSpeed = speed
                                onSelected(speed)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label is the speed value followed by "x", with the text colour
                        // inverted on the selected cell to contrast with its background.
                        Text(
                            text = "${speed.speed}x",
                            color = if (speed.speed == selectedSpeed.speed) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            )
        }
    }
}
