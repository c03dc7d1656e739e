/*
 * Draws one fixed-height row for a music folder: a folder icon, the folder name above a pluralized
 * track count, and a trailing overflow icon. A tap anywhere on the row calls onClick. The trailing
 * icon has its own clickable and calls onMenuClicked instead. No state is kept; everything shown
 * comes from the MusicFolder passed in.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.music.data.MusicFolder
import com.bpva.video.player.free.R

@Composable

fun FolderItem(
    folder: MusicFolder,
    onClick: () -> Unit,
    onMenuClicked : () -> Unit

) {
    // Modifier order matters. Because clickable comes before padding, the whole 60dp row, padding
    // included, is the touch target. The 8dp top and bottom padding leaves 60 - 16 = 44dp of
    // content height, matching the icon size.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() }
            .padding(vertical = 8.dp)
            .padding(start =16.dp, end = 6.dp)
    ) {
        // The clip is applied before size and background, so the surface fill stays inside the 8dp
        // rounded corners. Because contentDescription is null, accessibility services skip this
        // image.
        Image(
            painter = painterResource(R.drawable.ic_folder_big),
            contentDescription = null,
            modifier =
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .size(44.dp, 44.dp)
            .background(MaterialTheme.colorScheme.surface),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column the width left after the 44dp icon, the 12dp gap and
        // the 40dp menu icon. Long names therefore ellipsize instead of pushing the menu icon off
        // the row.
        Column( verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f))
        {
            // One line with ellipsis keeps a long folder name from growing the fixed 60dp row.
            Text(
                text = folder.name,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,

                )
            Spacer(modifier = Modifier.width(4.dp))

            // trackCount is passed twice: first to pick the plural quantity, then as the format
            // argument. In English, for example, 1 selects the "one" form and 5 selects "other",
            // and both show the number.
            val songsCountText = pluralStringResource(R.plurals.format_songs, folder.trackCount, folder.trackCount)
            Text(
                text = songsCountText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )




        }
        // This clickable is nested inside the row's clickable, so a tap here calls only
        // onMenuClicked, not onClick. Clipping before clickable keeps the ripple circular within
        // the 40dp size.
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
