/*
 * Shows a modal bottom sheet where the user turns an audio equalizer on or off, picks a preset,
 * moves per-band sliders and sets bass boost and virtualizer strength. EqualizerBottomSheet keeps
 * its own enabled and preset state, seeded from its arguments. It wraps each control callback so
 * that touching a control switches the equalizer on and a band edit moves the selection to the
 * custom preset, then passes the values to the caller. EqualizerBottomSheetContent draws the
 * controls without holding state and reports every interaction upward. The bass and virtualizer
 * knobs are view-based LabeledSlider widgets hosted in AndroidView. Their drag reports turn off
 * sheet gestures, and their percentages are turned into strengths by EqualizerHelper before
 * leaving the sheet.
 */
package app.album

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.media2.EqualizerHelper
import app.music.data.DefaultPresets
import app.music.data.EqualizerPreset
import app.ui.EqualizerVerticalSlider
import app.ui.LabeledSlider
import com.bpva.video.player.free.R
import kotlinx.coroutines.launch

/**
 * Hosts the content in a full-height modal sheet and owns the state that has to persist across
 * recompositions while the sheet is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EqualizerBottomSheet(
    enabled: Boolean,
    equalizerPresets: List<EqualizerPreset>,
    preset: Short,
    bands: List<String>,
    bandsLevels: List<Float>,
    bandsRange: ClosedFloatingPointRange<Float>,
    bassBoostProgress: Int,
    virtualizerProgress: Int,
    onEnabled: (enabled: Boolean) -> Unit,
    onPresetSelected: (preset: Short) -> Unit,
    onBandLevelChanged: (band: Short, level: Short) -> Unit,
    onBassBoostChanged: (strength: Short) -> Unit,
    onVirtualizerValueChanged: (level: Short) -> Unit,
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded the sheet opens fully expanded, and hide() goes straight to
    // hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // These local copies shadow the parameters. remember reads the passed value only on first
    // composition, so later changes to the enabled or preset arguments do not reach the UI while
    // the sheet stays composed; the sheet's own edits drive it instead.
    var enabled by remember { mutableStateOf(enabled) }
    var preset by remember { mutableStateOf(preset) }
    // Set to false while a LabeledSlider reports a drag, so the finger movement is not taken as a
    // swipe on the sheet.
    var sheetGesturesEnabled by remember { mutableStateOf(true) }

    // The effect also runs on first composition, so onEnabled fires once with the initial value
    // when the sheet opens, then again after each change of enabled.
    LaunchedEffect(enabled) { onEnabled(enabled) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = null,
    )
    {

        // Every control callback below sets enabled to true first. A band move also selects the
        // custom preset's id and reports it through onPresetSelected after the band level, so the
        // caller sees the level before the preset switch.
        EqualizerBottomSheetContent(
            enabled = enabled,
            equalizerPresets = equalizerPresets,
            preset = preset,
            bands = bands,
            bandsLevels = bandsLevels,
            bandsRange = bandsRange,
            bassBoostProgress = bassBoostProgress,
            virtualizerProgress = virtualizerProgress,
            onBandLevelChanged = { band, level ->
                enabled = true
                preset = DefaultPresets.customPreset().id
                onBandLevelChanged(band, level)
                onPresetSelected(preset)
            },
            onPresetSelected = { enabled = true; preset = it; onPresetSelected(it) },
            onEnabledStateClicked = { enabled = it },
            // Dragging an analog control must not drag the sheet
            onAnalogControlledDragged = { sheetGesturesEnabled = !it },
            onBassBoostChanged = {
                enabled = true
                onBassBoostChanged(EqualizerHelper.bassBoostPercentageToStrength(it))
            },
            onVirtualizerValueChanged = {
                enabled = true
                onVirtualizerValueChanged(EqualizerHelper.virtualizerPercentageToStrength(it))
            },
            onCloseClicked = {
                coroutineScope.launch { sheetState.hide() }
                    .invokeOnCompletion {
                        // hide() can end without hiding, for example when it is cancelled by a new
                        // drag; calling onDismiss only when the sheet is no longer visible keeps a
                        // sheet that is still shown from being dismissed.
                        if (!sheetState.isVisible) onDismiss()
                    }
            },
        )
    }
}

/**
 * Holds no state of its own: every value arrives as an argument and every interaction leaves
 * through a callback, so the switch, chips and sliders change only when the caller passes new
 * values.
 */
@Composable
fun EqualizerBottomSheetContent(
    enabled: Boolean,
    equalizerPresets: List<EqualizerPreset>,
    preset: Short,
    bands: List<String>,
    bandsLevels: List<Float>,
    bandsRange: ClosedFloatingPointRange<Float>,
    bassBoostProgress: Int,
    virtualizerProgress: Int,
    onBandLevelChanged: (band: Short, level: Short) -> Unit,
    onPresetSelected: (preset: Short) -> Unit,
    onEnabledStateClicked: (checked: Boolean) -> Unit,
    onAnalogControlledDragged:(isDragged:Boolean)->Unit,
    onBassBoostChanged: (strength: Int) -> Unit,
    onVirtualizerValueChanged: (level: Int) -> Unit,
    onCloseClicked: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val state = rememberLazyListState()
    Column(
        Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The weighted spacer pushes the close button to the far end of the header row after the
        // switch and title.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch only reports the new checked value and shows enabled as passed in. It
            // therefore flips only after onEnabledStateClicked leads to a new argument.
            Switch(
                checked = enabled,
                onCheckedChange = {
                    onEnabledStateClicked(it)
                },
                modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    checkedTrackColor = MaterialTheme.colorScheme.primary
                )
            )
            Text(
                stringResource(R.string.equalizer),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.weight(1f))
            // Modifier order sets the shapes: the clip before clickable gives a round ripple over
            // the full 40dp, and the later 4dp padding shrinks the grey background circle to 32dp
            // behind the icon.
            Image(
                rememberVectorPainter(Icons.Default.Close),
                "Close",
                Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onCloseClicked() }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        // A 1dp full-width line in the surface variant colour separates the header from the
        // presets.
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )

        LazyRow(
            Modifier
                .fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A chip is highlighted when its id equals preset. The selected chip is filled with
            // primary and has no visible border; the others are transparent with an outline
            // border. A tap reports only the id.
            items(equalizerPresets) { item ->
                val isSelected = item.id == preset
                val containerColor = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent
                val borderColor = if (isSelected) Color.Transparent else MaterialTheme.colorScheme.outline
                val contentColor = if (isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary

                Text(
                    text = item.name,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(containerColor)
                        .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                        .clickable { onPresetSelected(item.id) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = contentColor,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }

        // The band sliders share a fixed 320 by 320 dp area with 32dp gaps, and this row does not
        // scroll.
        Row(
            Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .size(320.dp, 320.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // bandsLevels is read by band position, so it needs at least as many entries as bands
            // or the lookup throws. toInt drops the fraction toward zero before the Short
            // conversion: for example, a slider value of -149.7 is sent as -149 for band index 2.
            bands.forEachIndexed { index, title ->
                EqualizerVerticalSlider(
                    label = title,
                    valueRange = bandsRange,
                    value = bandsLevels[index],
                    onValueChange = { value: Float -> onBandLevelChanged(index.toShort(), value.toInt().toShort()) }
                )
            }
        }

        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(28.dp, Alignment.CenterHorizontally)
        ) {
            // factory runs only when the view is first created, so the listener keeps the
            // callbacks from that composition. update runs again whenever bassBoostProgress
            // changes and pushes the new value into the view.
            AndroidView(
                factory = {
                    val progressChangedListener = object : LabeledSlider.Listener {
                        override fun onProgressChanged(progress: Int) {
                            onBassBoostChanged(progress)
                        }

                        override fun onDragged(isDragged: Boolean) {
                            onAnalogControlledDragged(isDragged)
                        }
                    }

                    LabeledSlider(context).apply {
                        // The size is converted from dp to whole pixels: at density 2.0 this is
                        // 188 by 208 px, and any fraction is dropped by toInt.
                        layoutParams = FrameLayout.LayoutParams(
                            with(density) { 94.dp.toPx() }.toInt(),
                            with(density) { 104.dp.toPx() }.toInt()
                        )
                        // Progress reports go out as raw percentages; EqualizerBottomSheet
                        // converts them to a bass boost strength.
                        setOnProgressChangedListener(progressChangedListener)
                        setLabel("Bass")
                    }
                },
                modifier = Modifier.wrapContentSize(),
                update = {
                    it.setProgress(bassBoostProgress)
                }
            )

            // Same setup as the bass knob, but for the virtualizer and with the listener built
            // inline; update pushes virtualizerProgress.
            AndroidView(
                factory = {
                    LabeledSlider(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            with(density) { 94.dp.toPx() }.toInt(),
                            with(density) { 104.dp.toPx() }.toInt()
                        )
                        setLabel("3D")
                        // Drag reports from both knobs go to the same handler, so dragging either
                        // one turns off sheet gestures until it reports the drag has ended.
                        setOnProgressChangedListener(
                            object : LabeledSlider.Listener {
                                override fun onProgressChanged(progress: Int) {
                                    onVirtualizerValueChanged(progress)
                                }

                                override fun onDragged(isDragged: Boolean) {
                                    onAnalogControlledDragged(isDragged)
                                }

                            }
                        )
                    }
                },
                modifier = Modifier.wrapContentSize(),
                update = {
                    it.setProgress(virtualizerProgress)
                }
            )
        }
    }
}
