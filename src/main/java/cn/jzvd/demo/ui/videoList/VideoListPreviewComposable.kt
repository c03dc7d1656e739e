package cn.jzvd.demo.ui.videoList

import androidx.compose.runtime.Composable
import app.music.data.VideoFolder

object VideoListPreviewComposable {
    @Composable
    fun Content() {
        // Four folders share one name and have empty lists, and enabled (premium) is true; every callback
        // does nothing.
        VideoListContent(
            enabled = true,
            items = listOf(
                VideoFolder("test", emptyList()),
                VideoFolder("test", emptyList()),
                VideoFolder("test", emptyList()),
                VideoFolder("test", emptyList()),
            ),
            onBackPressed = { },
            onPremiumClicked = { },
            onSearchQuery = { },
            onSortOrderClicked = { },
            onTabChanged = { },
            onVideoClicked = { _,_ -> },
            onContextMenuClicked = { _ -> },
            onFavoriteClicked = { _ -> },
            onPlayerBarClicked = { }
        )
    }
}
