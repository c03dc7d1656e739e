/*
 * Shows the default Material search glyph labelled "Search", and since no tint is given, Icon
 * colors it with the current content color.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SearchIconComposable {
    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search"
        )
    }
}
