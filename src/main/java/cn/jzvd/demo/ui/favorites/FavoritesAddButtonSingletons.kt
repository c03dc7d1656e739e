package cn.jzvd.demo.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

/**
 * Cached composable lambdas for the empty favorites screen.
 */
object FavoritesAddButtonSingletons {
    /**
     * Add button content.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val addButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button already lays its content out in a row; this inner Row adds the 8dp gap.
            // The icon sets no tint, so it takes the content colour the button provides.
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = "Add",
            )
            // stringResource is read each time the lambda composes, so the shared lambda still
            // shows the current locale's text.
            Text(text = stringResource(R.string.add_videos))
        }
    }

    /**
     * Empty preview content.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val emptyPreviewContent: @Composable () -> Unit = {
        showEmptyFavorites(onAddClicked = {})
    }

    /**
     * Empty preview content inside a surface.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val addVideosActionsContent: @Composable () -> Unit = {
        Surface(content = emptyPreviewContent)
    }
}
