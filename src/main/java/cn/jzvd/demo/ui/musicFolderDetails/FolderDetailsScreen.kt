/*
 * Draws the detail screen for one music folder: a top bar, a header with a play/pause button, the
 * folder title and a song count, a scrolling list of the folder's songs, and a bottom ad banner
 * above a player bar. The composable keeps no state of its own. The caller supplies isPlaying and
 * songs, so the screen redraws when those inputs change, and every tap is passed back out through
 * one of the callbacks. isPremium hides the star action and the banner above the header; the
 * bottom banner is shown either way.
 */
package cn.jzvd.demo.ui.musicFolderDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import app.ui.AdaptiveBanner
import components.PlayerBar
import app.ui.IconButton
import app.ui.SongItem
import app.music.data.Song2
import app.media2.paddingValuesModifier

/**
 * The opt-in is required because the Material 3 TopAppBar and TopAppBarDefaults used below are
 * marked as experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showFolderDetails(
    isPremium: Boolean,
    title: String,
    isPlaying: Boolean,
    songs: List<Song2>,
    onBackPressed: () -> Unit,
    onPremiumClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onContextMenuClicked: () -> Unit,
    onSongClicked: (Int, Song2) -> Unit,
    onSongContextMenuClicked: (Song2) -> Unit,
    onPlayerBarClicked: () -> Unit,
) {
    val context = LocalContext.current
    // The configuration is read only for screenWidthDp, which sets the header width below.
    val configuration = LocalConfiguration.current
    // The Scaffold hands its content the padding that its top bar takes up, and the inner column
    // applies that padding so the header starts below the bar.
    Scaffold(
        topBar = {
            Column {
                // The bar's title slot is left empty on purpose, because the folder title is shown
                // larger in the header row underneath.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onBackPressed() }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        if (!isPremium) {
                            // The star action is composed only for users who are not premium, so
                            // premium users see only the back arrow.
                            IconButton(
                                onClick = { onPremiumClicked() }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Star,
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors().copy(
                        containerColor = MaterialTheme.colorScheme.surface
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .paddingValuesModifier(paddingValues)
        ) {
            // weight(1f) lets this box take whatever height remains once the unweighted bottom
            // banner and player bar have been measured, so those two stay pinned at the bottom and
            // the list area shrinks instead.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The header is sized to the screen width in dp rather than filling its
                    // parent. For example, on a 360dp-wide screen it is exactly 360dp wide.
                    Column(
                        modifier = Modifier
                            .width(configuration.screenWidthDp.dp)
                            .background(MaterialTheme.colorScheme.surface),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The top banner is only for users who are not premium, so for premium
                        // users the header row moves up to the top bar.
                        if (!isPremium) {
                            AdaptiveBanner(Modifier.wrapContentSize())
                        }
                        // The header row has a fixed height of 100dp, so a taller banner above it
                        // does not squeeze it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .padding(end = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With no songs there is nothing to play, so both the button and its
                            // 16dp lead-in spacer are left out and the title starts at the row's
                            // left edge.
                            if (songs.isNotEmpty()) {
                                Spacer(modifier = Modifier.width(16.dp))
                                // The icon only reflects isPlaying: Pause while playing, PlayArrow
                                // otherwise. Tapping it calls onPlayClicked, and the icon changes
                                // only when the caller passes a new isPlaying.
                                Image(
                                    imageVector =
                                    if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(52.dp)
                                        .clip(CircleShape)
                                        .background(MaterialTheme.colorScheme.primary)
                                        .clickable { onPlayClicked() },
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Fit,
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                                )
                            }
                            // weight(1f) gives the text column the space left between the play
                            // button and the dots button, so a long title is cut with an ellipsis
                            // instead of pushing the dots button off the row.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .weight(1f)
                            ) {
                                Text(
                                    text = title,
                                    modifier = Modifier,
                                    color = MaterialTheme.colorScheme.primary,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleLarge
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // songs.size is passed twice. The first value picks the plural
                                // form from the resource, and the second fills in the number that
                                // the chosen form prints.
                                Text(
                                    text = pluralStringResource(R.plurals.format_songs, songs.size, songs.size),
                                    modifier = Modifier,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                            // This is the app's own IconButton, taking a drawable resource id, and
                            // it opens the folder-level menu rather than a menu for one song.
                            IconButton(R.drawable.ic_dots) {
                                onContextMenuClicked()
                            }
                        }
                    }

                    // The list is a plain scrolling Column, so every SongItem is composed at once.
                    // The cost grows with the number of songs, unlike a lazy list.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The index is the song's position in songs, so the caller can tell which
                        // entry was tapped. For example, tapping the third row calls onSongClicked
                        // with 2 and that song.
                        songs.forEachIndexed { index, song ->
                            SongItem(
                                fileName = song.title,
                                artist = song.artist,
                                filePath = song.path,
                                duration = song.duration,
                                onClick = {
                                    onSongClicked.invoke(index, song)
                                },
                                onMenuClicked = {
                                    onSongContextMenuClicked.invoke(song)
                                }
                            )
                        }
                    }
                }
            }
            // This banner sits below the weighted box and, unlike the one in the header, is not
            // gated by isPremium.
            AdaptiveBanner()
            // The player bar is the last child, so it always sits at the very bottom under the
            // banner, and a tap on it is forwarded unchanged to onPlayerBarClicked.
            PlayerBar(Modifier, onClick = onPlayerBarClicked)
        }
    }
}
