package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.music.data.ArtworkUrl
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.ui.GlideImage
import com.bumptech.glide.integration.compose.placeholder

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Artwork(
    modifier: Modifier = Modifier,
    url: String?,
    @DrawableRes placeholder: Int,
) {
    // Without a url, the drawable is drawn directly, scaled to fit rather than cropped.
    if (url == null) {
        Image(
            painter = painterResource(placeholder),
            contentDescription = "Artwork",
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    } else {
        // The same placeholder covers both loading and failure. Only a loaded image is cropped to
        // fill the bounds.
        GlideImage(
            model = ArtworkUrl(url),
            contentDescription = "Artwork",
            modifier = modifier,
            contentScale = ContentScale.Crop,
            loading = placeholder(placeholder),
            failure = placeholder(placeholder)
        )
    }
}
