/*
 * Holds three composable lambdas for an album thumbnail: a placeholder, an actions bar and
 * fallback artwork. The placeholder wraps the actions-bar lambda in a Surface. The actions bar
 * reads the album from AlbumProvider when it composes and passes it to AlbumActionsContent. The
 * artwork lambda runs in the caller's BoxScope and stacks two full-size cropped images.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.music.data.AlbumProvider
import com.bpva.video.player.free.R

object AlbumThumbnailContents {
    val placeholderContent = @Composable {
        AlbumPlaceholder.drawPlaceholder()
    }

    val actionsBarContent = @Composable {
        AlbumActionsBar.drawActionsBar()
    }

    /**
     * Typed with a BoxScope receiver so callers can invoke it inside their own Box; it forwards
     * that scope to drawFallbackArtwork.
     */
    val albumThumbnailContent: @Composable BoxScope.() -> Unit = { AlbumThumbnailArtwork.drawFallbackArtwork(this) }

    private object AlbumThumbnailArtwork {
        @Composable
        fun drawFallbackArtwork(bs: BoxScope) = bs.run {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.drawable.ic_album_thumbnail_background),
                    contentDescription = "Fallback artwork", contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
                // This image is drawn after the background, so the large album icon sits on top;
                // both images fill the box and are cropped to it.
                Image(
                    painter = painterResource(R.drawable.ic_album_extra_big),
                    contentDescription = "Fallback artwork", contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    private object AlbumActionsBar {
        @Composable
        fun drawActionsBar() {
            val album = AlbumProvider.album()
            AlbumActionsContent(album = album,
                showPlay = true,
                showShuffle = true,
                onPlayClicked = {},
                onPlayNextClicked = {},
                onAddPlaylistClicked = {},
                onAddQueueClicked = {},
                onShuffleClicked = {},
                onCloseClicked = {})
        }
    }

    private object AlbumPlaceholder {
        @Composable
        fun drawPlaceholder() {
            // actionsBarContent is read only when this composes, after the object has finished
            // initializing, so declaring it after placeholderContent does not leave it null here.
            Surface(
                content = actionsBarContent
            )
        }
    }
}
