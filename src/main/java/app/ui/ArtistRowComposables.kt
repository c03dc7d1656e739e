/*
 * Holds reusable composable lambdas: the label for an undo text button, and a toast built from
 * MusicPlayerToast.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bpva.video.player.free.R
import app.music.data.ToastMessage

internal object ArtistRowComposables {
    // Content of the undo text button
    val undoButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.undo))
    }

    /**
     * Passes a fixed message with visible set to false and a dismiss callback that does nothing.
     */
    val toastContent: @Composable () -> Unit = {
        MusicPlayerToast(
            track = ToastMessage("text"),
            visible = false,
            onDismiss = {}
        )
    }

    /**
     * Nests toastContent inside a Surface so it takes the theme's surface colors.
     */
    val toastSurface: @Composable () -> Unit = {
        Surface(content = toastContent)
    }
}
