package components

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The player's position over the track's duration, in milliseconds; dragging reports the new position. */
@Composable
fun ProgressSlider(modifier: Modifier = Modifier, currentPosition: Long, duration: Long, onValueChange: (Long) -> Unit) {
    val end = duration.coerceAtLeast(1L)
    Slider(
        value = currentPosition.coerceIn(0L, end).toFloat(),
        onValueChange = { onValueChange(it.toLong()) },
        modifier = modifier,
        valueRange = 0f..end.toFloat(),
    )
}
