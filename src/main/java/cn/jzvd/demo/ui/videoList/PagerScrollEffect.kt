/*
 * Suspends while the pager animates to the given page; launched from a tab click.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollEffect(
    private val pagerState: PagerState,
    private val selectedTab: Int,
) {
    suspend fun run() {
        pagerState.animateScrollToPage(selectedTab)
    }
}
