/*
 * Shows a drawable as a 48dp circular clickable icon, tinted with the theme's primary color when
 * enabled is true and with onSurface otherwise.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun IconButton(
    @DrawableRes id: Int,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the press ripple inside the circle.
    val modifier = Modifier
        .size(48.dp)
        .clip(CircleShape)
        .clickable { onClick() }
    // No content description is passed, so accessibility services get no label for this icon.
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(
            color = when {
                // enabled only picks the tint; clicks reach onClick either way.
                enabled -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.onSurface
            }
        )
    )
}
