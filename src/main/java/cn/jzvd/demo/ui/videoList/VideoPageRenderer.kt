package cn.jzvd.demo.ui.videoList

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.MutableState
import app.music.data.VideoFolder
import app.music.data.VideoItem
import app.videolist.VideoList

internal class VideoPageRenderer(
    private val items: List<VideoFolder>,
    private val onVideoClicked: (Int, List<VideoItem>) -> Unit,
    private val onContextMenuClicked: (VideoItem) -> Unit,
    private val onFavoriteClicked: (VideoItem) -> Unit,
    private val nameOfSearchQuery: MutableState<String>,
) {
    @Composable
    fun renderPage(
        scope: PagerScope,
        page: Int,
    ) {
        // page always comes from the pager, whose count equals items.size, so indexing stays in
        // range. showEmptyState is true only while a query is typed.
        VideoList(
            showEmptyState = getSearchQuery(nameOfSearchQuery).isNotEmpty(),
            videos = items[page].videos,
            onVideoClicked = onVideoClicked,
            onFavoriteClicked = onFavoriteClicked,
            onContextMenuClicked = onContextMenuClicked,
        )
    }
}
