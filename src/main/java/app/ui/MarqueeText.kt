/*
 * Renders one line of text that, when it is too wide for its bounds, scrolls from start to end and
 * back without end. One remembered scroll state is shared by a launched coroutine, which drives
 * the animation, and the scrollable Row holding the unwrapped text. The text's overflow becomes
 * the state's maxValue, which sets how far and how long each pass runs.
 */
package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * speed is milliseconds of animation per pixel of overflow, initialDelay is the pause before the
 * first pass, and minOffset is the shortest duration of a pass in milliseconds.
 */
@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    speed: Int = 10,
    initialDelay: Int = 1000,
    minOffset: Int = 2000
) {
    val scrollState = rememberScrollState()
    
    // Scrolls the text back and forth forever, pausing at each end.
    LaunchedEffect(Unit) {
        delay(initialDelay.toLong())
        while (true) {
            // Read afresh on every loop, so a change of text or width is picked up on the next
            // pass even though the effect, keyed on Unit, is never restarted.
            val max = scrollState.maxValue
            if (max > 0) {
                // For example, 80 px of overflow at speed 10 gives 800 ms, which is raised to the
                // 2000 ms minimum, while 300 px gives 3000 ms for each direction.
                val durationMs = max(minOffset, max * speed)
                val animSpec = tween<Float>(durationMillis = durationMs, easing = LinearEasing)
                
                scrollState.animateScrollTo(max, animSpec)
                delay(300L)
                scrollState.animateScrollTo(0, animSpec)
                delay(300L)
            } else {
                // The text fits or is not laid out yet, so it checks again after half a second
                // instead of looping without a pause.
                delay(500L)
            }
        }
    }
    
    Row(
        modifier = modifier.horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
