/*
 * Draws one artist list row: a rounded 44dp album thumbnail, the artist name with an
 * albums-and-songs count line, and a trailing overflow-menu icon. Tapping the row calls onClick,
 * and tapping the icon calls onMenuClicked. A keyed effect also fetches the representative album's
 * art into remembered state on the IO dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import app.media2.AlbumRepository
import app.music.data.Artist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ArtistRow(artist: Artist, onClick: () -> Unit, onMenuClicked: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts null, and remember keeps the value across recompositions for as long as this row
    // stays in composition.
    var avatarBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // Loads the artwork bitmap in the background once, when none is cached yet
    LaunchedEffect(key1 = artist.representativeAlbum, block = {
        if (avatarBitmap == null && artist.representativeAlbum != null) {
            // The load runs on the IO dispatcher to keep disk and decode work off the main thread.
            // It uses the row's composition scope, so the job ends when the row leaves
            // composition, not when the effect key changes.
            scope.launch(Dispatchers.IO) {
                avatarBitmap = AlbumRepository.loadAlbumArt(context, artist.representativeAlbum)
            }
        }
    })
    // clickable comes before the paddings, so the whole padded area takes the tap and shows the
    // ripple. The end inset is smaller because the 40dp icon adds its own spacing.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
            .padding(start = 16.dp, end = 6.dp),
        Arrangement.Start,
        Alignment.CenterVertically) {
        // Clipping before background keeps the surface-colored fill inside the rounded corners.
        GlideImage(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(44.dp, 44.dp)
                .background(MaterialTheme.colorScheme.surface),
            album = artist.representativeAlbum,
            defaultImage = {  }
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f)) {
            Text(
                text = artist.artistName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Each count both picks the plural form and fills its placeholder; for example, counts
            // 1 and 12 give the singular album phrase and the plural song phrase, joined by a
            // spaced bullet.
            Text(
                text = pluralStringResource(R.plurals.format_albums, artist.numberOfAlbums, artist.numberOfAlbums) + " \u2022 " +
                    pluralStringResource(R.plurals.format_songs, artist.numberOfTracks, artist.numberOfTracks),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Clipping to a circle before clickable bounds the ripple to the 40dp circle, and
        // ContentScale.Inside may shrink the icon but never enlarges it.
        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onMenuClicked),
            contentScale = ContentScale.Inside
        )
    }
}
