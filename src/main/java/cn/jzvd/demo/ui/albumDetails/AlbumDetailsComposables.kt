/*
 * Supplies ready-made composable lambdas for the album details screen, each a fixed field that
 * calls the Content function of a private nested object. The lambdas are created once with the
 * object, so every caller gets the same instance. Rendering runs as a chain: placeholderLambda
 * draws a Surface whose content is titleLambda. titleLambda in turn renders AlbumDetailsContent
 * from sample data. The thumbnail lambda is the only one with a receiver, and it hands that
 * receiver on to its Content function.
 */
package cn.jzvd.demo.ui.albumDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.music.data.defaultAlbum
import app.music.data.defaultSong
import b0.e_2
import com.bpva.video.player.free.R

object AlbumDetailsComposables {
    /**
     * Fills a composable slot while putting nothing on screen, because the Content it calls
     * returns Unit.
     */
    val blankLambda: @Composable () -> Unit = {
        AlbumDetailsBlankContent.Content()
    }

    val backIconLambda: @Composable () -> Unit = {
        AlbumDetailsBackIcon.Content()
    }

    val premiumIconLambda: @Composable () -> Unit = {
        AlbumDetailsPremiumIcon.Content()
    }

    /**
     * Inside this lambda, this is the e_2 receiver, and it is passed on unchanged as the boxScope
     * argument.
     */
    val thumbnailLambda: @Composable e_2.() -> Unit = {
        AlbumDetailsThumbnail.Content(this)
    }

    val titleLambda: @Composable () -> Unit = {
        AlbumDetailsTitle.Content()
    }

    /**
     * Renders the same sample details as titleLambda, wrapped in a Surface.
     */
    val placeholderLambda: @Composable () -> Unit = {
        AlbumDetailsPlaceholder.Content()
    }

    private object AlbumDetailsBlankContent {
        /**
         * An expression body of Unit makes this composable emit no UI nodes.
         */
        @Composable
        fun Content() = Unit
    }

    private object AlbumDetailsBackIcon {
        /**
         * The "Back" content description is the label accessibility services read for this icon.
         */
        @Composable
        fun Content() =
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
    }

    private object AlbumDetailsPremiumIcon {
        @Composable
        fun Content() =
            Icon(
                painter = painterResource(R.drawable.ic_menu_premium),
                contentDescription = "Premium",
                tint = Color.g()
            )
    }

    private object AlbumDetailsThumbnail {
        /**
         * Both images fill the whole Box, and a Box draws its children in order. The second image
         * is therefore drawn over the first.
         */
        @Composable
        fun Content(boxScope: e_2) =
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.e()
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_album_thumbnail_background),
                    contentDescription = "Fallback artwork",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.b()
                )
                // Declared after the background image, so it is drawn on top of it.
                Image(
                    painter = painterResource(R.drawable.ic_album_extra_big),
                    contentDescription = "Fallback artwork",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.b()
                )
            }
    }

    private object AlbumDetailsTitle {
        /**
         * Delegates to previewContent, so the title slot always shows the sample details.
         */
        @Composable
        fun Content() {
            previewContent()
        }

        /**
         * Renders the full details content from fixed sample data, one default song and album,
         * with showHeader and showEmptyState true; every callback is a no-op, so taps here change nothing.
         */
        @Composable
        private fun previewContent() =
            AlbumDetailsContent(
                showHeader = true,
                title = "Title",
                showEmptyState = true,
                songs = listOf(defaultSong()),
                album = defaultAlbum(),
                onBackPressed = {},
                onPremiumClicked = {},
                onPlayClicked = {},
                onContextMenuClicked = {},
                onSongClicked = { _, _ -> },
                onSongContextMenuClicked = {},
                onPlayerBarClicked = {}
            )
    }

    private object AlbumDetailsPlaceholder {
        /**
         * Passing titleLambda as the Surface content places the title slot's sample rendering on
         * this surface.
         */
        @Composable
        fun Content() =
            Surface(
                color = Color.c(),
                content = titleLambda
            )
    }
}
