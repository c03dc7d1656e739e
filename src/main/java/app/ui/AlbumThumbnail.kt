/*
 * Shows an album's artwork, loaded by Glide through Landscapist and cropped to fill the width,
 * with the caller's defaultImage in previews and on a failed load. The album reaches the image
 * only through remembered state that a LaunchedEffect keyed on album sets, so the first frame is
 * empty.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import app.music.data.Album
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun AlbumThumbnail(
    modifier: Modifier = Modifier,
    album: Album,
    defaultImage: @Composable BoxScope.() -> Unit
) {

    // Starts null, so nothing is drawn until the effect below sets it, which then recomposes the
    // Box.
    var artwork by remember { mutableStateOf<Album?>(null) }

    Box(
        modifier = modifier
    ) {
        if (LocalInspectionMode.current) {
            // in preview mode we always display the fallback
            Box(modifier = Modifier.fillMaxWidth()) {
                defaultImage()
            }
        } else if (artwork != null) {
            // The loading slot is empty, so the Box stays blank while Glide fetches the artwork.
            GlideImage(
                imageModel = { artwork },
                modifier = Modifier.fillMaxWidth(),
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                ),
                loading = { },
                failure = { defaultImage() }
            )
        } else {
            // nothing to display until an artwork is set
        }
    }

    // replace the shown artwork whenever a new album is received
    LaunchedEffect(album) {
        // Writes only when the album differs by equals, so an equal album triggers no state change
        // or recomposition.
        if (album != artwork) {
            artwork = album
        }
    }
}
