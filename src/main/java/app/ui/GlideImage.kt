/*
 * Shows an album's artwork through the Landscapist Glide wrapper. It falls back to the caller's
 * defaultImage when there is no album, when the image fails to load, or when the code runs in
 * Compose inspection mode.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import app.music.data.Album
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun GlideImage(
    modifier: Modifier = Modifier,
    album: Album?,
    defaultImage: @Composable BoxScope.() -> Unit,
) {
    // Inspection mode is checked first, so previews never reach the Glide call and just render
    // defaultImage centred.
    if (LocalInspectionMode.current || album == null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            defaultImage()
        }
    } else {
        GlideImage(
            imageModel = { album },
            modifier = modifier,
            imageOptions = ImageOptions(
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            ),
            failure = { defaultImage() },
        )
    }
}
