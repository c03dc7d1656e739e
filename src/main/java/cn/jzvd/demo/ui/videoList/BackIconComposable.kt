/*
 * Shows the Material back arrow as an icon labelled "Back" for accessibility services, and the
 * auto-mirrored version flips in right-to-left layouts.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BackIconComposable {
    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
