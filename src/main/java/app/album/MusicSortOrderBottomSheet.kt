/*
 * Shows a modal bottom sheet where the user picks a sort type and a sort order for one music list
 * tab, and reports each pick at once. The outer composable only draws the sheet while a
 * SortMenuData is present, owns the sheet state, and sends the close button through an animated
 * hide before calling onDismiss. The content composable keeps its own remembered selection, seeded
 * from the current values. It lists the tab's sort types, then the orders of the selected type,
 * and calls onSelected with tab, type and order after every click. Picking a type resets the order
 * to that type's first order.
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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.music.data.SortMenuData
import app.music.sort.SortOrder
import app.music.sort.SortType
import cn.jzvd.demo.ui.musicList.MusicListCategory
import com.bpva.video.player.free.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicSortOrderBottomSheet(
    sortMenuData: SortMenuData?,
    onSelected: (tab: MusicListCategory, type: SortType, order: SortOrder) -> Unit,
    onDismiss: () -> Unit
) {
    // A null sortMenuData composes nothing, so the sheet vanishes without animation and the state
    // remembered below is dropped.
    if (sortMenuData != null) {
        val sheetState = rememberModalBottomSheetState()
        val coroutineScope = rememberCoroutineScope()

        // The hide animation runs first, and onDismiss is called only if the sheet really ended up
        // hidden; if the hide job is cancelled or interrupted, the sheet stays visible and the
        // dismiss is skipped.
        fun hideSheet() {
            coroutineScope
                .launch { sheetState.hide() }
                .invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onDismiss()
                    }
                }
        }

        // Scrim taps, swipes and back presses come through onDismissRequest, which calls onDismiss
        // directly rather than going through hideSheet; dragHandle null removes the default handle
        // bar.
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null,
        ) {
            // The three SortMenuData fields only seed the content's initial selection; picks made
            // inside the sheet flow out through onSelected, not back into sortMenuData.
            MusicSortOrderBottomSheetContent(
                tab= sortMenuData.tab,
                currentSortType = sortMenuData.type,
                currentSortOrder = sortMenuData.order,
                onSelected = onSelected,
                onCloseClicked = { hideSheet() }
            )
        }
    }
}

@Composable
fun MusicSortOrderBottomSheetContent(
    tab: MusicListCategory,
    currentSortType: SortType,
    currentSortOrder: SortOrder,
    onSelected: (tab: MusicListCategory, type: SortType, order: SortOrder) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // remember has no keys, so these keep their first values while the content stays composed; a
    // later change to currentSortType or currentSortOrder does not reset the selection.
    val selectedSortType = remember { mutableStateOf(currentSortType) }
    val selectedSortOrder = remember { mutableStateOf(currentSortOrder) }

    // Keyed on both values, this reruns after either one changes and keeps the rule that the
    // selected order belongs to the selected type, for example when the incoming order does not
    // fit the incoming type; it relies on every type having at least one order.
    LaunchedEffect(selectedSortType.value, selectedSortOrder.value) {
        val selectedType = selectedSortType.value
        if (selectedType.orders.contains(selectedSortOrder.value).not()) {
            // If the selected type does not have the current sort order, reset it to
            // the first order of the selected type
            selectedSortOrder.value = selectedType.orders[0]
        }
    }

    Column(
        modifier = Modifier.Companion.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.sort_items_by),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )

            // Modifier order matters here: clip before clickable makes the ripple circular within
            // the 40dp target, and padding(4.dp) before background paints the grey circle 4dp
            // inside it.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onCloseClicked() }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                contentScale = ContentScale.FillHeight
            )
        }

        // Full-width 1dp line separating the header from the options.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // Sort Types Section
            tab.sortTypes.forEach { type ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectableGroup()
                        .clickable {
                            // Inside apply, value is selectedSortType.value, so the order reset
                            // reads the new type's orders; reselecting the type that is already
                            // chosen still resets a chosen second order back to the first one.
                            selectedSortType.apply {
                                // Update the selected sort type
                                value = type
                                // reset the sort order to the first order of the selected type
                                selectedSortOrder.value = value.orders[0]

                                // The choice is reported at once and the sheet stays open; only
                                // the close button or a dismiss gesture closes it.
                                onSelected(tab, selectedSortType.value, selectedSortOrder.value)
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The radio's onClick repeats the row's click logic, so tapping the button or
                    // the label gives the same result.
                    RadioButton(
                        selected = type == selectedSortType.value,
                        onClick = {
                            selectedSortType.apply {
                                // Update the selected sort type
                                value = type
                                // reset the sort order to the first order of the selected type
                                selectedSortOrder.value = value.orders[0]

                                onSelected(tab, selectedSortType.value, selectedSortOrder.value)
                            }
                        },
                        colors = RadioButtonDefaults.colors()
                            .copy(
                                selectedColor = MaterialTheme.colorScheme.onSurface
                            )
                    )
                    // type.title is a string resource id resolved here.
                    Text(
                        text = stringResource(type.title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            // The vertical padding comes before height, so the divider takes 25dp in total but
            // paints 1dp; the horizontal padding comes before background, so the line is inset
            // 16dp on each side.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
                    .height(1.dp)
                    .padding(horizontal = 16.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant))

            // This list is built from the selected type, so switching type recomposes it with that
            // type's orders.
            selectedSortType.value.orders.forEach { order ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectableGroup()
                        .clickable {
                            // Changing the order keeps the current type, and no reset happens; the
                            // new pair is reported straight away.
                            selectedSortOrder.apply {
                                value = order
                                onSelected(
                                    tab,
                                    selectedSortType.value,
                                    selectedSortOrder.value
                                )
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same as the row click, so tapping the radio alone behaves identically.
                    RadioButton(
                        selected = order == selectedSortOrder.value,
                        onClick = {
                            selectedSortOrder.apply {
                                value = order
                                onSelected(
                                    tab,
                                    selectedSortType.value,
                                    selectedSortOrder.value
                                )
                            }
                        },
                        colors = RadioButtonDefaults.colors()
                            .copy(
                                selectedColor = MaterialTheme.colorScheme.onSurface
                            )
                    )
                    // order.title is a string resource id resolved here.
                    Text(
                        text = stringResource(order.title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
