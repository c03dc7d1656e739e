/*
 * Shows a song's action menu as a Material 3 modal bottom sheet, headed by a summary row with
 * artwork, title, artist and duration. songOptionsSheet composes the sheet only while a song is
 * given and wraps each caller callback in a lambda. That lambda hands the sheet state, a coroutine
 * scope, onDismiss and a call of the callback with the song to closeBottomSheet.
 * songActionsContent draws the header from songRow, a divider and the menu items, two of which
 * depend on flags. songRow places its three pieces with ConstraintLayout refs.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.music.data.Song2
import app.media2.formatDuration
import app.media2.closeBottomSheet
import app.ui.Artwork
import app.ui.menuItem
import com.bpva.video.player.free.R

/**
 * Builds the one-row song summary: a 40dp artwork on the left, with the title stacked over an
 * artist-and-duration line to its right.
 */
@Composable
fun songRow(
    modifier: Modifier,
    song: Song2
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = modifier
            .padding(start = 0.dp, top = 16.dp, end =0.dp, bottom = 8.dp)
    ) {
        // The refs name the artwork, the title and the artist/duration line; each constrainAs
        // block below links to the others through them.
        val (artwork, title, six) = createRefs()
        Artwork(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(40.dp, 40.dp)
                .background(MaterialTheme.colorScheme.surface)
                .constrainAs(artwork) {
                    // Linking both top and bottom to the parent centres the artwork vertically in
                    // the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 16.dp)
                },
            url = song.path,
            placeholder = R.drawable.song_artwork_default_40
        )
        Text(
            modifier = Modifier.constrainAs(title) {
                // The title spans from 12dp past the artwork to the parent's end;
                // fillToConstraints makes its width exactly that span, so maxLines = 1 with
                // Ellipsis truncates a long title instead of overflowing the row.
                start.linkTo(artwork.end, margin = 12.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                // Bottom is tied to the subtitle's top, so the title sits between the parent top
                // and the second line rather than over it.
                bottom.linkTo(six.top)
                horizontalBias = 0.0f
                width = Dimension.fillToConstraints
            },
            text = song.title,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            modifier = Modifier.constrainAs(six) {
                start.linkTo(artwork.end, margin = 12.dp)
                top.linkTo(title.bottom, margin = 2.dp)
                bottom.linkTo(parent.bottom)
                horizontalBias = 0.0f
                // A vertical bias of zero pins the line to the top of its space, 2dp under the
                // title, instead of centring it between the title and the parent bottom.
                verticalBias = 0.0f
            },
            text = "${song.artist} • ${
                formatDuration(song.duration)
            }",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows the options sheet for a nullable song, closing it through closeBottomSheet before a chosen
 * action's callback is handed the song.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun songOptionsSheet(
    song: Song2?,
    showDelete: Boolean,
    showRemoveFromPlaylist: Boolean,
    onPlayNextClicked: (Song2) -> Unit,
    onAddQueueClicked: (Song2) -> Unit,
    onAddPlayListClicked: (Song2) -> Unit,
    onShareClicked: (Song2) -> Unit,
    onRenameClicked: (Song2) -> Unit,
    onDeleteClicked: (Song2) -> Unit,
    onDismiss: () -> Unit
) {
    // With a null song nothing is composed, so the remembered sheet state and scope leave
    // composition and are created anew when a song arrives.
    if (song != null) {
        // The same state goes to ModalBottomSheet and to every closeBottomSheet call, so the
        // helper works on the sheet that is shown.
        val sheetState = rememberModalBottomSheetState()
        // The scope is tied to this composition and is what closeBottomSheet receives for its
        // work.
        val coroutineScope = rememberCoroutineScope()
        // A swipe down or a tap outside the sheet calls onDismiss directly, with no action
        // callback.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            // Each wrapper ignores the Song2 argument songActionsContent passes in and uses the
            // captured song. The close button goes through closeBottomSheet with an empty action.
            songActionsContent(
                song = song,
                showDelete = showDelete,
                showRemoveFromPlaylist = showRemoveFromPlaylist,
                onPlayNextClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) {
                        // This `song` is the smart-cast non-null value the callbacks take.
                        onPlayNextClicked(
                            song
                        )
                    }
                },
                onAddQueueClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) {
                        onAddQueueClicked(
                            song
                        )
                    }
                },
                onAddPlaylistClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) {
                        onAddPlayListClicked(
                            song
                        )
                    }
                },
                onShareClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) {
                        onShareClicked(
                            song
                        )
                    }
                },
                onRenameClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) {
                        onRenameClicked(
                            song
                        )
                    }
                },
                onDeleteClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) {
                        // Both the delete item and the remove-from-playlist item end up here, so
                        // one callback serves both.
                        onDeleteClicked(
                            song
                        )
                    }
                },
                onCloseClicked = {
                    sheetState.closeBottomSheet(
                        coroutineScope,
                        onDismiss
                    ) { }
                }
            )
        }
    }
}

/**
 * Stateless sheet body that calls its callbacks straight away with the given song; closing any
 * sheet is left to the caller's lambdas.
 */
@Composable
fun songActionsContent(
    song: Song2,
    showDelete: Boolean,
    showRemoveFromPlaylist: Boolean,
    onPlayNextClicked: (Song2) -> Unit,
    onAddQueueClicked: (Song2) -> Unit,
    onAddPlaylistClicked: (Song2) -> Unit,
    onShareClicked: (Song2) -> Unit,
    onRenameClicked: (Song2) -> Unit,
    onDeleteClicked: (Song2) -> Unit,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Header row: songRow is weighted to take the width left after the spacer and close icon,
        // so the icon keeps its place with long titles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            songRow(
                modifier = Modifier.weight(1f),
                song = song
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Modifier order matters. The outer end padding sits outside the 40dp circle, the clip
            // makes the click ripple circular, and the inner 4dp padding shrinks the drawn
            // background to a 32dp circle inside the touch area.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onCloseClicked() }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                contentScale = ContentScale.Fit
            )
        }
        // A 1dp-high full-width spacer with a background serves as the divider between header and
        // menu.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            menuItem(
                text = stringResource(id = R.string.play_next),
                imageVector = Icons.AutoMirrored.Default.PlaylistPlay,
                onClick = { onPlayNextClicked(song) }
            )
            menuItem(
                text = stringResource(id = R.string.add_to_queue),
                painter = painterResource(id = R.drawable.ic_player_playlist),
                onClick = { onAddQueueClicked(song) }
            )
            // Only this item passes premium = true; what that changes is decided inside menuItem.
            menuItem(
                text = stringResource(id = R.string.add_to_playlist),
                painter = painterResource(id = R.drawable.ic_playlist),
                premium = true,
                onClick = { onAddPlaylistClicked(song) }
            )
            menuItem(
                text = stringResource(id = R.string.rename),
                imageVector = Icons.Filled.Edit,
                onClick = { onRenameClicked(song) }
            )
            menuItem(
                text = stringResource(id = R.string.share),
                imageVector = Icons.Filled.Share,
                onClick = { onShareClicked(song) }
            )
            // Shown only when the flag is set. It uses the error colour and calls onDeleteClicked,
            // the same callback as the delete item.
            if (showRemoveFromPlaylist) {
                menuItem(
                    text = stringResource(id = R.string.remove_from_playlist),
                    painter = painterResource(id = R.drawable.ic_delete),
                    color = MaterialTheme.colorScheme.error,
                    onClick = { onDeleteClicked(song) }
                )
            }
            // Independent of the flag above, so both destructive items appear when both flags are
            // true, and each invokes the same callback.
            if (showDelete) {
                menuItem(
                    text = stringResource(id = R.string.delete),
                    painter = painterResource(id = R.drawable.ic_delete),
                    color = MaterialTheme.colorScheme.error,
                    onClick = { onDeleteClicked(song) }
                )
            }
        }
    }
}
