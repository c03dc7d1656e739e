/*
 * Keeps composable lambdas as properties of one object, so each lambda is built once, when the
 * object is first used, and then reused by callers. One draws a rounded artist icon into a Box.
 * Another renders ArtistOptionsContent with a sample artist, and the last wraps that sample in a
 * Surface.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.music.data.ArtistSamples
import com.bpva.video.player.free.R

/**
 * Composable lambdas of this package, kept as shared singletons.
 */
internal object PlaybackSheetSingletons {
    /**
     * The BoxScope receiver means this can only be invoked inside a Box content block. Clip comes
     * before background so the surfaceVariant fill takes the 8dp rounded corners.
     */
    val artistThumbnail: @Composable BoxScope.() -> Unit = {
        Image(
                painter = painterResource(R.drawable.ic_artist),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .size(40.dp, 40.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.FillHeight
        )
    }

    /**
     * Preview content uses a sample artist with play and shuffle both on. Every callback is a
     * no-op.
     */
    val sheetPreview: @Composable () -> Unit = {
        val artist = ArtistSamples.sampleArtist()
        ArtistOptionsContent(
            artist = artist,
            showPlay = true,
            showShuffle = true,
            onPlayClicked = {},
            onAddPlaylistClicked = {},
            onPlayNextClicked = {},
            onAddQueueClicked = {},
            onShuffleClicked = {},
            onCloseClicked = {}
        )
    }

    /**
     * Surface supplies the theme's surface colour and matching content colour around the sample.
     * It takes sheetPreview directly as its content because both share the same lambda type.
     */
    val scaffoldContent: @Composable () -> Unit = { Surface(content = sheetPreview) }
}
