package com.caldarel.hdvideoplayer.ui.player

import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.ui.fragments.ToolsFragment
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityDialoge
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerVideoActivity :
    Hilt_PlayerVideoActivity(), PlayerDelegate, AudioTrack, PauseVideoCallBack,
    SubtitleDelegate,BottomSheetPlaybackSpeed.PlaybackSpeedListener, YoutubeQualityChangeListner {
    private lateinit var handler : Handler

    /** Video List*/
    private var listvideos : List<Video> ?= null

    private var ispause = false
    private var isLock = false
    var isLongPress = false
    var isLongPressedActived = false
    private lateinit var playPauseReceiver: PlayPauseReceiver
    private var fromOpenWithOption = false

    /**
     * These members are static, so they outlive any one activity instance; onDestroy resets
     * playWhenReady and subTitleUri so the next launch starts from defaults.
     */
    companion object {
        var isFirstPlayLaunch = false
        var isPipMode = false
        var player: ExoPlayer? = null
        var playWhenReady = true
        var subTitleUri = MutableLiveData("")
    }

    /** Toggles repeat-one mode and tints the repeat icon to match */
    private fun onRepeatClick(repeat: Ref.BooleanRef, view: ImageView) {
        // A Ref.BooleanRef lets the caller see the flipped repeat state after this returns.
        if (repeat.element) {
            repeat.element = false
            player?.repeatMode = Player.REPEAT_MODE_OFF
            view.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            repeat.element = true
            player?.repeatMode = Player.REPEAT_MODE_ONE
            view.setColorFilter(
                ContextCompat.getColor(this, R.color.dark_mode_green),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun showQualityDialogue(itag :Int , listener : YoutubeQualityChangeListner){
        var dialoge = YoutubeQualityDialoge( itag, listener)
        dialoge.show(supportFragmentManager,dialoge.tag)
    }
    private var isVault = false
    private var prevousFragment: String = ""
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                    View.GONE
                binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                    View.GONE
                binding?.sizeText?.let { displayTextForTwoSeconds(it, "POTRAIT_MODE") }
                binding?.icFullscreen?.setImageResource(R.drawable.ic_potrait)
                viewModel.setFullScreen(false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                    View.VISIBLE
                binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                    View.VISIBLE
                binding?.sizeText?.let { displayTextForTwoSeconds(it, "LANDSCAPE_MODE") }
                binding?.icFullscreen?.setImageResource(R.drawable.ic_landscape)
                viewModel.setFullScreen(true)
            }
        }
        val constraintLayoutParams =
            binding?.videoPlayerFeaturesIconsLayout?.layoutParams as ConstraintLayout.LayoutParams
        // Fixed pixel margins apply only below API 30: 30 left and 40 right in landscape, reset to
        // zero in portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                constraintLayoutParams.setMargins(30, 0, 40, 0)
            }
            else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                constraintLayoutParams.setMargins(0, 0, 0, 0)
            }
            binding?.videoPlayerFeaturesIconsLayout?.layoutParams = constraintLayoutParams
        }
    }
    private fun setupController() {
        // The controller auto-hides after 3 seconds without interaction.
        binding?.videoView?.controllerShowTimeoutMs = 3000
        binding?.videoView?.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    try {
                        // Lock and picture-in-picture both keep the system UI and feature icons
                        // hidden when the controller appears.
                        if (!isLock && !isPipMode) {
                            showSystemUI(this)
                            binding?.videoPlayerFeaturesIconsLayout?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else if(isFirstPlayLaunch && !ispause){
                    hideSystemUI(this)
                    binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                }
            })
        binding?.videoPlayerFeaturesIconsLayout?.let { updateViewByInsets(it) }
        val mainController = findViewById<View>(R.id.main_controller)
        updateViewByInsets(mainController)

    }
    private fun updateViewByInsets(viewToUpdate: View) {
        ViewCompat.setOnApplyWindowInsetsListener(viewToUpdate) { view, insets ->
            Log.d("MyApp", "OnApplyWindowInsetsListener called for view: $view")
            val systemBars =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                } else {
                    // Below API 30 the margins come from system gesture insets, with top forced to
                    // 0 since only left, bottom and right are applied.
                    Insets.of(
                        insets.systemGestureInsets.left,
                        0,
                        insets.systemGestureInsets.right,
                        insets.systemGestureInsets.bottom
                    )
                }

            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.rightMargin = systemBars.right
            view.layoutParams = mlp

            // Consuming the insets stops them from reaching this view's children, so they are not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    /** Function to get Details from Intent */
    private fun getIntentExtras() {
        try {
            val intent = intent
            // If Player is Launched from other Android Apps using deeplink or implicit intent
            if (intent != null && intent.action == Intent.ACTION_VIEW) {
                val videoUri = intent.data
                if (videoUri != null) {
                    // The incoming URI is used only when no list was set by the caller; if
                    // videolistglobal already holds items, the intent data is ignored and
                    // fromOpenWithOption stays false.
                    if (videolistglobal.isEmpty()) {
                        videolistglobal = emptyList()
                        var videodetails = Video(
                                path = videoUri,
                                                    )
                        videolistglobal = listOf(videodetails)
                        fromOpenWithOption = true
                    }
                }
            }
            // Takes the same list that onDestroy later replaces with an empty one.
            listvideos = videolistglobal
            // The key is read exactly as spelled here, so the sender must use the same spelling or
            // the flag stays false.
            isVault = intent.getBooleanExtra("isValut", false)
            prevousFragment = intent.getStringExtra("fragmentName") ?: ""
            viewModel.setPlaybackPosition(intent.getLongExtra("playbackposition", 0L))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Function to handle Touch event on Player Screen */
    private fun onScreenTouch() {
        lifecycleScope.launch(Dispatchers.Main) {
            val dm = resources.displayMetrics
            // Screen size is read once when the listener is installed and is not refreshed here on
            // rotation.
            mScreenWidth = dm.widthPixels
            mScreenHeight = dm.heightPixels
            binding?.customTouchView?.setOnTouchListener(
                ScreenTouchListener(this@PlayerVideoActivity)
            )
        }
    }


    internal fun backToNormalSpeed() {
        try {
            if (isLongPress) {
                // Restores the speed shown on the label, e.g. "1.5x" becomes 1.5f; a missing label
                // falls back to normal speed 1.0f.
                val currentSpeed = binding?.icSpeed?.text?.toString()?.replace("x", "")?.toFloat()
                    ?: 1.0f
                player?.setPlaybackSpeed(currentSpeed)
                isLongPress = false
                isLongPressedActived = false
            }
            // Drops every pending callback on the handler, including any that would hide sizeText
            // later, then hides it at once.
            handler.removeCallbacksAndMessages(null)
            binding?.sizeText?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        ToolsFragment.showToolbarInStatusVidFragment
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Unregistering is tried only on API 26 and above; any exception is swallowed so
                // destroy always reaches super.onDestroy().
                unregisterReceiver(playPauseReceiver)
            }
        } catch (e: Exception) {
        }
        binding?.unbind()
        playWhenReady = true
        subTitleUri.value = ""
        // Clearing the shared list means a later ACTION_VIEW launch finds it empty and builds a
        // one-item list from its URI.
        videolistglobal = emptyList()
        super.onDestroy()
    }


    internal fun showVolumeDialog(volumeLevel: Float, progress: Int) {
        try {
            // Keeps the bar in 0..100, e.g. 130 becomes 100 and -5 becomes 0.
            val clampedProgress = when {
                progress > 100 -> 100
                progress < 0 -> 0
                else -> progress
            }
            binding?.vlumeandbright?.visibility = View.VISIBLE
            binding?.volumeProgress?.visibility = View.VISIBLE
            binding?.volumeText?.text = "Volume"
            binding?.progressBar?.progress = clampedProgress
            // The brightness label is shared and here shows the volume percentage.
            binding?.brightnessText?.text = "$clampedProgress %"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
