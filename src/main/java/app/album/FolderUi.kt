/*
 * Draws a music folder as a row with an icon, the folder name and a track count, and offers the
 * folder's actions in a modal bottom sheet. ShowFolderOptions shows the sheet only while a folder
 * is given. It wraps each of the caller's callbacks so that a click goes through closeBottomSheet
 * along with the sheet state, a remembered scope and onDismiss. FolderOptionsMenu lays out the
 * sheet body: FolderItem as a header, a close button, a divider and the action list.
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
import androidx.compose.material.icons.rounded.PlayArrow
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.music.data.MusicFolder
import app.media2.closeBottomSheet
import app.ui.menuItem
import com.bpva.video.player.free.R

/**
 * Lays out the folder row with ConstraintLayout so the name and count can be placed against the
 * icon and against each other, not in a plain Row.
 */
@Composable
fun FolderItem(
    modifier: Modifier,
    folder: MusicFolder,
) {
    val context = LocalContext.current

    ConstraintLayout(
        modifier = modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp)
    ) {
        // There is one reference for each of the three children. Any constraint that names one of
        // them must match the child that uses it in constrainAs.
        val (folderIcon, folderTitle, trackCount) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_folder_big),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(40.dp)
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(5.dp)
                .constrainAs(folderIcon) {
                    // Linking both top and bottom to the parent centres the 40dp icon vertically
                    // inside the row's 16dp top and 8dp bottom padding.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.Crop,
        )

        Text(
            text = folder.name,
            modifier = Modifier.constrainAs(folderTitle) {
                start.linkTo(folderIcon.end, 12.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                // The title's bottom is tied to the count's top, and verticalBias 0 pins it to the
                // top of that space. The two texts stack as a pair, not spread apart.
                bottom.linkTo(trackCount.top)
                verticalBias = 0f
                // fillToConstraints stretches the title from 12dp past the icon to the parent's
                // end. Long names then cut off with an ellipsis at one line instead of
                // overflowing.
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )

        Text(
            text = pluralStringResource(R.plurals.format_songs, folder.trackCount, folder.trackCount),
            modifier = Modifier.constrainAs(trackCount) {
                start.linkTo(folderIcon.end, 12.dp)
                // The count sits 2dp below the title. It has no end link and no fill width, so it
                // takes its natural width starting at the icon's end.
                top.linkTo(folderTitle.bottom, 2.dp)
                bottom.linkTo(parent.bottom)
                horizontalBias = 0f
                verticalBias = 0f
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The nullable folder works as the visibility switch: when it is null, nothing is composed and no
 * sheet state is remembered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowFolderOptions(
    folder: MusicFolder?,
    canPlay: Boolean,
    canShuffle: Boolean,
    onPlayClicked: (MusicFolder) -> Unit,
    onPlayNextClicked: (MusicFolder) -> Unit,
    onAddQueueClicked: (MusicFolder) -> Unit,
    onShuffleClicked: (MusicFolder) -> Unit,
    onAddPlayListClicked: (MusicFolder) -> Unit,
    onDismiss: () -> Unit,
) {

    if (folder != null) {

        // With skipPartiallyExpanded set to false, the sheet may rest half-open before being fully
        // expanded.
        val modalBottomSheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = false)
        // The scope is remembered across recompositions and passed to every closeBottomSheet call
        // together with the sheet state.
        val coroutineScope = rememberCoroutineScope()

        // dragHandle is null, so the sheet has no grab bar. Swiping down or tapping outside still
        // reaches onDismiss through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = modalBottomSheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null,
        ) {

            // Every action first hides the sheet, then runs
            FolderOptionsMenu(
                folder = folder,
                canPlay = canPlay,
                canShuffle = canShuffle,
                onPlayClicked = {
                    modalBottomSheetState.closeBottomSheet(coroutineScope, onDismiss) { onPlayClicked(it) }
                },
                onPlayNextClicked = {
                    modalBottomSheetState.closeBottomSheet(coroutineScope, onDismiss) { onPlayNextClicked(it) }
                },
                onAddQueueClicked = {
                    modalBottomSheetState.closeBottomSheet(coroutineScope, onDismiss) { onAddQueueClicked(it) }
                },
                onShuffleClicked = {
                    modalBottomSheetState.closeBottomSheet(coroutineScope, onDismiss) { onShuffleClicked(it) }
                },
                onAddPlaylistClicked = {
                    modalBottomSheetState.closeBottomSheet(coroutineScope, onDismiss) { onAddPlayListClicked(it) }
                },
                onCloseClicked = {
                    modalBottomSheetState.closeBottomSheet(coroutineScope, onDismiss) {}
                }
            )
        }
    }
}

/**
 * This builds only the layout. It holds no sheet state, and every action hands back the same
 * folder it was given, so callers choose what each click does.
 */
@Composable
fun FolderOptionsMenu(
    folder: MusicFolder,
    canPlay: Boolean,
    canShuffle: Boolean,
    onPlayClicked: (MusicFolder) -> Unit,
    onPlayNextClicked: (MusicFolder) -> Unit,
    onAddQueueClicked: (MusicFolder) -> Unit,
    onShuffleClicked: (MusicFolder) -> Unit,
    onAddPlaylistClicked: (MusicFolder) -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the folder row all the width left after the 12dp spacer and the
            // close icon. This keeps the icon visible even for long names.
            FolderItem(modifier = Modifier.weight(1f), folder = folder)

            Spacer(modifier = Modifier.width(12.dp))

            // The modifier order matters. The 40dp box is clipped to a circle before clickable, so
            // the ripple is round. Padding of 4dp then comes before background, so the grey circle
            // is 40 − 2×4 = 32dp inside a 40dp touch target.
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
                contentScale = ContentScale.Crop,
            )
        }

        // A 1dp full-width line in surfaceVariant separates the header from the actions.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )

        // Menu items
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // Play appears only when canPlay is true. Shuffle below is likewise gated by
            // canShuffle. Play next, add to queue and add to playlist always appear, so the list
            // shows three to five items.
            if (canPlay) {
                menuItem(
                    text = stringResource(R.string.play),
                    imageVector = Icons.Rounded.PlayArrow,
                    onClick = { onPlayClicked(folder) }
                )
            }
            menuItem(
                text = stringResource(R.string.play_next),
                imageVector = Icons.AutoMirrored.Default.PlaylistPlay,
                onClick = { onPlayNextClicked(folder) }
            )
            menuItem(
                text = stringResource(R.string.add_to_queue),
                painter = painterResource(id = R.drawable.ic_player_playlist),
                onClick = { onAddQueueClicked(folder) }
            )
            if (canShuffle) {
                menuItem(
                    text = stringResource(R.string.shuffle),
                    painter = painterResource(id = R.drawable.ic_player_shuffle_enabled),
                    onClick = { onShuffleClicked(folder) }
                )
            }
            // This is the only item that passes premium = true to menuItem. Its click still calls
            // onAddPlaylistClicked with the folder.
            menuItem(
                text = stringResource(R.string.add_to_playlist),
                painter = painterResource(id = R.drawable.ic_playlist),
                premium = true,
                onClick = { onAddPlaylistClicked(folder) }
            )
        }
    }
}
