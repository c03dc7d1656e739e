/*
 * Shows the playlist's empty state as a centered localized message over an outlined add-songs
 * button that forwards clicks to the caller's callback. The column fills the width on the surface
 * color with fixed padding. The button reuses the shared icon-and-caption content from
 * AddSongButtons by invoking it with the button's own RowScope.
 */
package cn.jzvd.demo.ui.playlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.background
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.bpva.video.player.free.R

@Composable
fun EmptyPlaylistView(
    modifier: Modifier,
    onAddSongClicked: () -> Unit,
) {
    // The caller's modifier comes first, so its settings apply before the fixed width, background
    // and padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_empty_playlist),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )

        // The 16 dp top padding spaces the button from the message, and the height is fixed at 48
        // dp.
        OutlinedButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .widthIn(max = 320.dp)
                .height(48.dp),
            onClick = { onAddSongClicked() },
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline
            ),
            colors = ButtonDefaults.outlinedButtonColors()
                .copy(contentColor = MaterialTheme.colorScheme.outline)
        ) {
            // Passing this supplies the button's RowScope as the receiver that the shared lambda
            // requires.
            AddSongButtons.addSongButtonContent.invoke(this)
        }
    }
}
