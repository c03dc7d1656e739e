/*
 * Builds reusable rows for menus and lists: a general item with an icon, a label and optional
 * premium markers, a row for adding a new playlist, and a radio-style option row. Each row fills
 * the width, is clickable across its whole area and forwards taps to the caller's onClick. None of
 * them keeps state, so the caller must handle any selection or navigation.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

@Composable
fun menuItem(
    text: String,
    imageVector: ImageVector? = null,
    painter: Painter? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
    premium: Boolean = false,
    premiumIcon: Boolean = false,
    onClick: () -> Unit
) {
        // The click modifier comes before padding, so the ripple and touch area cover the 16dp by
        // 12dp padded border as well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a painter the image vector is required.
            if (painter == null)
                // The painter wins when both are given. If both painter and imageVector are null,
                // the !! throws a NullPointerException during composition.
                Icon(
                    imageVector=imageVector!!,
                    contentDescription = null,
                    tint = color
                )
            else
                Icon(
                    painter=painter,
                    contentDescription = null,
                    tint = color
                )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = text,
                color = color,
                style = MaterialTheme.typography.bodyLarge
            )
            // The weighted spacer takes all leftover width and pushes any premium markers to the
            // row's end. With neither flag set, it only leaves empty space.
            Spacer(modifier = Modifier.weight(1f))
            if (premium)
                // The arrow is 24dp overall with 5dp padding on each side, leaving 14dp for the
                // drawn icon. The arrow and the premium label can both appear, with the arrow
                // first.
                Image(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = "premium",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(5.dp),
                    contentScale = ContentScale.Fit
                )
            if (premiumIcon) {
                Image(
                    painterResource(id = R.drawable.ic_menu_premium),
                    contentDescription = "premium"
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.premium),
                    color = color,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
}

@Composable
fun addNewPlaylistItem(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text both take the theme's primary color; the icon gets it through a
        // tint color filter.
        Image(
            imageVector = Icons.Default.Add,
            contentDescription = "Add new",
            modifier = Modifier,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.new_playlist),
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun switchMenuItem(text: String, checked: Boolean, onClick: () -> Unit) {
    // selectableGroup marks the row for accessibility as a group of selectable items. The row
    // click and the radio button call the same onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectableGroup()
            .clickable { onClick() }
            .padding(start = 4.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the state passed in and never changes it, so the caller must flip checked after
        // onClick or the button stays as it was.
        RadioButton(
            selected = checked,
            onClick = onClick
        )
        // Long labels are cut to one line with an ellipsis.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
