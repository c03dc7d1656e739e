/*
 * Builds the album options bottom sheet. AlbumOptionsSheet shows a modal sheet only while an album
 * is given, and fills it with AlbumActionsContent, whose header row is AlbumHeader and whose body
 * is a list of action rows. Each action row hands the album to a callback. The sheet wraps each of
 * those callbacks in a call to sheetState.closeBottomSheet, together with the shared coroutine
 * scope and onDismiss. AlbumHeader places the thumbnail, name and song count with
 * ConstraintLayout, and takes its placement rules from TitleConstraints, SubtitleConstraints and
 * CountConstraints.
 */
package app.album

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.PlayArrow
import app.media2.closeBottomSheet

/**
 * Shows an album's thumbnail at the left, with its name above its song count to the right; the
 * caller's modifier gets 16dp top and 8dp bottom padding added.
 */
@androidx.compose.runtime.Composable
fun AlbumHeader(modifier: androidx.compose.ui.Modifier, album: app.music.data.Album) {
    androidx.constraintlayout.compose.ConstraintLayout(modifier.padding(top = 16.dp, bottom = 8.dp)) {
        // The title and count references are passed into each other's constraint helpers so their
        // vertical edges can be linked to one another.
        val (thumb, title, count) = createRefs()

        // The thumbnail is a 40dp square with 8dp rounded corners; clip comes before background so
        // the surfaceVariant fill is drawn inside the rounded shape.
        app.ui.AlbumThumbnail(
            modifier = androidx.compose.ui.Modifier
                .clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
                .size(40.dp, 40.dp)
                .background(androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant)
                .constrainAs(thumb) { with(app.album.TitleConstraints) { constrain() } },
            album,
            defaultImage = app.album.AlbumThumbnailContents.albumThumbnailContent,
        )

        // The name stays on a single line with an ellipsis; since SubtitleConstraints gives it a
        // fillToConstraints width, a long name is cut at the parent's end instead of overflowing.
        androidx.compose.material3.Text(
            text = album.albumName,
            modifier = androidx.compose.ui.Modifier.constrainAs(title) { with(app.album.SubtitleConstraints) { constrain(thumb, count) } },
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            maxLines = 1,
            style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
        )

        // The first songsCount picks the plural form and the second fills the format argument, so
        // in English 1 selects the singular string and 12 the plural one.
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.pluralStringResource(
                com.bpva.video.player.free.R.plurals.format_songs,
                album.songsCount,
                album.songsCount,
            ),
            modifier = androidx.compose.ui.Modifier.constrainAs(count) { with(app.album.CountConstraints) { constrain(thumb, title) } },
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Composes nothing when album is null, so whether the caller passes an album decides whether the
 * sheet is shown.
 */
@kotlin.OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun AlbumOptionsSheet(
    album: app.music.data.Album?,
    showPlay: Boolean,
    showShuffle: Boolean,
    onPlayClicked: (app.music.data.Album) -> Unit,
    onPlayNextClicked: (app.music.data.Album) -> Unit,
    onAddQueueClicked: (app.music.data.Album) -> Unit,
    onShuffleClicked: (app.music.data.Album) -> Unit,
    onAddPlayListClicked: (app.music.data.Album) -> Unit,
    onDismiss: () -> Unit,
) {
    if (album != null) {
        // skipPartiallyExpanded = false keeps the partially expanded state available to the sheet.
        val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = false)
        // This scope is tied to this composition and is handed to closeBottomSheet by every action
        // below.
        val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
        // onDismissRequest goes straight to onDismiss, while the buttons go through
        // closeBottomSheet; dragHandle = null removes the default handle.
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = androidx.compose.material3.MaterialTheme.colorScheme.surface,
            dragHandle = null,
        ) {
            // Every action, including close, is wrapped the same way: closeBottomSheet gets the
            // scope, onDismiss and a lambda that calls the matching caller callback with the
            // album. Close passes an empty lambda.
            app.album.AlbumActionsContent(
                album = album,
                showPlay = showPlay,
                showShuffle = showShuffle,
                onPlayClicked = { selected ->
                    sheetState.closeBottomSheet(coroutineScope, onDismiss) { onPlayClicked(selected) }
                },
                onPlayNextClicked = { selected ->
                    sheetState.closeBottomSheet(coroutineScope, onDismiss) { onPlayNextClicked(selected) }
                },
                onAddQueueClicked = { selected ->
                    sheetState.closeBottomSheet(coroutineScope, onDismiss) { onAddQueueClicked(selected) }
                },
                onShuffleClicked = { selected ->
                    sheetState.closeBottomSheet(coroutineScope, onDismiss) { onShuffleClicked(selected) }
                },
                onAddPlaylistClicked = { selected ->
                    sheetState.closeBottomSheet(coroutineScope, onDismiss) { onAddPlayListClicked(selected) }
                },
                onCloseClicked = {
                    sheetState.closeBottomSheet(coroutineScope, onDismiss) {}
                },
            )
        }
    }
}

/**
 * Lays out a header row with a close button, a 1dp divider, then the action rows. It does no sheet
 * handling itself and calls each callback directly with the album it was given.
 */
@androidx.compose.runtime.Composable
fun AlbumActionsContent(
    album: app.music.data.Album,
    showPlay: Boolean,
    showShuffle: Boolean,
    onPlayClicked: (app.music.data.Album) -> Unit,
    onPlayNextClicked: (app.music.data.Album) -> Unit,
    onAddQueueClicked: (app.music.data.Album) -> Unit,
    onShuffleClicked: (app.music.data.Album) -> Unit,
    onAddPlaylistClicked: (app.music.data.Album) -> Unit,
    onCloseClicked: () -> Unit,
) {
    androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // weight(1f) lets the header take whatever width is left after the 12dp spacer and the
            // close button.
            app.album.AlbumHeader(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                album = album,
            )

            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))

            // Modifier order matters here. padding(end = 12) sits outside the 40dp size, so the
            // button takes 52dp of width. Clipping before clickable keeps the ripple circular. The
            // inner 4dp padding puts the outlineVariant circle at 40 - 2*4 = 32dp inside the 40dp
            // touch area.
            androidx.compose.foundation.Image(
                imageVector = androidx.compose.material.icons.Icons.Default.Close,
                contentDescription = "Close",
                modifier = androidx.compose.ui.Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(androidx.compose.foundation.shape.CircleShape)
                    .clickable { onCloseClicked() }
                    .padding(4.dp)
                    .background(
                        androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant,
                        androidx.compose.foundation.shape.CircleShape,
                    ),
                contentScale = androidx.compose.ui.layout.ContentScale.FillHeight,
            )
        }

        // Divider line below the header row
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant),
        )

        androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // Play and Shuffle appear only when their flags are true; Play next, Add to queue and
            // Add to playlist are always shown.
            if (showPlay) {
                app.ui.menuItem(
                    text = androidx.compose.ui.res.stringResource(id = com.bpva.video.player.free.R.string.play),
                    imageVector = androidx.compose.material.icons.Icons.Outlined.PlayArrow,
                ) { onPlayClicked(album) }
            }

            app.ui.menuItem(
                text = androidx.compose.ui.res.stringResource(id = com.bpva.video.player.free.R.string.play_next),
                imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Default.PlaylistPlay,
            ) { onPlayNextClicked(album) }

            app.ui.menuItem(
                text = androidx.compose.ui.res.stringResource(id = com.bpva.video.player.free.R.string.add_to_queue),
                painter = painterResource(id = com.bpva.video.player.free.R.drawable.ic_player_playlist),
            ) { onAddQueueClicked(album) }

            app.ui.menuItem(
                text = androidx.compose.ui.res.stringResource(id = com.bpva.video.player.free.R.string.add_to_playlist),
                painter = painterResource(id = com.bpva.video.player.free.R.drawable.ic_playlist),
                premium = true,
            ) { onAddPlaylistClicked(album) }

            if (showShuffle) {
                app.ui.menuItem(
                    text = androidx.compose.ui.res.stringResource(id = com.bpva.video.player.free.R.string.shuffle),
                    painter = painterResource(id = com.bpva.video.player.free.R.drawable.ic_player_shuffle_enabled),
                ) { onShuffleClicked(album) }
            }
        }
    }
}
