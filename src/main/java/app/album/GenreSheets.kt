/*
 * Shows a genre as a header row and as a modal bottom sheet of actions on it. GenreBottomSheet
 * composes the sheet only while its genre is non-null and passes that genre to GenreActions. It
 * wraps every action callback so the call first goes through sheetState.closeBottomSheet with the
 * shared coroutine scope and onDismiss, and the caller's callback runs inside that call's trailing
 * lambda. GenreActions puts a GenreRow header beside a close button, adds a divider, then lists
 * menu items, two of which are gated by flags.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.runtime.rememberCoroutineScope
import app.media2.closeBottomSheet
import app.music.data.Genre
import app.ui.menuItem
import com.bpva.video.player.free.R

@Composable
fun GenreRow(
    modifier: Modifier,
    genre: Genre,
) {
    // The vertical padding sits outside the constraint area, so the centred icon and the text
    // block get 16dp above and 8dp below.
    ConstraintLayout(modifier = modifier.padding(top = 16.dp, bottom = 8.dp)) {
        val (folder, title, subtitle) = createRefs()

        // Modifier order matters here: the 40dp box is clipped to rounded corners and filled with
        // the background, then the 5dp padding insets the drawable to a 30dp area inside it.
        Image(
            painter = painterResource(R.drawable.ic_folder_big),
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(40.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(5.dp)
                .constrainAs(folder) {
                    // Linking both top and bottom to the parent centres the icon vertically within
                    // the row's height.
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The title and subtitle are constrained to each other, so together they fill the height
        // beside the icon.
        Text(
            modifier = Modifier.constrainAs(title) {
                start.linkTo(folder.end, margin = 12.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(subtitle.top)
                horizontalBias = 0f
                // The width is bounded by the icon's end plus 12dp and the parent's end, so with
                // maxLines 1 a long name ends in an ellipsis instead of pushing past the row;
                // horizontalBias 0 keeps shorter names left-aligned.
                width = Dimension.fillToConstraints
            },
            text = genre.name,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )

        // The subtitle has no end link or width rule, so it keeps its natural width.
        Text(
            modifier = Modifier.constrainAs(subtitle) {
                start.linkTo(folder.end, margin = 12.dp)
                top.linkTo(title.bottom, margin = 2.dp)
                bottom.linkTo(parent.bottom)
                // Bias 0 pins the subtitle 2dp under the title instead of centring it in the space
                // left above the parent's bottom.
                verticalBias = 0f
                horizontalBias = 0f
            },
            text = pluralStringResource(R.plurals.format_songs, genre.songs.size, genre.songs.size),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenreBottomSheet(
    genre: Genre?,
    showPlay: Boolean,
    showShuffle: Boolean,
    onPlayClicked: (Genre) -> Unit,
    onPlayNextClicked: (Genre) -> Unit,
    onAddQueueClicked: (Genre) -> Unit,
    onShuffleClicked: (Genre) -> Unit,
    onAddPlayListClicked: (Genre) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet state and scope are remembered inside this branch, so they are dropped whenever
    // genre turns null and created fresh when it is set again.
    genre?.let {
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null,
            onDismissRequest = onDismiss,
        ) {
            // Inside each wrapper, it is the Genre handed back by GenreActions; the close action
            // passes an empty lambda, so it only dismisses.
            GenreActions(it, showPlay, showShuffle,
                onPlayClicked = { sheetState.closeBottomSheet(scope, onDismiss) { onPlayClicked(it) } },
                onPlayNextClicked = { sheetState.closeBottomSheet(scope, onDismiss) { onPlayNextClicked(it) } },
                onAddQueueClicked = { sheetState.closeBottomSheet(scope, onDismiss) { onAddQueueClicked(it) } },
                onShuffleClicked = { sheetState.closeBottomSheet(scope, onDismiss) { onShuffleClicked(it) } },
                onAddPlaylistClicked = { sheetState.closeBottomSheet(scope, onDismiss) { onAddPlayListClicked(it) } },
                onCloseClicked = { sheetState.closeBottomSheet(scope, onDismiss) { } }
                )
        }
    }
}

@Composable
fun GenreActions(
    genre: Genre,
    showPlay: Boolean,
    showShuffle: Boolean,
    onPlayClicked: (Genre) -> Unit,
    onPlayNextClicked: (Genre) -> Unit,
    onAddQueueClicked: (Genre) -> Unit,
    onShuffleClicked: (Genre) -> Unit,
    onAddPlaylistClicked: (Genre) -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the header whatever width the spacer and close button leave, which
            // is what lets the title ellipsize.
            GenreRow(modifier = Modifier.weight(1f), genre = genre)

            Spacer(modifier = Modifier.width(12.dp))

            // The clickable sits after the circular clip and before the inner 4dp padding, so the
            // whole 40dp circle takes taps while the background fills only the inner 32dp circle.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable {
                        onCloseClicked()
                    }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        // A 1dp full-width spacer with a background serves as the divider between header and menu.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // Play and Shuffle show only when their flags are set; the other three entries always
            // show.
            if (showPlay) {
                menuItem(
                    stringResource(R.string.play),
                    Icons.Filled.PlayArrow,
                    null,
                    onClick = {
                        onPlayClicked(genre)
                    },
                )
            }
            menuItem(
                stringResource(R.string.play_next),
                Icons.AutoMirrored.Default.PlaylistPlay,
                null,
                onClick = {
                    onPlayNextClicked(genre)
                },
            )
            menuItem(
                stringResource(R.string.add_to_queue),
                null,
                painter = painterResource(R.drawable.ic_player_playlist),
                onClick = {
                    onAddQueueClicked(genre)
                },
            )

            // This entry alone passes premium = true to menuItem.
            menuItem(
                stringResource(R.string.add_to_playlist),
                null,
                painter = painterResource(R.drawable.ic_playlist),
                premium = true,
                onClick = {
                    onAddPlaylistClicked(genre)
                },
            )
            if (showShuffle) {
                menuItem(
                    stringResource(R.string.shuffle),
                    null,
                    painter = painterResource(R.drawable.ic_player_shuffle_enabled),
                    onClick = {
                        onShuffleClicked(genre)
                    },
                )
            }
        }
    }
}
