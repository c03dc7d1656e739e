/*
 * Lists video folders from the view model's state and routes each user action. A video tap opens
 * the player with the tapped list and index. The sort and options sheets are driven by two local
 * states. Favourite, rename and delete results go back to the view model. openPlayer picks which
 * player screen to reopen from the first item on AudioEffects.listeners, the list the video player
 * fills with its queue.
 */
package cn.jzvd.demo.ui.videoList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.album.SortOrderBottomSheet
import app.media2.PremiumSetup
import app.media2.MediaFiles
import app.music.data.VideoItem
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import cn.jzvd.demo.ui.videoPlayer.VideoPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** The video folders: tabs All, each folder and Recent, with search, sort and each video's options. */
@AndroidEntryPoint(ComponentActivity::class)
class VideoListActivity : Hilt_VideoListActivity() {
    /**
     * Activity-scoped, so the same view model and its search and sort state outlive configuration
     * changes.
     */
    private val viewModel: VideoListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val uiState by viewModel.uiState.collectAsState()
                // showSortOrder opens the sort sheet. options holds the video whose menu is open,
                // and VideoOptions clears it on dismiss.
                var showSortOrder by remember { mutableStateOf(false) }
                val options = remember { mutableStateOf<VideoItem?>(null) }
                VideoListContent(
                    enabled = PremiumSetup.isPremium(),
                    items = uiState.folders,
                    onBackPressed = ::finish,
                    onPremiumClicked = { PremiumSetup.openPremiumFromSource(this, "from_videos") },
                    onSearchQuery = viewModel::setSearchQuery,
                    onSortOrderClicked = { showSortOrder = true },
                    onTabChanged = {},
                    onVideoClicked = { index, videos -> startActivity(VideoPlayerActivity.createIntent(this, videos, index)) },
                    onContextMenuClicked = { options.value = it },
                    onFavoriteClicked = viewModel::onFavoriteClicked,
                    onPlayerBarClicked = { openPlayer(this) },
                )
                // The sheet receives the current order for display, and closing it only resets
                // showSortOrder.
                SortOrderBottomSheet(showSortOrder, viewModel.getSortOrder(), viewModel::onSortOderChanged) { showSortOrder = false }
                VideoOptions(options, viewModel::onFavoriteClicked, viewModel::onVideoRenamed, viewModel::onVideoDeleted)
            }
        }
    }
}

/** Opens the player of what the playback service's queue holds: the video player for a video, else the music player. */
fun openPlayer(activity: Activity) {
    // Null when the list is empty or its first item has no local configuration.
    val uri = AudioEffects.listeners.firstOrNull()?.localConfiguration?.uri
    // Any uri that MediaFiles does not report as a video opens the music player.
    val player = if (MediaFiles.isVideoUri(activity, uri)) VideoPlayerActivity::class.java else MusicPlayerActivity::class.java
    activity.startActivity(Intent(activity, player))
}
