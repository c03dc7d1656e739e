/*
 * Draws the video-list preview content inside a Material Surface, which supplies the background
 * and content colors.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object TopAppBarComposable {
    @Composable
    fun Content() {
        Surface(content = VideoListComposables.previewContent)
    }
}
