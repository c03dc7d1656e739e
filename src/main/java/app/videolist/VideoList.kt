/*
 * Shows videos in a lazily laid-out column, or an empty-state view when there are none. Each row
 * forwards its clicks to the callbacks that VideoList receives.
 */
package app.videolist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.music.data.VideoItem
import app.ui.VideoListItem
import app.ui.emptyState
import com.bpva.video.player.free.R

@Composable
fun VideoList(
    showEmptyState: Boolean,
    videos: List<VideoItem>,
    onVideoClicked: (Int, List<VideoItem>) -> Unit,
    onFavoriteClicked: (VideoItem) -> Unit,
    onContextMenuClicked: (VideoItem) -> Unit
) {
    // The showEmptyState flag is passed on to emptyState rather than checked here, so an empty
    // list never builds a LazyColumn.
    if (videos.isEmpty()) {
        emptyState(showEmptyState, R.drawable.ic_empty_videos, R.string.label_empty_videos)
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            addVideoItems(videos, onFavoriteClicked, onContextMenuClicked, onVideoClicked, this)
        }
    }
}

private fun addVideoItems(
    videos: List<VideoItem>,
    onFavoriteClicked: (VideoItem) -> Unit,
    onContextMenuClicked: (VideoItem) -> Unit,
    onVideoClicked: (Int, List<VideoItem>) -> Unit,
    lazyListScope: LazyListScope
) {
    // The row click sends the row's index along with the whole list, while favorite and menu
    // clicks send only that video.
    lazyListScope.itemsIndexed(videos) { index, video ->
        VideoListItem(
            video.path,
            video.name,
            video.size,
            video.duration,
            isFavorite = video.isFavorite,
            onClick = { onVideoClicked(index, videos) },
            onFavoriteClicked = { onFavoriteClicked(video) },
            onMenuClicked = { onContextMenuClicked(video) }
        )
    }
}
