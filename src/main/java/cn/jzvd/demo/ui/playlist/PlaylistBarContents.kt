/*
 * Holds ready-made composable slot lambdas for playlist bars, from an empty slot and icons to a
 * full PlaylistContent fed fixed sample values. actionButtonContent reuses topAppBarContent as the
 * body of a white Surface, so the two draw the same content.
 */
package cn.jzvd.demo.ui.playlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.music.data.Song2
import com.bpva.video.player.free.R

object PlaylistBarContents {

    val emptyContent: @Composable () -> Unit = {}

    val backButtonContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }


    /**
     * Color.Unspecified keeps the drawable's own colors instead of applying the surrounding
     * content tint.
     */
    val premiumButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu_premium),
            contentDescription = "Premium",
            tint = Color.Unspecified
        )
    }

    /**
     * Passes an empty song list with hasData true, a fixed title and eight no-op callbacks by
     * position. Their order must match PlaylistContent's parameters, and the fifth takes two
     * arguments.
     */
    val topAppBarContent: @Composable () -> Unit = {
        val songs: List<Song2> = emptyList()
        PlaylistContent(
            isEditMode = true,
            displayText = "Title",
            hasData = true,
            songs = songs,
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {}
        )
    }

    val actionButtonContent: @Composable () -> Unit = {
        Surface(
            color = Color.White,
            content = topAppBarContent
        )
    }

}
