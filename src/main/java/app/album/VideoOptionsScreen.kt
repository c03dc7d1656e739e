/*
 * Builds a modal bottom sheet of actions for one video. VideoOptionsSheet shows the sheet only
 * while videoData is non-null. It wraps each caller callback so that the callback goes through
 * closeBottomSheet with the sheet state, a remembered coroutine scope and onDismiss.
 * VideoActionsPanel lays out a header row, made of VideoInfoCard and a Close button, above a
 * divider and a list of menu items. Each menu item hands the same VideoItem to its callback.
 * VideoInfoCard uses ConstraintLayout to draw a thumbnail, the title, and a line with the size and
 * duration.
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Share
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media2.formatDuration
import app.media2.formatFileSize
import app.media2.closeBottomSheet
import app.music.data.VideoItem
import app.ui.menuItem
import com.bpva.video.player.free.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Holds only composable functions and no fields. The only remembered state is the sheet state and
 * the coroutine scope created in VideoOptionsSheet.
 */
object VideoOptionsScreen {
    /**
     * Fixes the thumbnail at the left and anchors both text lines to its end edge, so moving or
     * resizing the image shifts the texts with it. The caller's modifier goes on the
     * ConstraintLayout, which lets VideoActionsPanel give the card a weight in its row.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun VideoInfoCard(modifier: Modifier, videoData: VideoItem) {
        // Needed only by formatFileSize below.
        val context = LocalContext.current

        ConstraintLayout(
            modifier = modifier,

            ) {
            // Creates three references, one for each composable below, which claims it through
            // constrainAs. The texts use them to link to image.end and name.bottom.
            val (image, name, size) = createRefs()

            // Glide loads the thumbnail from the file path, and a failed load shows
            // ic_video_failed. The black background fills the clipped 71 by 40 dp box behind the
            // cropped frame.
            GlideImage(
                model = videoData.path,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(71.dp, 40.dp)
                    .background(Color.Black)
                    .constrainAs(image) {
                        // Linked to both the top and the bottom, the 40 dp image sits between a 16
                        // dp top margin and an 8 dp bottom margin. This makes the card at least 16
                        // + 40 + 8 = 64 dp tall.
                        top.linkTo(parent.top, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 8.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                contentScale = ContentScale.Crop,
                failure = placeholder(R.drawable.ic_video_failed),
                )

            // Video title - single line with ellipsis if too long

            Text(
                text = videoData.name,
                modifier = Modifier
                    .constrainAs(name) {
                        top.linkTo(parent.top, margin = 16.dp)
                        // The title starts 12 dp after the image and ends at the parent's end.
                        // With fillToConstraints below, this gives it a bounded width, which lets
                        // the one-line ellipsis cut a long name instead of letting it run past the
                        // card.
                        start.linkTo(image.end, margin = 12.dp)
                        end.linkTo(parent.end)
                        horizontalBias = 0f
                        width = Dimension.fillToConstraints
                    },
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,

                )


            // File size and duration, below the title
            Text(
                text = videoData.size.formatFileSize(context) + " \u2022 " +
                        formatDuration(videoData.duration),
                modifier = Modifier
                    .constrainAs(size) {
                        start.linkTo(image.end, margin = 12.dp)
                        // This line sits 8 dp under the title and is also linked to the parent's
                        // bottom. verticalBias 0 pins it directly under the title rather than
                        // centring it in any leftover height. The size and duration are joined by
                        // a bullet character with a space on each side.
                        top.linkTo(name.bottom, margin = 8.dp)
                        bottom.linkTo(parent.bottom)
                        verticalBias = 0f
                        horizontalBias = 0f
                    },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,

                )
        }
    }

    /**
     * Renders nothing when videoData is null, so the caller opens the sheet by passing a video and
     * closes it by passing null. A swipe down or a tap outside fires onDismissRequest, which goes
     * straight to onDismiss and runs no action.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun VideoOptionsSheet(
        isLocked: Boolean,
        videoData: VideoItem?,
        onAddFavoritesClicked: (VideoItem) -> Unit,
        onRemoveFavoritesClicked: (VideoItem) -> Unit,
        onShareClicked: (VideoItem) -> Unit,
        onLockClicked: (VideoItem) -> Unit,
        onEditClicked: (VideoItem) -> Unit,
        onRenameClicked: (VideoItem) -> Unit,
        onDeleteClicked: (VideoItem) -> Unit,
        onDismiss: () -> Unit
    ) {
        if (videoData != null) {
            // The state is created inside the null check. A fresh state is therefore remembered
            // each time videoData changes from null to a video, and it is dropped when videoData
            // becomes null again.
            val sheetState = rememberModalBottomSheetState()

            // This scope is cancelled when the sheet leaves composition. It is passed to
            // closeBottomSheet together with sheetState.
            val coroutineScope = rememberCoroutineScope()

            // Every action first hides the sheet and dismisses it, then runs
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = MaterialTheme.colorScheme.surface,
                dragHandle = null
            ) {
                // Every panel action, Close included, goes through closeBottomSheet with
                // the same state, scope and onDismiss. Close passes an empty action, so it only
                // dismisses.
                VideoActionsPanel(
                    isLocked = isLocked,
                    videoData = videoData,
                    onAddFavoritesClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            // The panel passes its own VideoItem as the lambda argument, which is
                            // ignored here. The captured videoData, smart-cast to non-null by the
                            // check above, goes to the caller instead. It is the same object the
                            // panel received.
                            onAddFavoritesClicked(videoData)
                        }
                    },
                    onRemoveFavoritesClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            onRemoveFavoritesClicked(videoData)
                        }
                    },
                    onShareClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            onShareClicked(videoData)
                        }
                    },
                    onLockClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            onLockClicked(videoData)
                        }
                    },
                    onEditClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            onEditClicked(videoData)
                        }
                    },
                    onRenameClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            onRenameClicked(videoData)
                        }
                    },
                    onDeleteClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {
                            // Delete follows the same wrapping as the other actions. The sheet
                            // adds no confirmation step of its own before calling the caller's
                            // onDeleteClicked.
                            onDeleteClicked(videoData)
                        }

                    },
                    onCloseClicked = {
                        sheetState.closeBottomSheet(coroutineScope, onDismiss) {}
                    }
                )
            }
        }
    }

    /**
     * Pure layout with no remembered state: it calls the given callbacks directly. Only
     * VideoOptionsSheet adds the closing behaviour, so when the panel is used on its own, its
     * items dismiss nothing.
     */
    @Composable
    fun VideoActionsPanel(
        isLocked: Boolean,
        videoData: VideoItem,
        onAddFavoritesClicked: (VideoItem) -> Unit,
        onRemoveFavoritesClicked: (VideoItem) -> Unit,
        onShareClicked: (VideoItem) -> Unit,
        onLockClicked: (VideoItem) -> Unit,
        onEditClicked: (VideoItem) -> Unit,
        onRenameClicked: (VideoItem) -> Unit,
        onDeleteClicked: (VideoItem) -> Unit,
        onCloseClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),

            ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the card the width left over after the 12 dp spacer and the
                // Close button. A long title is then ellipsized instead of pushing the button off
                // the row.
                VideoInfoCard(
                    modifier = Modifier.weight(1f),
                    videoData = videoData
                )

                Spacer(modifier = Modifier.width(12.dp))

                // Modifier order matters here. The end padding comes first, and size then gives a
                // 40 dp square. clip and clickable make that whole circle the touch target with a
                // round ripple. The later 4 dp padding shrinks the drawn background to a 32 dp
                // circle inside the touch target.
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
                        .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                    contentScale = ContentScale.Fit
                )
            }

            // Divider
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )

            // Items always appear in this order: one favorites entry, then Share, Lock, Edit,
            // Rename and Delete. isLocked changes no label or visibility and is read only by
            // Edit's click. When isLocked is true, that click does nothing, so under
            // VideoOptionsSheet closeBottomSheet is never reached and the sheet stays open.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {

                // Exactly one favorites item shows. Its label follows isFavorite as read at
                // composition, so it updates only when videoData recomposes with a new value.
                if (videoData.isFavorite) {
                    // Both favorites branches use the same heart icon; only the label and the
                    // callback differ.
                    menuItem(stringResource(R.string.remove_from_favorites),
                        imageVector = Icons.Outlined.Favorite,
                        onClick = {
                            onRemoveFavoritesClicked(videoData)
                        })
                } else {
                    // Add and remove are separate callbacks. The panel changes nothing itself, so
                    // the label switches only after the caller supplies a VideoItem whose
                    // isFavorite value has changed.
                    menuItem(
                        text =stringResource(R.string.add_to_favorites),
                        imageVector = Icons.Outlined.Favorite,
                        onClick = {
                            onAddFavoritesClicked(videoData)
                        },
                    )

                }

                // Share
                menuItem(
                    text = stringResource(R.string.share),
                    imageVector = Icons.Outlined.Share,
                    onClick = {
                        onShareClicked(videoData)
                    },
                )

                // Lock
                menuItem(
                    text =stringResource(R.string.lock),
                    imageVector = Icons.Outlined.Lock,
                    onClick = {
                        onLockClicked(videoData)
                    },
                )

                // Edit
                menuItem(
                    text =stringResource(R.string.edit),
                    imageVector = Icons.Outlined.Edit,
                    onClick = {
                        if (!isLocked) onEditClicked(videoData)
                    },
                )

                // Rename
                menuItem(
                    text =stringResource(R.string.rename),
                    imageVector = Icons.Outlined.Create,
                    onClick = {
                        onRenameClicked(videoData)
                    },
                )

                // Delete
                menuItem(
                    text = stringResource(R.string.delete),
                    painter = painterResource(R.drawable.ic_delete),
                    color = MaterialTheme.colorScheme.error,
                    onClick = {
                        onDeleteClicked(videoData)
                    },
                )
            }
        }
    }
}
