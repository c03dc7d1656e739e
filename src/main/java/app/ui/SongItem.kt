/*
 * Draws one fixed-height row for a song: artwork loaded from the file path with a default
 * placeholder, the file name above a line of artist and formatted duration, and a trailing
 * overflow icon. A tap on the row calls onClick, while the trailing icon's own clickable calls
 * onMenuClicked. No state is kept; only the values passed in are shown.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media2.formatDuration
import com.bpva.video.player.free.R

/**
 * filePath is used only as the artwork url, and duration is shown only through formatDuration, so
 * its unit is whatever that function expects.
 */
@Composable
fun SongItem(
    filePath: String,
    fileName: String,
    artist: String,
    duration: Long,
    onClick: () -> Unit,
    onMenuClicked : () -> Unit

) {
    // clickable precedes padding, so the full 60dp row is tappable. The 16dp of vertical padding
    // leaves 44dp for the artwork.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() }
            .padding(vertical = 8.dp)
            .padding(start =16.dp, end = 6.dp)
    ) {
        // Artwork gets a box clipped to 8dp corners, 44dp square with a surface background, and
        // falls back to the 44dp default drawable as its placeholder.
        Artwork(
            modifier =
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .size(44.dp)
            .background(MaterialTheme.colorScheme.surface,
                ),
            url = filePath,
            placeholder = R.drawable.song_artwork_default_44
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column( verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f))
        {
            Text(
                text = fileName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,

                )
            Spacer(modifier = Modifier.width(4.dp))

            // The line is the artist, then " • ", then whatever formatDuration returns. An empty
            // artist still leaves the line starting with the space and bullet, and ellipsis trims
            // the end on narrow rows.
            Text(
                text = "$artist • ${formatDuration(duration)}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )

        }
        // The nested clickable takes the tap, so only onMenuClicked fires here, with a ripple
        // clipped to a circle.
        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable { onMenuClicked() },
            contentScale = ContentScale.Fit

        )


    }
}
