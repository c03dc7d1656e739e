/*
 * Composable with an empty body, used by ComposableSingletons' first lambda.
 */
package cn.jzvd.demo.ui.genreDetails

import androidx.compose.runtime.Composable

object PlaceholderContent {
    // Emits nothing.
    @Composable
    fun Content() {
    }
}
