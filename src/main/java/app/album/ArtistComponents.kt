/*
 * Shows an artist row and an artist action sheet built with Compose. ArtistOptionsSheet composes a
 * modal bottom sheet only while it holds a non-null artist. It hosts ArtistOptionsContent, which
 * puts ArtistItem in a header row above a list of menu items. Each menu callback is routed through
 * the sheet state's closeBottomSheet helper together with the caller's onDismiss, so every action
 * and the close button go through the same sheet-closing path.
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
import androidx.compose.material.icons.outlined.PlayArrow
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.media2.closeBottomSheet
import app.music.data.Artist
import app.ui.GlideImage
import app.ui.menuItem
import com.bpva.video.player.free.R

/**
 * Lays out a 40dp thumbnail on the left, with the artist name above an album and song count to its
 * right; the thumbnail uses the artist's representative album and passes
 * PlaybackSheetSingletons.artistThumbnail as the default image.
 */
@Composable
fun ArtistItem(modifier: Modifier, artist: Artist) {
	ConstraintLayout(modifier = modifier.padding(top = 16.dp, bottom = 8.dp)) {
		// Destructures three constraint references, one for each child below.
		val (thumbnail, title, detail) = createRefs()
		GlideImage(
			modifier = Modifier
				.clip(RoundedCornerShape(8.dp))
				.size(40.dp)
				.background(MaterialTheme.colorScheme.surface)
				.constrainAs(thumbnail) {
					// Linking both top and bottom to the parent centres the thumbnail vertically
					// in the row.
					top.linkTo(parent.top)
					bottom.linkTo(parent.bottom)
					start.linkTo(parent.start, margin = 16.dp)
				}, album = artist.representativeAlbum, defaultImage = PlaybackSheetSingletons.artistThumbnail
		)
		// The name spans from the thumbnail's end to the parent's end, so a long name is cut to
		// one line with an ellipsis instead of pushing past the row.
		Text(text = artist.artistName, modifier = Modifier.constrainAs(title) {
			top.linkTo(parent.top)
			start.linkTo(thumbnail.end, margin = 12.dp)
			end.linkTo(parent.end)
			// Title and detail are linked to each other, which forms a vertical chain that places
			// the two lines as a pair between the parent's top and bottom.
			bottom.linkTo(detail.top)
			// A zero bias keeps the text start-aligned inside its stretched width.
			horizontalBias = 0f
			width = Dimension.fillToConstraints
		}, color = MaterialTheme.colorScheme.onSurface, overflow = TextOverflow.Ellipsis, maxLines = 1,
			style = MaterialTheme.typography.titleMedium)
		// Each count is passed twice: once to choose the plural form and once as the format
		// argument. With 3 albums and 12 songs, the two formatted strings are joined by a bullet
		// separator.
		Text(text = pluralStringResource(
			R.plurals.format_albums,
			artist.numberOfAlbums,
			artist.numberOfAlbums
		) + " • " + 
		pluralStringResource(
			R.plurals.format_songs,
			artist.numberOfTracks,
			artist.numberOfTracks
		), modifier = Modifier.constrainAs(detail) {
			start.linkTo(thumbnail.end, margin = 12.dp)
			top.linkTo(title.bottom, margin = 2.dp)
			bottom.linkTo(parent.bottom)
			horizontalBias = 0f
			verticalBias = 0f
		}, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
	}
}

/**
 * When artist is null nothing is composed, so the sheet is hidden; the remembered sheet state and
 * scope sit inside the let, so they are recreated each time a new non-null artist appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistOptionsSheet(
	artist: Artist?, 
	showPlay: Boolean, 
	showShuffle: Boolean, 
	onPlayClicked: (Artist) -> Unit, 
	onPlayNextClicked: (Artist) -> Unit, 
	onAddQueueClicked: (Artist) -> Unit, 
	onShuffleClicked: (Artist) -> Unit, 
	onAddPlayListClicked: (Artist) -> Unit, 
	onDismiss: () -> Unit
) {
	artist?.let { artistItem ->
		val sheetState = rememberModalBottomSheetState()
		val coroutineScope = rememberCoroutineScope()
		ModalBottomSheet(
			sheetState = sheetState, 
			onDismissRequest = onDismiss,
			containerColor = MaterialTheme.colorScheme.background,
			dragHandle = null
		) {
			// The wrapped lambdas pass the caller's action as the trailing block of
			// closeBottomSheet; the close button passes an empty block, leaving only the dismiss
			// path.
			ArtistOptionsContent(
				artist = artistItem, 
				showPlay = showPlay, 
				showShuffle = showShuffle, 
				onPlayClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onPlayClicked(it) } }, 
				onPlayNextClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onPlayNextClicked(it) } }, 
				onAddQueueClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onAddQueueClicked(it) } }, 
				onShuffleClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onShuffleClicked(it) } }, 
				onAddPlaylistClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { onAddPlayListClicked(it) } }, 
				onCloseClicked = { sheetState.closeBottomSheet(coroutineScope, onDismiss) { } }
			)
		}
	}
}

/**
 * Shows a header row with the artist and a close button, then a divider, then a list of actions.
 * Play and Shuffle are optional, while the other three actions always appear.
 */
@Composable
fun ArtistOptionsContent(
	artist: Artist, 
	showPlay: Boolean, 
	showShuffle: Boolean, 
	onPlayClicked: (Artist) -> Unit, 
	onPlayNextClicked: (Artist) -> Unit, 
	onAddQueueClicked: (Artist) -> Unit, 
	onShuffleClicked: (Artist) -> Unit, 
	onAddPlaylistClicked: (Artist) -> Unit, 
	onCloseClicked: () -> Unit
) {
	Column(modifier = Modifier.fillMaxWidth()) {
		Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
			// A weight of 1 gives the artist item all width left after the spacer and the close
			// icon.
			ArtistItem(modifier = Modifier.weight(1f), artist = artist)
			Spacer(modifier = Modifier.width(12.dp))
			// Clipping before clickable keeps the ripple circular over the 40dp touch area; the
			// inner 4dp padding placed before the background leaves a 32dp visible circle.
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
				contentScale = ContentScale.FillHeight
			)
		}
		// Divider below the header row
		Spacer(modifier = Modifier
			.height(1.dp)
			.fillMaxWidth()
			.background(MaterialTheme.colorScheme.surfaceVariant))
		Column(modifier = Modifier
			.fillMaxWidth()
			.padding(vertical = 8.dp)) {
			if (showPlay) {
				menuItem(
					text = stringResource(R.string.play), 
					imageVector = Icons.Outlined.PlayArrow
				) { onPlayClicked(artist) }
			}
			menuItem(
				text = stringResource(R.string.play_next), 
				imageVector = Icons.AutoMirrored.Default.PlaylistPlay
			) { onPlayNextClicked(artist) }
			menuItem(
				text = stringResource(R.string.add_to_queue), 
				painter = painterResource(R.drawable.ic_player_playlist)
			) { onAddQueueClicked(artist) }
			// This is the only item that sets premium to true.
			menuItem(
				text = stringResource(R.string.add_to_playlist), 
				painter = painterResource(R.drawable.ic_playlist), 
				premium = true
			) { onAddPlaylistClicked(artist) }
			if (showShuffle) {
				menuItem(
					text = stringResource(R.string.shuffle), 
					painter = painterResource(R.drawable.ic_player_shuffle_enabled)
				) { onShuffleClicked(artist) }
			}
		}
	}
}
