/*
 * Draws a one-row top bar with a 48dp circular back arrow that calls onBackPressed when tapped, a
 * 6dp gap, and then the title. The icon tint and the text color both come from the theme's
 * onSurface color, so the bar follows the current theme.
 */
package cn.jzvd.demo.ui.videoPlayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun drawTopBar(modifier: Modifier, title: String, onBackPressed: () -> Unit) {
    // The click lambda is remembered per onBackPressed instance. This lets clickable receive the
    // same object across recompositions until the callback itself changes.
    val backEvent = remember(onBackPressed) { { onBackPressed() } }
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            Icons.Default.ArrowBack, contentDescription = "Back", modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = backEvent),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
        )
        Spacer(Modifier.width(6.dp))
        // A long title is cut to a single h6 line ending in an ellipsis instead of wrapping.
        Text(
            title,
            color = MaterialTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h6
        )
    }
}
