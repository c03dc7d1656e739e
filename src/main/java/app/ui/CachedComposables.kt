/*
 * Keeps Compose content lambdas as single shared objects, so callers can pass the same lambda
 * instance on every recomposition. The lambdas live in the companion object and are created once,
 * when it initializes. The instance properties return those same companion lambdas. Each lambda
 * hands off to a private object whose content function draws the actual UI, and the blank surface
 * content reuses the action-button lambda through the shared instance.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.music.data.AlbumProvider
import com.bpva.video.player.free.R

/**
 * Shared composable lambdas kept as single instances.
 */
class CachedComposables {
    companion object {
        /**
         * Created before the lambdas below. BlankSurfaceContent reads actionButtonContent through
         * it only when composing, by which time the companion is fully initialized.
         */
        val instance = CachedComposables()

        val albumThumbnailContent: @Composable BoxScope.() -> Unit = {
            AlbumThumbnailContent.content(this)
        }

        val actionButtonContent: @Composable () -> Unit = {
            ActionButtonContent.content()
        }

        val blankSurfaceContent: @Composable () -> Unit = {
            BlankSurfaceContent.content()
        }
    }

    val albumThumbnailContent get() = Companion.albumThumbnailContent

    val actionButtonContent get() = Companion.actionButtonContent

    private object AlbumThumbnailContent {
        @Composable
        fun content(scope: BoxScope) {
            with(scope) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Both images fill the box and crop to it. The second image is drawn over the
                    // first, so the large album drawable sits on top of the background drawable.
                    Image(
                        painter = painterResource(R.drawable.ic_album_thumbnail_background),
                        contentDescription = "Fallback artwork",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_album_extra_big),
                        contentDescription = "Fallback artwork",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    private object ActionButtonContent {
        @Composable
        fun content() {
            Column {
                // Renders one album row with data from AlbumProvider.album() and click handlers
                // that do nothing.
                AlbumItem(
                    modifier = Modifier,
                    album = AlbumProvider.album(),
                    onClicked = {},
                    onMenuClicked = {}
                )
            }
        }
    }

    private object BlankSurfaceContent {
        @Composable
        fun content() {
            // Passes the very lambda object held by the companion, not a new one.
            Surface(content = instance.actionButtonContent)
        }
    }
}
