/*
 * Draws one full-width list row for a genre, with a fixed genre icon, the genre name, its song
 * count and a trailing overflow icon. Tapping the row calls onClick and tapping the icon calls
 * onMenuClicked. The row keeps no state of its own and leaves both actions to the caller.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.music.data.Genre
import com.bpva.video.player.free.R

@Composable
fun GenreItem(
    genre: Genre,
    onClick: () -> Unit,
    onMenuClicked: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Because clickable comes before the padding modifiers, the touch area and ripple cover the
    // whole row, padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 12.dp)
            .padding(start = 16.dp, end = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The drawable is cropped to fill a 44dp square and then clipped to 8dp rounded corners.
        Image(
            painter = painterResource(id = R.drawable.ic_genre),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(width = 44.dp, height = 44.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives this column whatever width is left after the icon, the spacer and the
        // 40dp menu icon. A long name therefore ellipsizes on one line instead of pushing the menu
        // icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = genre.name,
                Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(4.dp))
            // The song count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 song selects the singular form and 12 songs the plural. An
            // empty list gives a count of 0 and whatever form the locale uses for zero.
            Text(
                text = genre.let { pluralStringResource(R.plurals.format_songs, it.songs.size, it.songs.size) },
                Modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The icon is clipped to a circle before clickable, so the press ripple is round and stays
        // inside the 40dp tap target.
        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable {
                    // This clickable sits inside the row's own clickable and handles the tap
                    // itself, so touching the icon calls only onMenuClicked and not onClick.
                    onMenuClicked()
                },
            contentScale = ContentScale.Crop,
        )
    }
}
