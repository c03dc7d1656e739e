/*
 * Draws a playlist cover from the embedded pictures of its songs. A LaunchedEffect keyed on songs
 * reads each song's embedded picture through MediaFiles and drops songs that have none. It then
 * passes the list through cycleToFour and stores the result in the remembered artworks state; that
 * write triggers recomposition. While artworks is still null, a blank Spacer holds the space. An
 * empty result shows the fallback drawable, and any other result is laid out in a two-column grid
 * whose cells are sized from the measured width.
 */
package app.ui

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.media2.cycleToFour
import app.media2.MediaFiles
import app.music.data.Song2

@Composable
fun PlaylistArtwork(
    modifier: Modifier,
    songs: List<Song2>,
    @DrawableRes emptyPlaylistImageRes: Int,
    innerGap: Dp = 5.dp,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Null means loading has not finished yet, which is distinct from an empty list, meaning no
    // song had a picture.
    var artworks by remember { mutableStateOf<List<Bitmap>?>(null) }

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The max width is converted to dp and kept in remembered state, so it is computed only
        // from the first composition's constraints; each grid cell uses half of it.
        val widthDp by remember { mutableStateOf(with(density) { constraints.maxWidth.toDp() }) }
        artworks?.also {
            if (it.isEmpty()) {
                Image(
                    painter = painterResource(id = emptyPlaylistImageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colorScheme.background)
                        .padding(innerGap),
                    contentScale = ContentScale.Fit
                )
            } else {
                if (it.size == 1) {
                    Image(
                        painter = BitmapPainter(it[0].asImageBitmap()),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.colorScheme.background),
                        contentScale = ContentScale.Crop,
                    )
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colorScheme.background),
                ) {
                    // Each bitmap fills one cell of width widthDp / 2, so two columns span the
                    // full box; a 200dp box gives 100dp square cells.
                    items(it) { bitmap ->
                        ArtworkItem(bitmap, widthDp)
                    }
                }
            }
        } ?: run {
            Spacer(modifier = Modifier.fillMaxSize())
        }
    }

    // Runs again whenever songs changes by equality, replacing artworks with a freshly built list.
    LaunchedEffect(songs) {
        artworks = mutableListOf<Bitmap>().apply {
            songs.forEach {
                // Songs whose picture load returns null are skipped, so three songs with one
                // lacking a picture give two bitmaps before cycleToFour.
                MediaFiles.loadEmbeddedPicture(context, it.path.toString())?.let { add(it) }
            }
        }.let { cycleToFour(it) }
    }
}

/** One cell of the playlist artwork grid: a bitmap cropped to a square of half the width. */
@Composable
fun ArtworkItem(bitmap: Bitmap, width: Dp) {
    Image(BitmapPainter(bitmap.asImageBitmap()), null, Modifier.size(width / 2), contentScale = ContentScale.Crop)
}
