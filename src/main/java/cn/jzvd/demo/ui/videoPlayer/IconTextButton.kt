/*
 * Draws a compact vertical button: a tinted circular icon above a small caption, centred in a 48
 * dp square. It keeps no state of its own. The caller passes selected, which switches the icon
 * tint between the theme's primary and onSurface colours on each recomposition, and taps are
 * reported through onClick.
 */
package cn.jzvd.demo.ui.videoPlayer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IconTextButton(
    @DrawableRes icon: Int,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .size(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the 32 dp icon is clickable, not the caption. The clip to CircleShape comes before
        // background and clickable, so both the translucent fill and the touch ripple stay inside
        // the circle.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color(0x29FEF7FF))
                .clickable { onClick() },
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(
                if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The explicit 10 sp size overrides the size in labelSmall while its other style values
        // still apply; the caption ignores selected and stays onSurface.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 10.sp,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
