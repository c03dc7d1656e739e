/*
 * When YouTube extraction finishes, builds one progressive source from the format keyed by
 * videoQuality and one from format key 140. It merges them into a single source, loads that into
 * the given ExoPlayer and seeks to mediaIndex at the view model's saved position. It then fills in
 * the speed label and title and shows the logo. A null result does nothing, and any exception is
 * printed and skips the remaining steps.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed

class YoutubeUriExtractor(
    private val activity: PlayerVideoActivity,
    private val videoQuality: Int,
    private val exoPlayer: ExoPlayer,
    private val mediaIndex: Int
) : YouTubeExtractor(activity) {

    override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) {
        if (ytFiles != null) {
            try {
                // SparseArray returns null for an absent key, so a missing format makes .url
                // throw; the catch below then prints the trace.
                val url = ytFiles[videoQuality].url
                val urlAudio = ytFiles[140].url

                val mediaitem: MediaItem = MediaItem.fromUri(url)
                val audioMediaItem: MediaItem = MediaItem.fromUri(urlAudio)

                val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
                    .createMediaSource(mediaitem)

                val audioMediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
                    .createMediaSource(audioMediaItem)

                // Passing true aligns the period time offsets of the two sources, so video and
                // audio play together on one timeline.
                val mergedMediaSource = MergingMediaSource(
                    true,  // adjustPeriodTimeOffsets
                    mediaSource,
                    audioMediaSource
                )

                exoPlayer.apply {
                    setMediaSource(mergedMediaSource)
                    prepare()
                    addListener(activity.playerListener)
                    playWhenReady = PlayerVideoActivity.playWhenReady
                    // This seek runs after prepare and uses the saved position, which is 0 after a
                    // playlist pick resets it.
                    seekTo(mediaIndex, activity.viewModel.playbackPosition)
                }

                activity.binding?.icSpeed?.text = "${BottomSheetPlaybackSpeed.playBackSpeed}x"
                activity.binding?.title?.text = mediaitem.mediaMetadata.title
                activity.binding?.root?.findViewById<ImageView?>(R.id.ytLogo)?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
