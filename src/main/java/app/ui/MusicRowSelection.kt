/*
 * Draws one selectable list row for an audio file: artwork, title, an artist-and-duration line,
 * and a check mark or empty circle showing whether the row is selected. Artwork starts empty and
 * is filled by a background load keyed on the file path, so the row first shows a placeholder and
 * recomposes when a bitmap arrives. Selection state and click handling stay with the caller, which
 * passes `selected` and gets each tap through `onClick`.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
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
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.media2.MediaFiles
import app.media2.formatDuration
import com.bpva.video.player.free.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MusicRowSelection(
    filePath: String,
    fileName: String,
    artist: String,
    duration: Long,
    selected: Boolean,
    onClick: () -> Unit,
) {

    // Read during composition so the coroutine below can use it, since it runs outside any
    // composable scope.
    val context = LocalContext.current
    // Keying `remember` on `filePath` drops the old bitmap when the row is reused for a different
    // file, so stale artwork is never shown for the new path.
    var audioArtWork by remember(filePath) { mutableStateOf<Bitmap?>(null) }

    // Load the embedded artwork once per file, off the main thread
    LaunchedEffect(filePath) {
        // The bitmap state is remembered per filePath, so only a bitmap already held for this file
        // skips the load.
        if (audioArtWork == null) {
            // Runs on the effect's scope, so a change of filePath or the row leaving composition
            // cancels a load already running. IO keeps the blocking artwork read off the main thread.
            launch(Dispatchers.IO) {
                // Writing snapshot state from the IO thread triggers recomposition; a null result
                // leaves `audioArtWork` null, so the placeholder branch keeps showing.
                audioArtWork = MediaFiles.loadEmbeddedPicture(context, filePath)

            }
        }
    }
    // The fixed 60dp height minus 8dp vertical padding on each side leaves 44dp of content height,
    // which matches the 44dp artwork box exactly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() }
            .padding(vertical = 8.dp)
            .padding(
                start = 16.dp,
                end = 6.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Picks between the loaded bitmap and the bundled default art, so the row has an image
        // both before loading finishes and when no artwork is found.
        if (audioArtWork != null) {
            GlideImage(
                model = audioArtWork, contentDescription = "Artwork",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(44.dp, 44.dp)
                    .background(MaterialTheme.colorScheme.inversePrimary),
                contentScale = ContentScale.Crop
            )
        } else {
            // The 5dp inner padding inside the 44dp box shrinks the default icon to 34dp, and
            // `FillHeight` scales it to that height.
            Image(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(44.dp, 44.dp)
                    .background(MaterialTheme.colorScheme.inversePrimary)
                    .padding(5.dp),
                painter = painterResource(id = R.drawable.ic_default_music_art),
                contentScale = ContentScale.FillHeight,
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // `weight(1f)` lets the text column take all width left after the artwork, the spacer and
        // the selection icon, which keeps the icon at the row's end.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = fileName,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Joins the artist and the duration passed through `formatDuration` with a bullet
            // separator.
            Text(
                text = "$artist \u2022 ${
                    formatDuration(
                        duration
                    )
                }",
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // The two branches draw icons of the same overall size. Inside the 40dp box, 12dp of
        // padding leaves a 16dp circle. The selected icon fills that circle with the primary
        // colour, and 2dp more padding leaves a 12dp check mark tinted with the surface colour.
        // The unselected icon outlines the 16dp circle with a 1.5dp border instead.
        if (selected) {
            Image(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "Select",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .padding(12.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .padding(2.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface)
            )
        } else {
            Image(
                imageVector = Icons.Filled.RadioButtonUnchecked,
                contentDescription = "Select",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .padding(12.dp)
                    .border(1.5.dp, MaterialTheme.colorScheme.onSurface, CircleShape),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface)
            )
        }
    }

}
