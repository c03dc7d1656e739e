/*
 * Builds the album details screen: a top bar, a scrolling body with album art or an MREC ad, a
 * header row with play control, title and song count, then one row per song, with an adaptive
 * banner and the player bar pinned below. AlbumDetailsContent keeps no screen state of its own
 * except a remembered artwork size, and it hands every tap to the caller through its lambda
 * parameters. The caller therefore owns navigation, playback and menus, and decides the layout
 * through showHeader and showEmptyState.
 */
package cn.jzvd.demo.ui.albumDetails

import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import app.music.data.Album
import app.music.data.Song2
import app.ui.AlbumThumbnail
import app.ui.IconButton
import components.PlayerBar
import app.ui.SongItem
import app.ui.AdaptiveBanner
import app.ui.MREC
import app.media2.dialogWidth
import app.media2.paddingValuesModifier

/**
 * Stateless screen body. showHeader chooses between album art and the MREC ad, and it also hides
 * the premium action. showEmptyState only picks the Pause or PlayArrow glyph. A null album draws
 * no artwork at all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AlbumDetailsContent(
    showHeader: Boolean,
    title: String,
    showEmptyState: Boolean,
    songs: List<Song2>,
    album: Album?,
    onBackPressed: () -> Unit,
    onPremiumClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onContextMenuClicked: () -> Unit,
    onSongClicked: (Int, Song2) -> Unit,
    onSongContextMenuClicked: (Song2) -> Unit,
    onPlayerBarClicked: () -> Unit,
) {
    // Read here for screenWidthDp, which sets the width of the header column further down.
    val configuration = LocalConfiguration.current
    // The Scaffold's inner padding is passed on through paddingValuesModifier(it), so the body
    // starts below the top bar instead of under it.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = { onBackPressed() },
                            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                        )
                    },
                    actions = {
                        if (!showHeader) {
                            // Shown only when showHeader is false, so the premium action appears
                            // on the layout that shows the ad instead of the artwork.
                            IconButton(
                                onClick = { onPremiumClicked() },
                                content = { Icon(painterResource(R.drawable.ic_menu_premium), contentDescription = "Premium") }
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors().copy(
                        containerColor = MaterialTheme.colorScheme.surface,
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .paddingValuesModifier(it),
            ) {
                // weight(1f) gives the scrolling area only the height left over by the banner and
                // player bar, so those two stay visible while the songs scroll.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Sized from the configuration's screen width rather than from the parent,
                        // and painted with surface colour so the header stands apart from the
                        // surfaceContainer list behind it.
                        Column(
                            modifier = Modifier
                                .width(configuration.screenWidthDp.dp)
                                .background(MaterialTheme.colorScheme.surface),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Album art when showHeader is set, a banner in its place otherwise
                            if (showHeader) {
                                // Shadows the outer configuration and reads the same composition
                                // local.
                                val configuration = LocalConfiguration.current
                                // remember has no keys, so dialogWidth is read once when this
                                // branch first composes. It is not recomputed if the configuration
                                // changes while the branch stays in composition.
                                val cardHeight by remember {
                                    mutableStateOf(configuration.dialogWidth)
                                }
                                // Artwork is a square of cardHeight on each side. If album is
                                // null, nothing takes its place, and the header holds only the row
                                // below.
                                if (album != null) AlbumThumbnail(
                                    modifier = Modifier
                                        .padding(vertical = 40.dp)
                                        .size(cardHeight, cardHeight)
                                        .clip(RoundedCornerShape(20.dp)),
                                    album = album,
                                    defaultImage = {
                                        Image(painterResource(R.drawable.ic_album_extra_big), "Fallback artwork", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                                    }
                                )
                            } else {
                                // Fills the artwork slot when showHeader is false, sized to the
                                // ad's own content.
                                MREC(modifier = Modifier.wrapContentSize())
                            }
                            // Fixed 100dp row. Its end padding keeps the overflow button off the
                            // screen edge.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(100.dp)
                                    .padding(end = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The spacer and play button exist only when there are songs. With
                                // an empty list the title starts at the column's own 16dp padding.
                                if (songs.isNotEmpty()) {
                                    Spacer(Modifier.width(16.dp))
                                    // showEmptyState true shows Pause and false shows PlayArrow. A
                                    // click calls onPlayClicked either way, so the caller decides
                                    // what the tap does.
                                    Image(
                                        imageVector = if (showEmptyState) Icons.Default.Pause else Icons.Default.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(52.dp)
                                            .clip(CircleShape)
                                            .background(MaterialTheme.colorScheme.primary)
                                            .clickable { onPlayClicked() },
                                        alignment = Alignment.Center,
                                        contentScale = ContentScale.FillHeight,
                                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                                    )
                                }
                                // weight(1f) takes the space between the play button and the dots
                                // button. A long title ellipsizes at one line instead of pushing
                                // the menu out of the row.
                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .weight(1f),
                                ) {
                                    Text(
                                        text = title,
                                        modifier = Modifier,
                                        color = MaterialTheme.colorScheme.primary,
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.titleLarge,
                                    )
                                    // A width spacer inside a Column adds no vertical gap between
                                    // the two texts.
                                    Spacer(Modifier.width(4.dp))
                                    // songs.size is both the plural quantity and the format
                                    // argument. For example, 1 selects the singular form and 12
                                    // selects the plural form filled with 12.
                                    Text(
                                        text = pluralStringResource(
                                            R.plurals.format_songs,
                                            songs.size,
                                            songs.size,
                                        ),
                                        modifier = Modifier,
                                        color = MaterialTheme.colorScheme.secondary,
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Clip,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                                // The call with a drawable id and onClick matches the app.ui
                                // IconButton, not the Material3 one used in the top bar.
                                IconButton(R.drawable.ic_dots, onClick = { onContextMenuClicked() })
                            }
                        }
                        // Song list section with 24dp above and below, centred horizontally.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Every song is composed eagerly inside the scroll, not lazily. The
                            // index passed to onSongClicked is the song's position in songs, so
                            // the caller can start playback at that entry.
                            songs.forEachIndexed { index, song ->
                                SongItem(
                                    song.path,
                                    song.title,
                                    song.artist,
                                    song.duration,
                                    onClick = { onSongClicked(index, song) },
                                    onMenuClicked = { onSongContextMenuClicked(song) }
                                )
                            }
                        }
                    }
                }
                // Placed after the weighted box, so the banner sits between the list and the
                // player bar and never scrolls.
                AdaptiveBanner()
                // The player bar is the last child and stays at the bottom. Taps go straight to
                // onPlayerBarClicked.
                PlayerBar(Modifier, onClick = onPlayerBarClicked)
            }
        },
    )
}
