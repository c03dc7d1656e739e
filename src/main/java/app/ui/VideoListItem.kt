/*
 * Renders one row of a video list: a Glide-loaded thumbnail sized from the screen width, the file
 * name, its formatted size, a duration label laid over the thumbnail, a menu button and an
 * optional favorite toggle. The composable keeps no state of its own. The caller supplies
 * isFavorite and three callbacks, and every tap is passed back through them, so the heart icon
 * changes only when the caller recomposes with a new value. ConstraintLayout positions every child
 * relative to the parent, the thumbnail or the menu button.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.media2.formatDuration
import app.media2.formatFileSize
import com.bpva.video.player.free.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * GlideImage and placeholder are marked experimental in Glide's Compose integration, so this
 * opt-in is needed for the calls below to compile.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VideoListItem(
    filePath: String,
    fileName: String,
    fileSize: Long,
    duration: Long,
    showFavoriteButton: Boolean = true,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavoriteClicked: () -> Unit,
    onMenuClicked: () -> Unit,
) {
    // Read during composition because formatFileSize takes a Context.
    val context = LocalContext.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        // All references are created up front so a child can link to one declared later, as the
        // title does with menuBtn.
        val (thumb, title, durationText, size, favBtn, menuBtn) = createRefs()
        // Thumbnail width is 35% of the screen width
        val screenWidth = LocalConfiguration.current.screenWidthDp * 0.35f

        // Height is 0.56 of the width: on a 360dp screen the width is 126dp and the height is
        // about 70.6dp. Crop fills that box, and the failure drawable replaces the image if
        // loading fails. The thumbnail also calls onClick, the same as the row.
        GlideImage(
            model = filePath,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            failure = placeholder(R.drawable.ic_video_failed),
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(width = screenWidth.dp, height = (0.56f * screenWidth).dp)
                .background(Color.Black)
                .clickable(onClick = onClick)
                .constrainAs(thumb) {
                    // Linking both top and bottom with 8dp margins centers the thumbnail
                    // vertically and leaves at least 8dp above and below it.
                    top.linkTo(parent.top, 8.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                    start.linkTo(parent.start, 16.dp)
                },
        )

        Text(
            text = fileName,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.constrainAs(title) {
                // The title spans from 12dp past the thumbnail to the menu button.
                // fillToConstraints makes long names wrap inside that span instead of running
                // under the button, and a bias of 0 keeps short names at the start.
                start.linkTo(thumb.end, margin = 12.dp)
                top.linkTo(parent.top, margin = 8.dp)
                end.linkTo(menuBtn.start)
                horizontalBias = 0f
                width = Dimension.fillToConstraints
            }
        )

        Text(
            text = fileSize.formatFileSize(context),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.constrainAs(size) {
                // The bottom link with verticalBias 0 keeps the size text directly under the
                // title, not centered in the remaining height.
                start.linkTo(thumb.end, margin = 12.dp)
                end.linkTo(menuBtn.start)
                top.linkTo(title.bottom, margin = 8.dp)
                bottom.linkTo(parent.bottom)
                verticalBias = 0f
                horizontalBias = 0f
            }
        )

        Text(
            text = formatDuration(duration),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .constrainAs(durationText) {
                    // Both anchors are inside the thumbnail, so the duration is drawn over its
                    // bottom-end corner.
                    bottom.linkTo(thumb.bottom, margin = 6.dp)
                    end.linkTo(thumb.end, margin = 8.dp)
                }
        )

        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "",
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onMenuClicked)
                .constrainAs(menuBtn) {
                    // The button is pinned to the row's top-end corner.
                    top.linkTo(parent.top, 8.dp)
                    end.linkTo(parent.end, margin = 6.dp)
                },
        )

        // When the button is hidden, favBtn has no composable, but no other child links to it, so
        // the layout does not change.
        if (showFavoriteButton) {
            val favIcon = if (isFavorite) Icons.Default.Favorite
            else Icons.Default.FavoriteBorder
            Image(
                imageVector = favIcon,
                contentDescription = "",
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onFavoriteClicked)
                    .constrainAs(favBtn) {
                        // This overlays the heart on the thumbnail's bottom-start corner.
                        start.linkTo(thumb.start)
                        bottom.linkTo(thumb.bottom)
                    },
            )
        }
    }
}
