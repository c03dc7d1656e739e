/*
 * Supplies fixed composable lambdas for the artist details screen, each calling the Content
 * function of a private nested object. It follows the album details pattern but has no thumbnail
 * lambda. placeholderLambda wraps titleLambda in a Surface. titleLambda renders
 * ArtistDetailsContent from fixed sample data.
 */
package cn.jzvd.demo.ui.artistDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import app.music.data.defaultAlbum
import app.music.data.defaultSong
import com.bpva.video.player.free.R

object ArtistDetailsComposables {
    /**
     * Used where a composable slot must be filled but nothing should show, because its Content
     * returns Unit.
     */
    val blankLambda: @Composable () -> Unit = {
        ArtistDetailsBlankContent.Content()
    }

    val backIconLambda: @Composable () -> Unit = {
        ArtistDetailsBackIcon.Content()
    }

    val premiumIconLambda: @Composable () -> Unit = {
        ArtistDetailsPremiumIcon.Content()
    }

    val titleLambda: @Composable () -> Unit = {
        ArtistDetailsTitle.Content()
    }

    val placeholderLambda: @Composable () -> Unit = {
        ArtistDetailsPlaceholder.Content()
    }

    private object ArtistDetailsBlankContent {
        @Composable
        fun Content() = Unit
    }

    private object ArtistDetailsBackIcon {
        @Composable
        fun Content() =
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
    }

    private object ArtistDetailsPremiumIcon {
        @Composable
        fun Content() =
            Icon(
                painter = painterResource(R.drawable.ic_menu_premium),
                contentDescription = "Premium",
                tint = Color.g()
            )
    }

    private object ArtistDetailsTitle {
        @Composable
        fun Content() {
            // The title slot always renders the sample artist details instead of a plain title.
            previewContent()
        }

        /**
         * Sample state sets selected and premium to true, with one default album in items and one
         * default song. Every callback is an empty lambda, so interactions here trigger nothing
         * outside ArtistDetailsContent.
         */
        @Composable
        private fun previewContent() =
            ArtistDetailsContent(
                selected = true,
                title = "Title",
                premium = true,
                items = listOf(defaultAlbum()),
                songs = listOf(defaultSong()),
                onBack = {},
                onSelect = {},
                onPlay = {},
                onShare = {},
                onLongClick = { _, _ -> },
                onFollow = {},
                onClick = {},
                onChange = {}
            )
    }

    /**
     * Draws the title slot's sample artist details on a Surface, because titleLambda is given as
     * its content.
     */
    private object ArtistDetailsPlaceholder {
        @Composable
        fun Content() =
            Surface(
                color = Color.c(),
                content = titleLambda
            )
    }
}
