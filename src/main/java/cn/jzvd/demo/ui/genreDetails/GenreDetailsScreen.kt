/*
 * Draws a screen for one genre: a header with a play/pause button, the title, a song count and a
 * menu button, then every song as a row, then a banner and a player bar. All data arrive as
 * parameters, and every tap is handed back through a callback. Apart from the scroll position, the
 * screen keeps no state of its own. The caller must recompose with new isPlaying or songs values
 * for the header icon or the list to change. The MREC ad and the star action appear only when
 * isPremium is false.
 */
package cn.jzvd.demo.ui.genreDetails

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
import androidx.compose.foundation.layout.wrapContentHeight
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
import app.media2.paddingValuesModifier
import app.music.data.Song2
import app.ui.SongItem
import app.ui.AdaptiveBanner
import app.ui.MREC
import app.ui.IconButton as AppIconButton
import components.PlayerBar

/**
 * The caller owns all behaviour here: onPlayClicked receives no argument, so the caller decides
 * whether it starts or pauses. onSongClicked receives the song's position in songs together with
 * the song.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenreDetailsScreen(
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
    // The configuration is read only for screenWidthDp, which sets the header's width further
    // down.
    val configuration = LocalConfiguration.current
    // The background colour is read once so that the Scaffold container and the scrolling column
    // below use the same colour.
    val background = MaterialTheme.colorScheme.background
    Scaffold(
        topBar = {
            Column {
                // The app bar title is left empty because the header in the content already shows
                // the title and the song count.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (!isPremium) {
                            // The star action is composed only for non-premium users, and a tap
                            // goes to onPremiumClicked.
                            IconButton(onClick = onPremiumClicked) {
                                Icon(Icons.Filled.Star, contentDescription = null)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors()
                        .copy(containerColor = MaterialTheme.colorScheme.surface)
                )
            }
        },
        containerColor = background
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .paddingValuesModifier(scaffoldPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The Box holds the header and the song list, so both come before the banner and the
            // player bar in the scroll order.
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Header spanning the full screen width
                    Column(
                        modifier = Modifier
                            .width(configuration.screenWidthDp.dp)
                            .background(MaterialTheme.colorScheme.surface),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The MREC sits above the header row and uses wrapContentHeight, so the
                        // row below moves down by whatever height the ad takes.
                        if (!isPremium) {
                            MREC(modifier = Modifier.wrapContentHeight())
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .padding(end = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The play button and its 16dp leading spacer exist only when there is
                            // at least one song. With an empty list, the title column starts
                            // against its own 16dp padding instead. The icon shows Pause while
                            // isPlaying is true and PlayArrow otherwise.
                            if (songs.isNotEmpty()) {
                                Spacer(modifier = Modifier.width(16.dp))
                                Image(
                                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(52.dp)
                                        .clip(CircleShape)
                                        .background(MaterialTheme.colorScheme.primary)
                                        .clickable(onClick = onPlayClicked),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Fit,
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                                )
                            }
                            // weight(1f) gives this column the width left between the play button
                            // and the dots button. A long title is therefore cut to one line with
                            // an ellipsis and does not push the menu button off the row.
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
                                // songs.size is passed both as the plural quantity and as the
                                // format argument. For five songs, the plural form for five is
                                // chosen and 5 is put into it.
                                Text(
                                    text = pluralStringResource(R.plurals.format_songs, songs.size, songs.size),
                                    modifier = Modifier,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            // AppIconButton is the app's own button, imported under another name
                            // so it does not clash with the material3 IconButton used in the app
                            // bar. It takes a drawable resource id.
                            AppIconButton(R.drawable.ic_dots, onClick = onContextMenuClicked)
                        }
                    }
                    // The songs are laid out in a plain Column inside the scrolling parent, so
                    // every SongItem is composed at once rather than lazily.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The index from forEachIndexed is the song's position in songs, so a tap
                        // on the third row calls onSongClicked(2, song). The row menu passes only
                        // the song to onSongContextMenuClicked.
                        songs.forEachIndexed { index, song ->
                            SongItem(
                                fileName = song.title,
                                filePath = song.path,
                                artist = song.artist,
                                duration = song.duration,
                                onClick = {
                                    onSongClicked(index, song)
                                },
                                onMenuClicked = {
                                    onSongContextMenuClicked(song)
                                }
                            )
                        }
                    }
                }
            }
            // The banner and the player bar are children of the same scrolling column, after the
            // song list, so they scroll with the content and are not pinned to the bottom.
            AdaptiveBanner()
            // A tap on the player bar is passed straight to onPlayerBarClicked, and the screen
            // does nothing else with it.
            PlayerBar(
                modifier = Modifier,
                onClick = onPlayerBarClicked
            )
        }
    }
}
