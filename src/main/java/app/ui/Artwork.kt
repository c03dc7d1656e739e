/*
 * Shows artwork in Compose, loading a remote image through Glide's Compose integration when a url
 * is given and a local fallback otherwise. Both functions give Glide the same fallback for the
 * loading and failure states, so the fallback shows until the image arrives and stays if loading
 * fails.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * The fallback here is a drawable resource id. Without a url it is painted with Fit so the whole
 * placeholder stays visible, while loaded artwork uses Crop to fill the modifier's bounds.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Artwork(
    modifier: Modifier = Modifier,
    url: String?,
    @DrawableRes placeholder: Int,
) {
    if (url == null) {
        Image(
            painter = painterResource(placeholder),
            contentDescription = "Artwork",
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    } else {
        GlideImage(
            model = url,
            contentDescription = "Artwork",
            modifier = modifier,
            contentScale = ContentScale.Crop,
            loading = placeholder(placeholder),
            failure = placeholder(placeholder)
        )
    }
}

/** The artwork at imageUrl, cropped; the placeholder while it loads, when it fails and without a url. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArtworkImage(modifier: Modifier = Modifier, imageUrl: String?, placeholder: @Composable () -> Unit) {
    if (imageUrl == null) {
        Box(modifier, contentAlignment = Alignment.Center) { placeholder() }
    } else {
        // Glide's placeholder factory is written out in full so the call refers to it rather than
        // to the composable parameter that has the same name.
        GlideImage(
            model = imageUrl,
            contentDescription = "Artwork",
            modifier = modifier,
            contentScale = ContentScale.Crop,
            loading = com.bumptech.glide.integration.compose.placeholder(placeholder),
            failure = com.bumptech.glide.integration.compose.placeholder(placeholder)
        )
    }
}
