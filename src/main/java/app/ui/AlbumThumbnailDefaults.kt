package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme

object AlbumThumbnailDefaults {
    val padding = 6.dp

    /**
     * Reads MaterialTheme colors, so it is callable only during composition.
     */
    @Composable
    fun style(): AlbumThumbnailStyle = AlbumThumbnailStyle(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onPrimary
    )
}

/** The colours of an album thumbnail: its background, its border and what is drawn on it. */
data class AlbumThumbnailStyle(val background: Color, val border: Color, val content: Color)
