/*
 * Shows a modal bottom sheet of extra player settings: a centered title with a close button, a
 * thin divider, and four menu rows for equalizer, sleep timer, speed and the premium editor.
 * SpeedSheet owns the sheet state and a coroutine scope. It hands SpeedMenu callbacks that each go
 * through closeBottomSheet together with onDismiss and the caller's action. SpeedMenu only lays
 * out the rows and reports taps. The speed row's icon comes from the current playback speed passed
 * in, so it follows whatever speed the caller supplies.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media2.closeBottomSheet
import playback.PlaybackSpeed
import app.ui.menuItem
import com.bpva.video.player.free.R

/**
 * Every caller action reaches the menu wrapped the same way, so adding a row means a new parameter
 * here and one more wrapped lambda below. onDismiss serves both as the sheet's dismiss handler and
 * as an argument to every closeBottomSheet call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeedSheet(
    currentSpeed: PlaybackSpeed,
    onSpeedClicked: () -> Unit,
    onEqualizerClicked: () -> Unit,
    onSleepClicked: () -> Unit,
    onPremiumEditorClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Passing true skips the partially expanded state, so the sheet opens at full height with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(true)
    // The scope is tied to this composition's lifetime and is shared by all five closeBottomSheet
    // calls below.
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // The close button passes an empty trailing lambda, so it takes the same closeBottomSheet
        // path as the rows but adds no action of its own. The other four each wrap the matching
        // caller callback.
        SpeedMenu(
                currentSpeed = currentSpeed,
                onCloseClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) {} },
                onSpeedClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onSpeedClicked() } },
                onEqualizerClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onEqualizerClicked() } },
            onSleepClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onSleepClicked() } },
            onPremiumEditorClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onPremiumEditorClicked() } }
        )
    }
}

/**
 * Holds no state and never touches the sheet: every tap goes straight to the callback given for
 * it, so the layout can be shown outside a ModalBottomSheet.
 */
@Composable
fun SpeedMenu(
        currentSpeed: PlaybackSpeed,
        onCloseClicked: () -> Unit,
        onSpeedClicked: () -> Unit,
        onEqualizerClicked: () -> Unit,
        onSleepClicked: () -> Unit,
        onPremiumEditorClicked: () -> Unit
) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
                // TopStart is only the default, because both children set their own alignment. The
                // title sits in the middle and the close button sits at the end, 12dp in, inside
                // the 16dp vertical padding.
                Box(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                        contentAlignment = Alignment.TopStart
                ) {
                        Text(
                                text = stringResource(R.string.more_settings),
                                modifier = Modifier.align(Alignment.Center),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyLarge
                        )
                        // Modifier order matters here. Clip before clickable keeps the ripple
                        // inside the 40dp circle. Padding(4.dp) after clickable shrinks only the
                        // drawn background, so the grey circle is 40 - 2 * 4 = 32dp while the tap
                        // area stays 40dp.
                        Image(
                                Icons.Filled.Close,
                                "Close",
                                modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(end = 12.dp)
                                        .size(40.dp)
                                        .clip(CircleShape)
                                        .clickable(onClick = onCloseClicked)
                                        .padding(4.dp)
                                        .background(
                                                MaterialTheme.colorScheme.outlineVariant,
                                                CircleShape
                                        ),
                                contentScale = ContentScale.FillHeight
                        )
                }

                // Divider
                Spacer(
                        modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.outlineVariant)
                )

                // Menu Items
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Rows render top to bottom in this order (equalizer, sleep, speed, premium
                    // editor), which differs from the parameter order; each row's onClick is the
                    // callback passed for it.
                    menuItem(
                        text = stringResource(R.string.equalizer),
                        painter = painterResource(R.drawable.ic_player_equalizer),
                        onClick = onEqualizerClicked
                    )
                    menuItem(
                        text = stringResource(R.string.sleep_time),
                        painter = painterResource(R.drawable.ic_player_sleep_mode),
                        onClick = onSleepClicked
                    )
                    // Unlike the fixed icons of the other rows, this one is looked up from
                    // currentSpeed.icon as a drawable resource id, so every speed value must carry
                    // a valid drawable.
                    menuItem(
                        text = stringResource(R.string.speed),
                        painter = painterResource(id = currentSpeed.icon),
                        onClick = onSpeedClicked
                    )
                    menuItem(
                        text = stringResource(R.string.menu_premium_editor),
                        painter = painterResource(R.drawable.ic_player_edit),
                        onClick = onPremiumEditorClicked
                    )
                }
        }
}
