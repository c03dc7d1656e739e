/*
 * Draws one playlist row from a name and its song list, with artwork, title, song count and an
 * overflow icon; tapping the row calls onClick, and the icon takes its own taps for onMenuClicked.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.music.data.Song
import com.bpva.video.player.free.R

@Composable
fun SongListItem(
    name: String,
    songs: List<Song>,
    onClick: () -> Unit,
    onMenuClicked: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick))
    {
        // Each of the four references is bound by exactly one child below, and the two text blocks
        // link to menu.start, so the icon must be constrained too.
        val (thumbnail, title, count, menu) = createRefs()

        // The artwork sits 16dp from the start with 8dp above and below, so the row is at least 8
        // + 40 + 8 = 56dp tall.
        PlaylistArtwork(modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .size(40.dp, 40.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .constrainAs(thumbnail) {
                top.linkTo(parent.top, 8.dp)
                bottom.linkTo(parent.bottom, 8.dp)
                start.linkTo(parent.start, 16.dp)
            },
            songs = songs,
            emptyPlaylistImageRes = R.drawable.ic_playlist_thumbnail)


        Text(
            text = name,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 8.dp)
                start.linkTo(thumbnail.end, 12.dp)
                // The title is bounded by the artwork's end and the menu's start; with
                // horizontalBias 0 its wrapped width sits at the left of that span instead of
                // centered.
                end.linkTo(menu.start)
                horizontalBias = 0f
                width = Dimension.wrapContent
            },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = pluralStringResource(id = R.plurals.format_songs, songs.size, songs.size),
            modifier = Modifier.constrainAs(count) {
                start.linkTo(thumbnail.end, 12.dp)
                end.linkTo(menu.start)
                top.linkTo(title.bottom, 8.dp)
                bottom.linkTo(parent.bottom)
                // A zero vertical bias keeps the count 8dp under the title even when the row is
                // taller, rather than centering it down to the parent bottom.
                verticalBias = 0f
                horizontalBias = 0f
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        // Clip comes before clickable, so the touch ripple is round and limited to the icon's 40dp
        // area, pinned 8dp from the top and 6dp from the end.
        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onMenuClicked)
                .constrainAs(menu) {
                    top.linkTo(parent.top, 8.dp)
                    end.linkTo(parent.end, 6.dp)
                },
            contentScale = ContentScale.Inside
        )
    }

}
