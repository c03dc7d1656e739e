/*
 * Holds the state of a video folder list screen and filters it by a debounced search text. On
 * creation it asks the repository to refresh folders with its current sort order, then combines
 * the repository's folder flow with the debounced query and publishes each filtered list into
 * uiState. Sort changes, deletions and renames run on the IO dispatcher and end or begin with a
 * folder refresh, while favorite toggles do not refresh.
 */
package cn.jzvd.demo.ui.videoList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.data.VideoFolder
import app.music.data.VideoItem
import app.video.repository.VideoRepository
import app.music.sort.VideoSortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoListViewModel @Inject constructor(private val videoRepository: VideoRepository) : ViewModel() {

    private val searchQuery = MutableStateFlow("")

    /**
     * A value replaced within 200 ms is dropped, so typing "cat" quickly gives one filter pass for
     * "cat" instead of three.
     */
    private val debouncedQuery = searchQuery
        .debounce(200L)

    private val mutableUiState = MutableStateFlow(VideoListUIState())
    val uiState: StateFlow<VideoListUIState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { saveCurrentSortOrder() }

        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.allVideosFolders
                .combine(debouncedQuery) { folders, query ->
                    // Keeps only the videos whose name contains the search query
                    folders?.map { folder: VideoFolder ->
                        val videos = if (query.isEmpty()) folder.videos
                        else folder.videos.filter {
                            it.name.contains(query, ignoreCase = true)
                        }
                        folder.copy(videos = videos)
                    }
                }
                .collectLatest { list ->
                    mutableUiState.update { current ->
                        current.copy(folders = list)
                    }
                }
        }
    }

    fun setSearchQuery(query: String) {
        // Setting the same text again emits nothing, since a StateFlow skips equal values.
        searchQuery.update { query }
    }

    fun getSortOrder() = videoRepository.getSortOrder()

    fun onSortOderChanged(sortOrder: VideoSortOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.setSortOrder(sortOrder)
            saveCurrentSortOrder()
        }
    }

    fun onVideoDeleted(videoData: VideoItem) {
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.removeRecent(videoData)
            videoRepository.removeFavorite(videoData)
            saveCurrentSortOrder()
        }
    }

    fun onFavoriteClicked(videoData: VideoItem) {
        viewModelScope.launch(Dispatchers.IO) { videoRepository.toggleFavorite(videoData) }
    }

    fun onVideoRenamed(
        video: VideoItem,
        newName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Here the refresh starts before the recent and favorite names change.
            saveCurrentSortOrder()
            videoRepository.updateRecentName(video, newName)
            videoRepository.updateFavoriteName(video, newName)
        }
    }

    // Reloads the folders using the current sort order
    private suspend fun saveCurrentSortOrder() {
        videoRepository.refreshFolders(getSortOrder())
    }

    /**
     * Same effect as onVideoDeleted.
     */
    fun removeVideo(videoData: VideoItem) {
        onVideoDeleted(videoData)
    }
}
