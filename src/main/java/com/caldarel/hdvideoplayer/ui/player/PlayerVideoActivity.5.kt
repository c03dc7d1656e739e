package com.caldarel.hdvideoplayer.ui.player

import android.annotation.SuppressLint
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PlayerVideoActivity : Hilt_PlayerVideoActivity(), PlayerDelegate, AudioTrack,
    PauseVideoCallBack, SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener,
    YoutubeQualityChangeListner {

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: PlayerVideoActivity? = null

        /**
         * These live in the companion object, so every instance of this activity shares them.
         */
        private var isShowFileChooser = false

        private var player: ExoPlayer? = null
        private var playWhenReady = true
    }

    private var favoriteLocalClick: Boolean = false
    private lateinit var isPlayerInitialized: MutableLiveData<Boolean>
    private val uriList = arrayListOf<Uri>()
    private var trackselector: DefaultTrackSelector? = null

    private val playerListener = object : Player.Listener {
    }

    private fun updateFavouriteUI() {
        if (favoriteLocalClick) {
            binding?.bottomViewLayout?.icFavourite?.setImageResource(R.drawable.ic_favourite_selector)
            binding?.bottomViewLayout?.tvFavourite?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_green
                )
            )
        } else {
            binding?.bottomViewLayout?.icFavourite?.setImageResource(R.drawable.ic_favourite)
            binding?.bottomViewLayout?.tvFavourite?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    private fun initializePlayer(videoUris: List<Uri>, startPositionIndex: Int = 0) {
        try {


            uriList.clear()
            uriList.addAll(videoUris)
            val renderersFactory =
                DefaultRenderersFactory(this).forceEnableMediaCodecAsynchronousQueueing()
            trackselector = DefaultTrackSelector(applicationContext)
            player = trackselector?.let {
                ExoPlayer.Builder(this).setTrackSelector(it).setHandleAudioBecomingNoisy(true)
                    .setRenderersFactory(renderersFactory).build().also { exoPlayer ->

                        val mediaItems = videoUris.map { uri -> MediaItem.fromUri(uri) }
                        exoPlayer.setMediaItems(mediaItems)
                        // Passing true lets the player request and give up audio focus itself.
                        exoPlayer.setAudioAttributes(getAudioAttributes(), true)
                        // Seeks before prepare so loading starts at the restored position. The
                        // index selects the playlist item and the view model supplies the
                        // millisecond offset inside it.
                        exoPlayer.seekTo(startPositionIndex, viewModel.getPlaybackPosition())
                        exoPlayer.addListener(playerListener)

                        exoPlayer.prepare()
                        binding?.videoView?.player = exoPlayer
                        exoPlayer.playWhenReady = playWhenReady
                        // The speed comes from the shared bottom-sheet value, so a rebuilt player
                        // keeps the chosen speed and the label matches it.
                        binding?.icSpeed?.text = "${BottomSheetPlaybackSpeed.playBackSpeed}x"
                        exoPlayer.setPlaybackSpeed(BottomSheetPlaybackSpeed.playBackSpeed)
                        player = exoPlayer
                        isPlayerInitialized.value = true
                    }
            } ?: return

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializePlayerwithlive(videoUris: Uri, startPositionIndex: Int = 0) {
        try {
            Log.d("liveUrii", videoUris.toString())
            uriList.clear()
            uriList.add(videoUris)
            player = ExoPlayer.Builder(this).build().apply {

                val mediaItem = MediaItem.fromUri(videoUris)
                setMediaItem(mediaItem)

                binding?.videoView?.player = this

                playWhenReady = PlayerVideoActivity.playWhenReady
                seekTo(startPositionIndex, viewModel.getPlaybackPosition())
                addListener(playerListener)
                prepare()

                binding?.icSpeed?.text = "${BottomSheetPlaybackSpeed.playBackSpeed}x"

                binding?.title?.text = mediaItem.mediaMetadata.title

            }

        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()

        // While the file chooser is open the player is left alone, so returning from the picker
        // resumes the same player.
        if (isShowFileChooser) {
            return
        } else {

            try {
                // Before API 24 onStop is not reliably called before the activity goes away, so
                // the player is released here. Newer versions release in onStop, so it keeps
                // playing while visible but paused, for example in multi-window.
                if (Util.SDK_INT <= 23) {

                    viewModel.releasePlayer(playerListener)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT > 23) {
            viewModel.releasePlayer(playerListener)
            isPlayerInitialized.value = false
        }

        // Cleared on every stop, so the static reference only points at a started activity.
        instance = null
    }

    fun displayTextForTwoSeconds(textView: TextView, text: String) {
        // Cancelling the earlier job stops its pending 2-second clear from wiping the new text
        // early.
        job?.cancel()
        textView.text = ""
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(10)

            withContext(Dispatchers.Main) {
                textView.text = text
            }
            delay(2000)
            withContext(Dispatchers.Main) {
                textView.text = ""
            }
        }
    }

    private var job: Job? = null

    fun exampleUsage() {
        try {
            val weakReferencePlayerView = WeakReference(player)

            if (weakReferencePlayerView.get() != null) {
                // A cast failure or a null view throws here and lands in the catch, so no
                // screenshot is taken.
                val surfaceView =
                    binding?.videoView?.videoSurfaceView as SurfaceView
                AppUtils.takeScreenshotWithPixelCopy(surfaceView) { bitmap ->
                    bitmap?.let {
                        AppUtils.saveScreenshotToExternalStorage(
                            it,
                            { }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addFragment(fragment: Fragment) {
        lifecycleScope.launch {
            try {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                var desiredHeight = displayMetrics.heightPixels
                var desiredWidth = displayMetrics.widthPixels

                // Full screen uses the full display height and half its width. Otherwise it uses
                // 60% of the height and the full width. For example, a 2400×1080 display gives
                // 1440×1080 when not full screen.
                desiredHeight = if (viewModel.isFullScreen) {
                    (desiredHeight).toInt()
                } else {
                    (desiredHeight * 0.6f).toInt()
                }

                desiredWidth = if (viewModel.isFullScreen) {
                    (desiredWidth / 2)
                } else {
                    desiredWidth
                }

                val params = binding?.videoEqualizerContainer?.layoutParams

                (params as ConstraintLayout.LayoutParams).height = desiredHeight
                (params as ConstraintLayout.LayoutParams).width = desiredWidth
                binding?.videoEqualizerContainer?.layoutParams = params

                if (viewModel.isFullScreen) {


                    try {
                        val playerViewContainer = binding?.playerViewContainer

                        // In full screen the equalizer takes the right half of the player
                        val params =
                            binding?.videoEqualizerContainer?.layoutParams as ConstraintLayout.LayoutParams
                        val width = playerViewContainer?.width
                        // Half the player container's measured width, for example 2000 px gives
                        // 1000 px. A null container throws here, and the catch leaves the
                        // half-display width set above.
                        params.width = (width?.times(.5))?.toInt()!!
                        binding?.videoEqualizerContainer?.layoutParams = params
                        // The container is pinned to the parent's end and its start constraint is
                        // dropped, so it sits on the right edge.
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.startToStart = ConstraintLayout.LayoutParams.UNSET
                        binding?.videoEqualizerContainer?.layoutParams = params

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                binding?.videoView?.hideController()
                this@PlayerVideoActivity.hideSystemUI()
                binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                // The tag lets the fragment be found again later. The back-stack entry lets Back
                // remove it.
                transaction.replace(R.id.videoEqualizerContainer, fragment, "videoEqualizer")
                transaction.addToBackStack(null)
                transaction.commit()
                // The container is shown only after this pause. Any failure above returns before
                // it becomes visible.
                delay(200)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            try {

                binding?.videoEqualizerContainer?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
