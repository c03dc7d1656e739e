/*
 * Draws the artist screen without holding any state of its own. Every value arrives as a parameter
 * and every tap leaves through a callback, so ArtistDetailsActivity decides what each tap does.
 * The scrolling list takes only the height left over, which keeps the banner and the player bar
 * fixed beneath it. The header and the album row are list items, so they scroll away together with
 * the songs.
 */
package cn.jzvd.demo.ui.artistDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media2.paddingValuesModifier
import app.music.data.Album
import app.music.data.Song2
import app.ui.AdaptiveBanner
import app.ui.AlbumItem
import app.ui.SongItem
import com.bpva.video.player.free.R
import components.PlayerBar

/**
 * One artist: a header with play/pause, the name, the song count and the menu; then the artist's
 * albums in a row and its songs; the banner and the mini player stay at the bottom. The premium
 * action shows in the top bar only while the header's premium place is not taken.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ArtistDetailsContent(
    showHeader: Boolean,
    title: String,
    isPlaying: Boolean,
    albums: List<Album>,
    songs: List<Song2>,
    onBackPressed: () -> Unit,
    onPremiumClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onContextMenuClicked: () -> Unit,
    onSongClicked: (Int, Song2) -> Unit,
    onAlbumClicked: (Album) -> Unit,
    onSongContextMenuClicked: (Song2) -> Unit,
    onPlayerBarClicked: () -> Unit,
) {
    // ArtistDetailsActivity passes PremiumSetup.isPremium() as showHeader, so the premium icon in
    // the top bar appears when the user is not premium.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
                actions = {
                    if (!showHeader) IconButton(onPremiumClicked) {
                        Icon(painterResource(R.drawable.ic_menu_premium), contentDescription = "Premium")
                    }
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { padding ->
        Column(Modifier.paddingValuesModifier(padding)) {
            // weight(1f) lets the list take only the space that the banner and the player bar
            // leave free.
            LazyColumn(Modifier.weight(1f)) {
                item {
                    Row(
                        Modifier.fillMaxWidth().height(100.dp).background(MaterialTheme.colorScheme.surface).padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shown only when there are songs to play. The icon follows isPlaying, but
                        // both icons call the same onPlayClicked, so the caller decides between
                        // play and pause.
                        if (songs.isNotEmpty()) Image(
                            imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier.size(52.dp).clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary).clickable(onClick = onPlayClicked),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                        )
                        Column(Modifier.padding(horizontal = 16.dp).weight(1f)) {
                            Text(title, color = MaterialTheme.colorScheme.primary, maxLines = 1,
                                overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge)
                            // songs.size serves both as the plural selector and as the format
                            // argument; in English, 1 picks the singular form, and 12 picks the
                            // plural form with 12 filled in.
                            Text(pluralStringResource(R.plurals.format_songs, songs.size, songs.size),
                                color = MaterialTheme.colorScheme.secondary, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                        }
                        // Fully qualified because material3 IconButton is also imported here and
                        // takes different parameters.
                        app.ui.IconButton(R.drawable.ic_dots, onClick = onContextMenuClicked)
                    }
                }
                // With no albums, the row item is left out entirely rather than shown empty.
                if (albums.isNotEmpty()) item {
                    LazyRow(
                        contentPadding = PaddingValues(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Tapping the album and tapping its menu button both open the album
                        // through onAlbumClicked.
                        items(albums) { album ->
                            AlbumItem(Modifier.width(120.dp), album, onClicked = { onAlbumClicked(album) }, onMenuClicked = { onAlbumClicked(album) })
                        }
                    }
                }
                // index counts within songs only, not within the list's items, so the header and
                // the album row above do not shift it; song 0 is the first song even though it is
                // the third item when albums exist.
                itemsIndexed(songs) { index, song ->
                    SongItem(song.path, song.title, song.artist, song.duration,
                        onClick = { onSongClicked(index, song) }, onMenuClicked = { onSongContextMenuClicked(song) })
                }
            }
            // The banner and the player bar sit outside the LazyColumn, so they never scroll.
            AdaptiveBanner()
            PlayerBar(Modifier, onClick = onPlayerBarClicked)
        }
    }
}
