/*
 * Draws one equalizer band as a short vertical Material 3 slider with a text label centred under
 * it. The caller owns the value: the slider state is built once from the first value, a keyed
 * effect pushes later values into it, and each drag both moves the thumb and reports the new value
 * through onValueChange. Custom thumb and track lambdas replace the defaults to give a small thumb
 * on a thin line with no ticks.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalSlider
import androidx.compose.material3.rememberSliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun EqualizerVerticalSlider(
    label: String = "10000Hz",
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    value: Float = 10f,
    onValueChange: (Float) -> Unit = { }
) {
    // rememberSliderState keeps its first value across recompositions, so later value arguments do
    // not reach it on their own. steps = 100 puts 100 stops between the ends, which gives 102
    // positions spaced 100/101 apart over the default 0..100 range.
    val sliderState = rememberSliderState(
        value = value,
        steps = 100,
        valueRange = valueRange,
    )
    val interactionSource = remember { MutableInteractionSource() }

    // Runs whenever the value argument changes and copies it into the state. The inequality check
    // skips the write when the new value came from this slider's own drag.
    LaunchedEffect(value) {
        if (sliderState.value != value)
            sliderState.value = value
    }

    // Assigned on every recomposition so it always calls the latest onValueChange lambda. Once
    // this callback is set, the state passes new values to it instead of storing them itself, so
    // the first line is what moves the thumb.
    sliderState.onValueChange = {
        sliderState.value = it
        onValueChange(it)
    }

    Column(modifier = Modifier.width(34.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // reverseDirection = true flips the default top-to-bottom direction, so the minimum of the
        // range sits at the bottom and dragging up raises the value.
        VerticalSlider(
            state = sliderState,
            enabled = true,
            reverseDirection = true,
            modifier = Modifier.height(110.dp).width(16.dp),
            colors = SliderDefaults.colors().copy(
                thumbColor = MaterialTheme.colorScheme.primary,
                activeTrackColor = Color.DarkGray,
                activeTickColor = Color.Transparent,
                inactiveTrackColor = MaterialTheme.colorScheme.surfaceVariant,
            ),
            thumb = {
                SliderDefaults.Thumb(
                    interactionSource = interactionSource,
                    sliderState = sliderState,
                    colors = SliderDefaults.colors().copy(
                        thumbColor = MaterialTheme.colorScheme.secondary,
                        activeTrackColor = Color.DarkGray,
                        activeTickColor = Color.Transparent,
                        inactiveTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                    thumbSize = DpSize(16.dp, 16.dp),
                )
            },
            track = {
                // Thin rounded track with no stop indicator and no tick marks
                SliderDefaults.Track(
                    sliderState = sliderState,
                    trackCornerSize = 1.dp,
                    modifier = Modifier.width(2.dp).clip(RoundedCornerShape(20.dp)),
                    colors = SliderDefaults.colors().copy(
                        thumbColor = MaterialTheme.colorScheme.secondary,
                        activeTrackColor = MaterialTheme.colorScheme.secondary,
                        inactiveTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                    drawStopIndicator = { },
                    drawTick = { _, _ -> },
                    thumbTrackGapSize = 0.dp,
                )
            }
        )

        // The label can be wider than the 34dp column, as "10000Hz" is. Unbounded wrapContentWidth
        // lets it spill past both sides, still centred, instead of wrapping onto a second line.
        Text(
            modifier = Modifier.padding(top = 2.dp).wrapContentWidth(unbounded = true),
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
