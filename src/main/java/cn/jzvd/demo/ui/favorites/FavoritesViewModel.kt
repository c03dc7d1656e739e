/*
 * Keeps the state of a favorites list filtered by a search term. The repository's favorites flow
 * is combined with a debounced copy of the query, and the filtered list is published through a
 * read-only state flow. Each user action launches a coroutine on the IO dispatcher that calls the
 * repository. The list changes only when the favorites flow or the debounced query emits again.
 */
package cn.jzvd.demo.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.VideoItem
import app.video.repository.VideoRepository
import app.music.sort.VideoSortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@OptIn(FlowPreview::class)
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val videoRepository: VideoRepository
) : ViewModel() {
    /**
     * Starts empty, and every name contains the empty string, so at first all favorites pass the
     * filter.
     */
    private val searchQuery = MutableStateFlow("")
    val sortOrder get() = videoRepository.getSortOrder()
    
    /**
     * 绑定防抖交互流[debouncedQuery]
     */
    private val debouncedQuery = searchQuery.debounce(200) // 添加200ms的防抖延迟
    
    /**
     * 当前所有VideoData对象的状态流
     */
    private val videosState = MutableStateFlow<List<VideoItem>?>(null)
    /**
     * Null means no combined result has arrived yet, which is not the same as an empty list.
     */
    val videos = videosState.asStateFlow()
    
    /**
     * 更新搜索词信息
     */
    fun updateQuery(query: String) {
        searchQuery.update { query }
    }
    
    /**
     * 切换收藏状态
     */
    fun onFavoriteClicked(videoData: VideoItem) {
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.toggleFavorite(videoData)
        }
    }
    
    /**
     * 修改排列顺序
     */
    fun onSortOderChanged(sortOrder: VideoSortOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.setSortOrder(sortOrder)
        }
    }
    
    /**
     * 移除播放记录
     */
    fun onVideoDeleted(videoData: VideoItem) {
        // Both removals run one after the other in the same coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.removeRecent(videoData)
            // 收藏夹里也一样移除
            videoRepository.removeFavorite(videoData)
        }
    }

    /**
     * 重命名视频
     */
    fun onVideoRenamed(video: VideoItem, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.updateRecentName(video, newName)
            videoRepository.updateFavoriteName(video, newName)
        }
    }
    
    init {
        // Combine waits for both inputs to emit once, so the first list comes at least 200 ms
        // after start. The contains match is case-sensitive.
        viewModelScope.launch(Dispatchers.IO) {
            // 按搜索词过滤收藏列表
            combine(videoRepository.favorites, debouncedQuery) { videos, query ->
                videos.filter { it.name.contains(query) }
            }.collect { neo ->
                videosState.update { neo }
            }
        }
    }
    
    /**
     * 删除视频
     */
    fun removeVideo(videoData: VideoItem) {
        // Same effect as onVideoDeleted, so it also removes the recent entry.
        onVideoDeleted(videoData)
    }
}
