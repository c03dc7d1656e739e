/*
 * Draws an equalizer-style row of bars that jump to random heights while animate is true. Each bar
 * is an Animatable kept across recompositions. A coroutine loop gives all of them new targets each
 * cycle, and the Row reads their current values to redraw the segment stacks on every frame.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

@Composable
fun EqualizerAnimation(
    modifier: Modifier = Modifier,
    animate: Boolean,
    barCount: Int = 4,
    barWidth: Dp = 4.dp,
    barSpacing: Dp = 1.5.dp,
    color: Color = Color.Unspecified,
    duration: Int = 300
) {
    val bars = remember {
        buildList {
            repeat(barCount) { add(Animatable(getRandomBarHeight())) }
        }
    }

    // Keyed on animate, so switching it off cancels this coroutine and the bars stay at whatever
    // heights they had reached.
    LaunchedEffect(animate) {
        while (animate) {
            for (bar in bars) {
                // Each bar gets its own child coroutine, so all bars move at the same time rather
                // than one after another.
                launch {
                    bar.animateTo(getRandomBarHeight(), tween(duration))
                }
            }
            // Waiting the same length as the tween starts the next round as the previous one ends;
            // cancellation also takes effect here.
            delay(duration.toLong())
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (bar in bars) {
            Column(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A bar is drawn as a stack of segments; its animated value is the segment count.
                repeat(bar.value.toInt()) {
                    // The value is truncated, so 7.6 mid-animation draws 7 segments; with
                    // barSpacing 1.5dp and 1dp gaps, 4 segments stand 4×1.5 + 3×1 = 9dp tall.
                    Spacer(
                        Modifier
                            .size(barWidth, barSpacing)
                            .background(
                                color,
                                shape = RoundedCornerShape(barSpacing)
                            )
                    )
                }
            }
        }
    }
}

private fun getRandomBarHeight(): Float {
    // The upper bound is exclusive, so a bar is 1 to 11 segments tall.
    return Random.nextInt(1, 12).toFloat()
}
