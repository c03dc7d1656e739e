/*
 * Draws a full-screen player for one song that holds no playback state of its own: position, play
 * state, shuffle, repeat and speed all arrive as parameters, and every tap or seek goes back out
 * through a callback. The caller must pass the new values in again before anything on screen
 * changes. The only state kept here is the song's embedded picture, which a coroutine loads again
 * each time the uri changes. The layout is a top bar with back and queue buttons, an artwork area
 * that takes whatever height is left, then the title, the artist and album line, an action row, a
 * seek bar with times, and the transport row.
 */
package cn.jzvd.demo.ui.musicPlayer

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import app.ui.ArtworkImage
import app.ui.IconButton
import app.ui.MarqueeText
import components.ProgressSlider
import app.ui.AdaptiveBanner
import playback.PlaybackSpeed
import playback.RepeatMode
import app.media2.MediaFiles
import app.media2.formatDuration
import app.media2.dialogWidth
import com.caldarel.hdvideoplayer.utils.AppUtils

/**
 * Every callback takes no argument except onProgressChanged, which gets the position chosen on the
 * slider as a Long in the same unit as position and duration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlayerScreen(
    showArtwork: Boolean,
    uri: Uri?,
    title: String,
    album: String,
    artist: String,
    isFavorite: Boolean,
    duration: Long,
    position: Long,
    isPlaying: Boolean,
    isEqualizerEnabled: Boolean,
    isShuffleEnabled: Boolean,
    repeatMode: RepeatMode,
    speed: PlaybackSpeed,
    onBackPressed: () -> Unit,
    onQueueClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
    onAddToQueueClicked: () -> Unit,
    onSpeedClicked: () -> Unit,
    onEqualizerClicked: () -> Unit,
    onEditClicked: () -> Unit,
    onProgressChanged: (Long) -> Unit,
    onShuffleClicked: () -> Unit,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onRepeatClicked: () -> Unit,
) {
    // Read during composition so the effect below can pass it to the loaders, which cannot use a
    // composition local.
    val context = LocalContext.current
    // Stays null until a load finishes, and it is not cleared when the uri changes. Until the new
    // load assigns its result, the previous song's picture stays in the placeholder.
    var artworkBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on uri, so this reruns only when the track changes, and Compose cancels the previous
    // load. The loader reads a file path: the song's library uri is looked up for it.
    LaunchedEffect(key1 = uri, block = {
        artworkBitmap = MediaFiles.loadEmbeddedPicture(
            context,
            uri?.let { AppUtils.getAudioPathFRomUri(context, it) }
        )
    })

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The content lambda's padding values are applied to the inner Column, so the artwork does
        // not start under the top bar.
        Scaffold(
            topBar = {
                Column {
                    // The title slot is left empty, so the bar shows only the two icons. The
                    // container colour is a copy of the default colours with only the background
                    // changed to surface.
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            androidx.compose.material3.IconButton(onClick = { onBackPressed() }) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            androidx.compose.material3.IconButton(onClick = { onQueueClicked() }) {
                                Icon(imageVector = Icons.Default.List, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors()
                            .copy(containerColor = MaterialTheme.colorScheme.surface),
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier.padding(it)
            ) {
                // weight(1f) gives this box only the height left after the controls column below
                // is measured. On a short screen the artwork area shrinks rather than the
                // controls.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the artwork, or a banner when the artwork is hidden
                    if (showArtwork) {
                        val configuration = LocalConfiguration.current
                        // remember has no key, so the size is taken once from the configuration
                        // and never updated while this branch stays composed. Because the remember
                        // sits inside the if, hiding the artwork and then showing it again reads
                        // dialogWidth afresh.
                        val artworkSize by remember { mutableStateOf(configuration.dialogWidth) }
                        // Padding comes before clip and size, so the 20dp rounded corners fall on
                        // the sized image and not on the padded margin. The placeholder reads
                        // artworkBitmap, so it recomposes to the picture once the load assigns it.
                        ArtworkImage(
                            modifier = Modifier
                                .padding(horizontal = 80.dp, vertical = 24.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .size(artworkSize),
                            imageUrl = uri?.toString(),
                            placeholder = {
                                // the song's embedded picture, where it has one
                                artworkBitmap?.let { Image(it.asImageBitmap(), null, contentScale = ContentScale.Crop) }
                                    ?: Icon(imageVector = Icons.Default.MusicNote, contentDescription = null)
                            }
                        )
                    } else {
                        // wrapContentSize lets the banner take its own measured size inside the
                        // full-width box instead of stretching to it.
                        AdaptiveBanner(modifier = Modifier.align(Alignment.Center).wrapContentSize())
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // title is shown exactly as passed. An empty title still keeps its 20dp of
                    // vertical padding.
                    MarqueeText(
                        text = title,
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 4.dp)
                            .padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Both parts are always joined with " - ". If artist and album are both empty,
                    // the line reads " - ". Longer text is cut to one line with an ellipsis.
                    Text(
                        text = "$artist - $album",
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // spacedBy with CenterHorizontally groups the three buttons in the middle with
                    // 40dp gaps, instead of spreading them across the width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally)
                    ) {
                        IconButton(
                            id = R.drawable.ic_playlist,
                            onClick = { onAddToQueueClicked() }
                        )
                        // The drawable comes from the speed enum itself. enabled is true for every
                        // speed except SPEED_1.
                        IconButton(
                            id = speed.icon,
                            enabled = speed != PlaybackSpeed.SPEED_1,
                            onClick = { onSpeedClicked() }
                        )
                        // enabled follows isEqualizerEnabled directly. The click handler is
                        // attached either way.
                        IconButton(
                            id = R.drawable.ic_player_equalizer,
                            enabled = isEqualizerEnabled,
                            onClick = { onEqualizerClicked() }
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                    ) {
                        // The thumb is drawn only at position. Dragging reports values through
                        // onProgressChanged, and the thumb moves only when the caller passes an
                        // updated position back in.
                        ProgressSlider(
                            modifier = Modifier.padding(horizontal = 24.dp),
                            currentPosition = position,
                            duration = duration,
                            onValueChange = { onProgressChanged(it) },
                        )
                        // SpaceBetween pins the elapsed time to the left edge and the total to the
                        // right, both lined up with the slider's 24dp inset.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .padding(horizontal = 24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Recomputed on every recomposition, so it changes each time the
                            // caller sends a new position.
                            Text(
                                text = formatDuration(position),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Text(
                                text = formatDuration(duration),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Picks one of two drawables from isShuffleEnabled. The screen never flips
                        // the flag itself; onShuffleClicked must lead the caller to pass the new
                        // value.
                        IconButton(
                            id = if (isShuffleEnabled) R.drawable.ic_player_shuffle_enabled else R.drawable.ic_player_shuffle,
                            onClick = { onShuffleClicked() }
                        )
                        IconButton(
                            id = R.drawable.ic_player_prev,
                            onClick = { onPreviousClicked() }
                        )
                        // Built as a clickable Image rather than the app's IconButton so it can
                        // have a 64dp filled circle. Clip comes before background, so the primary
                        // fill is round. ContentScale.Inside never scales the vector up, so the
                        // glyph keeps its own size inside the circle. It shows Pause while
                        // playing, the action a tap will take.
                        Image(
                            imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier
                                .size(64.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                                .clickable { onPlayClicked() },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Inside,
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                        )
                        IconButton(
                            id = R.drawable.ic_player_next,
                            onClick = { onNextClicked() }
                        )
                        // Each repeat mode supplies its own icon. Choosing the next mode is left
                        // to the caller through onRepeatClicked.
                        IconButton(
                            id = repeatMode.icon,
                            onClick = { onRepeatClicked() }
                        )
                    }
                }
            }
        }
    }
}
