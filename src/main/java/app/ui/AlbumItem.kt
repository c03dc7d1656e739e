/*
 * Lays out one album card: the artwork on top, then a row with two single-line texts and a menu
 * icon. A tap anywhere on the card calls onClicked. A tap on the icon is taken by the icon's own
 * clickable and calls onMenuClicked instead. The caller's modifier is applied first, so it frames
 * the whole card.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.music.data.Album
import com.bpva.video.player.free.R

/** One album of the albums grid: square artwork, then name and artist beside a menu button. */
@Composable
fun AlbumItem(
    modifier: Modifier = Modifier,
    album: Album,
    onClicked: () -> Unit,
    onMenuClicked: () -> Unit,
) {
    Column(modifier.fillMaxWidth().clickable(onClick = onClicked)) {
        // fillMaxWidth with aspectRatio(1f) makes the artwork as tall as the card is wide. The
        // clip rounds the corners of the loaded image and of the fallback alike.
        GlideImage(
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
            album = album,
        ) {
            // This fallback shows in previews and when the artwork fails to load. It is cropped to
            // the same square.
            Image(painterResource(R.drawable.ic_album_extra_big), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts whatever width the 40 dp icon leaves, so a long name is
            // cut with an ellipsis instead of pushing the icon out.
            Column(Modifier.weight(1f).padding(top = 8.dp)) {
                Text(album.albumName, color = MaterialTheme.colorScheme.onSurface, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                Text(album.artistName, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            // The icon is clipped to a circle before clickable, so the ripple is round. The
            // padding after clickable shrinks the drawn icon to 24 dp inside the same 40 dp touch
            // area.
            Icon(Icons.Default.MoreVert, "", Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onMenuClicked).padding(8.dp))
        }
    }
}
