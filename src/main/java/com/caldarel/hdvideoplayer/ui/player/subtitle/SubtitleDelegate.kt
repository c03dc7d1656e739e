package com.caldarel.hdvideoplayer.ui.player.subtitle

import android.content.Context
import androidx.media3.ui.SubtitleView
import com.caldarel.hdvideoplayer.ui.player.PlayerViewModel

/**
 * Subtitles of the video player: pick a file or find one online, then show it with the video.
 */
interface SubtitleDelegate {
    fun getCurrentVideoTitle(): String
    fun setCurrentVideoTitle(s: String)
    fun setSubTitle(path: String, subtitleView: SubtitleView, position: Long)
    fun showSubtitleDialog(context: Context, subtitleView: SubtitleView, viewModel: PlayerViewModel)
}
