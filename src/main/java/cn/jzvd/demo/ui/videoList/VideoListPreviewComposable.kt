package cn.jzvd.demo.ui.videoList

import androidx.compose.runtime.Composable
import app.music.data.VideoFolder

object VideoListPreviewComposable {
    @Composable
    fun Content() {
        // Four folders share one name and have empty lists, and isPremium is true; every callback
        // does nothing.
        VideoListScreen(
            isPremium = true,
            folders = listOf(
                VideoFolder("test", emptyList()),
                VideoFolder("test", emptyList()),
                VideoFolder("test", emptyList()),
                VideoFolder("test", emptyList()),
            ),
            onAddFolder = { },
            onSearchClick = { },
            onQueryChange = { },
            onSortClick = { },
            onClose = { },
            onFoldersChanged = { _,_ -> },
            onItemClick = { _ -> },
            onItemLongClick = { _ -> },
            onMenuOpen = { }
        )
    }
}
