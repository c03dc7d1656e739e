/*
 * Draws a playlist detail screen from its parameters alone and reports every tap through its
 * callbacks, so the caller owns the song list, the play flag and navigation. The Scaffold's top
 * bar holds a back button and, only when showHeader is false, a star action. Below it, a weighted
 * Box holds a vertically scrolling column (header, title row, then the songs or an empty view)
 * with a floating add button drawn over it. An adaptive banner and a player bar sit under that
 * Box, outside the scroll. A null items list and an empty one lead to different layouts.
 */
package cn.jzvd.demo.ui.playlist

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.ui.MREC
import app.ui.IconButton
import components.PlayerBar
import app.ui.PlaylistArtwork
import app.ui.SongItem
import app.music.data.Song2
import app.media2.dialogWidth
import app.media2.paddingValuesModifier

/**
 * Null items draws a cover-sized blank box in the header and nothing below the title row, while an
 * empty list draws the artwork and EmptyPlaylistView. In both cases the play button is hidden and
 * the count reads as zero. onAddSongClicked is used both by the floating button and by the empty
 * view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistScreen(
    showHeader: Boolean,
    title: String,
    enabled: Boolean,
    items: List<Song2>?,
    onBackPressed: () -> Unit,
    onPremiumClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onSongClicked: (Int, Song2) -> Unit,
    onSongContextMenuClicked: (Song2) -> Unit,
    onAddSongClicked: () -> Unit,
    onContextMenuClicked: () -> Unit,
    onPlayerBarClicked: () -> Unit
) {
    val context = LocalContext.current
    // Read here for screenWidthDp, which fixes the header column's width to the full screen width.
    val configuration = LocalConfiguration.current

    // The same colour is set as the Scaffold container colour and again as the body Column's
    // background.
    val bgColor = MaterialTheme.colorScheme.background

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    colors = TopAppBarDefaults.topAppBarColors()
                        .copy(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onBackPressed() }) {
                            // No content description is given, so accessibility services get no
                            // label for this back icon.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (!showHeader) {
                            IconButton(onClick = { onPremiumClicked() }) {
                                Icon(Icons.Filled.Star, contentDescription = null)
                            }
                        }
                    }
                )
            }
        },
        containerColor = bgColor
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .paddingValuesModifier(padding)
        ) {
            // Weight 1f gives this Box all height left after the banner and player bar, so those
            // two stay pinned at the bottom while the content above scrolls.
            Box(Modifier.weight(1f)) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // Uses surfaceVariant, the same colour as the top bar's container, so the
                    // header area matches the bar above it.
                    Column(
                        modifier = Modifier
                            .width(configuration.screenWidthDp.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Header or ad
                        if (showHeader) {
                            val currentConfiguration = LocalConfiguration.current
                            // remember has no key, so the size is taken from the configuration at
                            // first composition and kept unchanged through later recompositions.
                            val coverSize by remember { mutableStateOf(currentConfiguration.dialogWidth) }
                            if (items == null) {
                                // With items still null, this empty box reserves a coverSize
                                // square where the artwork would go, without the artwork's 40dp
                                // vertical padding.
                                Box(Modifier.size(coverSize))
                            } else {
                                // The artwork gets the list, a fallback drawable and a 28dp value,
                                // and is clipped to 20dp rounded corners inside 40dp of vertical
                                // padding.
                                PlaylistArtwork(
                                    Modifier
                                        .padding(vertical = 40.dp)
                                        .size(coverSize, coverSize)
                                        .clip(RoundedCornerShape(20.dp)),
                                    items,
                                    R.drawable.ic_playlist_thumbnail_big,
                                    28.dp
                                )
                            }
                        } else {
                            // Without the header, a medium ad takes the artwork's place at its own
                            // wrapped size.
                            MREC(Modifier.wrapContentSize())
                        }

                        // The row has a fixed 100dp height, and its children are centred
                        // vertically in it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .padding(end = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shown only for a non-empty list. When it is missing, the title
                            // column starts at its own 16dp padding from the left edge.
                            if (!items.isNullOrEmpty()) {
                                Spacer(Modifier.width(16.dp))
                                // The icon is Pause when enabled is true and PlayArrow otherwise.
                                // It is tinted with surface on an onSurface circle, and
                                // ContentScale.Inside never scales the vector up past its own
                                // size.
                                Image(
                                    modifier = Modifier
                                        .size(52.dp)
                                        .clip(CircleShape)
                                        .background(MaterialTheme.colorScheme.onSurface)
                                        .clickable { onPlayClicked() },
                                    imageVector = if (enabled) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                    contentDescription = null,
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Inside,
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface)
                                )
                            }

                            Column(Modifier.padding(horizontal = 16.dp)) {
                                Text(
                                    text = title,
                                    modifier = Modifier,
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.titleLarge,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    maxLines = 1
                                )
                                Spacer(Modifier.width(4.dp))
                                // The size serves as both the plural quantity and the format
                                // argument, and null counts as 0. For example, 3 songs selects the
                                // plural form for 3 and fills in 3.
                                Text(
                                    text = pluralStringResource(
                                        R.plurals.format_songs,
                                        items?.size ?: 0,
                                        items?.size ?: 0
                                    ),
                                    modifier = Modifier,
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    maxLines = 1
                                )
                            }

                            // Takes up the remaining width, pushing the dots button to the row's
                            // end whether or not the play button is present.
                            Spacer(Modifier.weight(1f))
                            IconButton(R.drawable.ic_dots, onClick = { onContextMenuClicked() })
                        }
                    }

                    // Null items adds nothing below the title row, while an empty list falls
                    // through to EmptyPlaylistView.
                    if (items != null) {
                        if (items.isNotEmpty()) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 24.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The index handed to onSongClicked is the song's position in
                                // items, counted from 0 in list order.
                                items.forEachIndexed { index, song ->
                                    SongItem(
                                        fileName = song.title,
                                        artist = song.artist,
                                        filePath = song.path,
                                        duration = song.duration,
                                        onClick = { onSongClicked(index, song) },
                                        onMenuClicked = { onSongContextMenuClicked(song) }
                                    )
                                }
                            }
                        } else {
                            EmptyPlaylistView(
                                Modifier.weight(1f),
                                onAddSongClicked = onAddSongClicked
                            )
                        }
                    }
                }

                // This sits outside the scrolling Column, aligned to the Box's bottom-end corner,
                // so it floats over the songs. The modifier order matters: the outer 16dp padding
                // acts as a margin, then the 48dp circle is clipped, filled and made clickable,
                // and the inner 12dp padding leaves 48 − 2×12 = 24dp for the icon.
                Image(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary)
                        .clickable { onAddSongClicked() }
                        .padding(12.dp),
                    imageVector = Icons.Filled.Add,
                    contentDescription = "Add",
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface)
                )
            }

            // Placed after the weighted Box, so the banner and then the player bar take their own
            // height at the bottom of the body.
            AdaptiveBanner()
            PlayerBar(Modifier, onClick = onPlayerBarClicked)
        }
    }
}
