/*
 * Shows the favourite videos. FavoritesViewModel supplies the list and the sort order, and it
 * takes search text, sort changes and the favourite, rename and delete actions. This activity
 * renders FavoriteContent from that data and opens the other screens. Local state covers only
 * whether the sort sheet is open and which video's options are showing.
 */
package cn.jzvd.demo.ui.favorites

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
import app.music.data.VideoItem
import cn.jzvd.demo.ui.videoList.VideoListActivity
import cn.jzvd.demo.ui.videoList.VideoOptions
import cn.jzvd.demo.ui.videoList.openPlayer
import cn.jzvd.demo.ui.videoPlayer.VideoPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/** The favourite videos, with search, sort and each video's options; "add videos" opens the video folders. */
@AndroidEntryPoint(ComponentActivity::class)
class FavoritesActivity : Hilt_FavoritesActivity() {
    /**
     * Scoped to this activity, so the list and the query outlive configuration changes.
     */
    private val viewModel: FavoritesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val videos by viewModel.videos.collectAsState()
                var showSortOrder by remember { mutableStateOf(false) }
                // Passed to VideoOptions as the MutableState itself, so VideoOptions can both read
                // the chosen video and reset it.
                val options = remember { mutableStateOf<VideoItem?>(null) }
                // A file tap hands the player the whole current list and the tapped index, so
                // playback can move through the favourites in the order shown.
                FavoriteContent(
                    isPremium = PremiumSetup.isPremium(),
                    files = videos,
                    onBackPressed = ::finish,
                    onPremiumClicked = { PremiumSetup.openPremiumFromSource(this, "from_favorites") },
                    onSortOrderClicked = { showSortOrder = true },
                    onSearchQuery = viewModel::updateQuery,
                    onMenuClicked = { options.value = it },
                    onFileClicked = { index, files -> startActivity(VideoPlayerActivity.createIntent(this, files, index)) },
                    onAddClicked = { startActivity(Intent(this, VideoListActivity::class.java)) },
                    onPlayerBarClicked = { openPlayer(this) },
                )
                // The trailing dismiss lambda clears the flag.
                SortOrderBottomSheet(showSortOrder, viewModel.sortOrder, viewModel::onSortOderChanged) { showSortOrder = false }
                VideoOptions(options, viewModel::onFavoriteClicked, viewModel::onVideoRenamed, viewModel::onVideoDeleted)
            }
        }
    }
}
