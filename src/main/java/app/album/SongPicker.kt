/*
 * Shows a full-height bottom sheet that lists songs, lets the user tick any number of them, and
 * hands the ticked list back when the add button is pressed. SongPickerSheet owns the sheet state
 * and a coroutine scope and wraps SongSelectionContent, which holds the selection in local Compose
 * state. Both the confirm path and the close icon go through closeBottomSheet with the same sheet
 * state, scope and onDismiss. Only the confirm path passes a block, which reports the selection
 * and then calls onDismiss.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.media2.closeBottomSheet
import app.media2.minusItem
import app.media2.plusItem
import app.music.data.Song2
import app.ui.MusicRowSelection
import com.bpva.video.player.free.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongPickerSheet(
    songs: List<Song2>?,
    onDismiss: () -> Unit,
    onSongsSelected: (List<Song2>) -> Unit,
) {
    // A null list renders nothing at all, so no sheet appears and onDismiss is not called from
    // here.
    if (songs == null) return

    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is bound to this composition and passed with the sheet state to closeBottomSheet
    // for both closing paths.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        content = {
            SongSelectionContent(
                songs = songs,
                onSongsSelected = { selected ->
                    sheetState.closeBottomSheet(scope, onDismiss) {
                        // The selection is delivered before onDismiss runs, so the caller receives
                        // the songs while it still treats the sheet as open.
                        onSongsSelected(selected)
                        onDismiss()
                    }
                },
                onCloseClicked = {
                    sheetState.closeBottomSheet(scope, onDismiss) { }
                }
            )
        }
    )
}

@Composable
fun SongSelectionContent(
    songs: List<Song2>,
    onSongsSelected: (List<Song2>) -> Unit,
    onCloseClicked: () -> Unit
) {
    // Selection is an immutable list that is replaced on each toggle, so the new assignment is
    // what triggers recomposition. A plain remember keeps it only while this content stays in
    // composition, and it is not saved across a configuration change.
    var selectedSongs by remember { mutableStateOf(listOf<Song2>()) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
        ) {
            // The 60dp side padding keeps the centred title clear of the close icon, which takes
            // 12dp end padding plus 40dp size, 52dp in all.
            Text(
                text = stringResource(id = R.string.select_songs),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 60.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            // Clipping before clickable gives a circular ripple over the full 40dp target. The 4dp
            // padding comes before the background, so the grey circle is drawn at 32dp inside that
            // target.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onCloseClicked)
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, CircleShape),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
        // BoxWithConstraints exposes maxHeight, the space left under the header and divider, which
        // caps the inner column.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // The list may shrink, but never grows past the space left for the sheet
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight)
            ) {
                // Weight 1f gives the list only the height left after the button is measured, so a
                // long list scrolls and the button stays on screen.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // Membership uses Song2 equality, so equal entries in songs show and toggle
                    // the same checked state.
                    items(songs) { song ->
                        val isChecked = selectedSongs.contains(song)
                        MusicRowSelection(
                            song.path,
                            song.title,
                            song.artist,
                            song.duration,
                            isChecked,
                            onClick = {
                                selectedSongs =
                                    if (song in selectedSongs) {
                                        // A tap on a checked row removes the song, and a tap on an
                                        // unchecked row adds it, so each tap flips that row's
                                        // state.
                                        selectedSongs.minusItem(song)
                                    } else {
                                        selectedSongs.plusItem(song)
                                    }
                            },
                        )
                    }
                }

                // The button is disabled while nothing is selected, so this path never passes an
                // empty list to onSongsSelected.
                Button(
                    onClick = { onSongsSelected(selectedSongs) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 24.dp)
                        .widthIn(max = 320.dp)
                        .height(48.dp),
                    enabled = selectedSongs.isNotEmpty(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.background,
                        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        disabledContentColor = MaterialTheme.colorScheme.background,
                    )
                ) {
                    // The selected count fills the format string, so with 3 songs ticked the label
                    // is built from 3.
                    Text(text = stringResource(id = R.string.format_add_songs, selectedSongs.size))
                }
            }
        }
    }
}
