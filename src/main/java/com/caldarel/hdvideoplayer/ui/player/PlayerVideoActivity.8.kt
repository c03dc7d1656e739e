package com.caldarel.hdvideoplayer.ui.player

import android.app.Activity
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.lottie.LottieAnimationView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerVideoActivity : AppCompatActivity(), PlayerDelegate,
    AudioTrack, PauseVideoCallBack,
    SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener,
    YoutubeQualityChangeListner {
    private var isLock = false
    private var currentAnimationIndex: Int = 0 // index of the next animation in animationList
    /**
     * This single listener instance is what releasePlayer receives when the player is rebuilt.
     */
    internal val playerListener = object : Player.Listener {}
    private lateinit var lottieAnimationView: LottieAnimationView
    var binding: PlayerActDataBinding? = null
    private val animationList = listOf(
        R.raw.double_tap, R.raw.speed, R.raw.pip_mode
    )

    /**
     * Performs the double-tap action on the video player.
     * Handles seeking forward or backward based on the tap location.
     *
     * @param view The view that was double-tapped.
     * @param e The MotionEvent containing the details of the double-tap.
     */
    internal fun performDoubleTapAction(view: View, e: MotionEvent) {
        // While locked, double taps neither seek nor animate.
        if (!isLock) {
            try {
                val viewWidth = view.width
                val x = e.x
                val currentPosition = player?.currentPosition ?: 0L
                val duration = player?.duration ?: 1

                // Taps exactly on the midpoint go left. Integer division applies, so a 1081 px
                // view splits at 540.
                if (x > viewWidth / 2) {
                    // Double tap on the right side
                    binding?.fastforwardanim?.visibility = View.VISIBLE
                    binding?.fastforwardanim?.playAnimation()
                    val newPosition =
                        currentPosition + 5000 // 5 seconds forward
                    // Steps forward by a fixed 5000 ms, e.g. 12000 → 17000, without comparing
                    // against the duration.
                    player?.seekTo(newPosition)
                } else {
                    // Double tap on the left side
                    binding?.rewindanim?.visibility = View.VISIBLE
                    binding?.rewindanim?.playAnimation()
                    val newPosition =
                        currentPosition - 5000 // 5 seconds backward
                    // Steps back 5000 ms, e.g. 12000 → 7000. A position under 5000 gives a
                    // negative target.
                    player?.seekTo(newPosition)
                }
                // Hide the seek animations after a second
                lifecycleScope.launch {
                    // Both seek animations are hidden after 1000 ms, whichever side was shown. The
                    // coroutine is cancelled with the activity's lifecycle.
                    delay(1000L)
                    try {
                        binding?.fastforwardanim?.cancelAnimation()
                        binding?.fastforwardanim?.visibility = View.GONE
                        binding?.rewindanim?.cancelAnimation()
                        binding?.rewindanim?.visibility = View.GONE

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {
            }


        }
    }

    /**
     * Shows a sequence of balloons to introduce features to the user.
     * Shown only while isFirstPlayLaunch is false.
     */
    fun showBaloon() {
        try {
            // isFirstPlayLaunch lives in the companion, so it keeps its value across activity
            // instances in the same process.
            if (!isFirstPlayLaunch) {
                lottieAnimationView.clearAnimation()
                binding?.animationLayout?.visibility = View.GONE
                player?.play()

                // Posting defers the work until pip_button is laid out, so the first balloon has a
                // measured anchor.
                binding?.root?.findViewById<ImageView>(R.id.pip_button)?.post {
                    val firstBaloon = getViewModel().createfirstBaloon(this, this)
                    val secondBaloon = getViewModel().createsecondBaloon(this, this)
                    val thirdBaloon = getViewModel().createthirdBaloon(this, this)

                    getViewModel().getBalloonSequence().apply {
                        add(firstBaloon)
                        add(secondBaloon)
                        add(thirdBaloon)
                    }

                    // Show the first balloon aligned with the PIP button
                    val btn =
                        binding?.root?.findViewById<ImageView>(R.id.pip_button)!!
                            firstBaloon.showAlignTop(
                                btn
                        )
                    // The balloons are chained through their dismiss listeners. Only the first is
                    // shown here, and the third has no listener set here.
                    firstBaloon.setOnBalloonDismissListener(ShowBaloonDismissOne(this))

                    // Set the listener on the second balloon
                    secondBaloon.setOnBalloonDismissListener(ShowBaloonDismissTwo(this))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Loads and plays the next animation in the sequence.
     * If all animations are played, shows the balloons.
     */
    private fun loadNextAnimation() {
        try {
            if (currentAnimationIndex < animationList.size) {
                lottieAnimationView.setAnimation(animationList[currentAnimationIndex])
                lottieAnimationView.playAnimation()
                // The modulo wraps the index back to 0 after the last entry, so the index always
                // stays below animationList.size.
                currentAnimationIndex = (currentAnimationIndex + 1) % animationList.size
            } else {
                binding?.animationLayout?.visibility = View.GONE
                showBaloon()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Loads animations and sets up the click listeners for the "Next" and "Skip" buttons.
     */
    fun loadAnimations() {
        try {
            // Starts at 1 because the first animation is already loaded below, so the second Next
            // press reaches 3 and hands off to the balloons.
            var clickCount = 1
            binding?.animationLayout?.visibility = View.VISIBLE
            // If binding is null this throws, and the catch below ends setup silently.
            lottieAnimationView = binding?.lottieAnimationView!!
            lottieAnimationView.setAnimation(animationList[currentAnimationIndex])
            currentAnimationIndex++
            // Consume clicks on the animation overlay
            binding?.animationLayout?.setOnClickListener { }
            binding?.nextButton?.setOnClickListener {
                clickCount++
                if (clickCount == 3){
                    showBaloon()
                } else {
                    loadNextAnimation()
                }


            }
                // Set up the click listener for the skip button
                binding?.skip?.setOnClickListener {
                    binding?.animationLayout?.visibility = View.GONE
                    showBaloon()

                }
        } catch (e: Exception){

        }
    }

    override fun pauseVideo(ispause: Boolean) {
        // Only true pauses. False does not resume playback.
        if (ispause) {
            try {
                player?.pause()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Initializes Picture-in-Picture mode for the video player.
     *
     * @param activity The activity from which PIP is initiated.
     */
    fun initPip(activity: Activity) {
        // Both branches enter PIP. The flag only records that it has happened at least once.
        if (!isPipMode) {
            createPIPMode(activity)
            isPipMode = true
        } else {
            createPIPMode(activity)
        }
    }


    /**
     * Callback for playback speed changes. Adjusts the player speed and updates the UI.
     *
     * @param playbackSpeedValue The new playback speed.
     */
    override fun onPlaybackSpeedChange(playbackSpeedValue: Float) {
        binding?.icSpeed?.text =
            "${playbackSpeedValue}x"
        player?.setPlaybackSpeed(playbackSpeedValue)
    }

    // Method to handle quality change
    // Callback for quality change. Reinitializes the player with the new quality.
    override fun onQualityChanged(isChanged: Boolean, quality:  Int) {
        if(isChanged){
            // The old player is released before the replacement is built, and the replacement
            // starts at position 0.
            getViewModel().releasePlayer(playerListener)
            // A missing "uri" extra becomes an empty string and is still parsed.
            val videoPath = intent.getStringExtra("uri") ?: ""
            val youtubeVideoUri = Uri.parse(videoPath)
            initializePlayerwithYoutubeUri(quality, youtubeVideoUri,0)
            // Logs the previous value before it is overwritten with the new quality.
            Log.d("iTAG", "bf " + getViewModel().getITag())
            getViewModel().setITag(quality)
            // Only quality 134 gets the 360 icon. Every other value gets the generic one.
            if (quality== 134){
                binding?.imgVideoQuality?.setImageResource(R.drawable.yt_quality_360)
            } else {
                binding?.imgVideoQuality?.setImageResource(R.drawable.yt_quality)
            }
        }
    }
    /**
     * Sets the dimensions of the bottom view based on screen size and full-screen state.
     */
    private fun setBottomViewWidthAndHeight() {
        binding?.bottomViewLayout?.volumeBar?.let {
            getViewModel().changeVolume(it,
                this)
        }
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        val targetHeight =
            if (getViewModel().isFullScreen()) screenHeight else (screenHeight * 0.6f).toInt()
        val targetWidth =
            if (getViewModel().isFullScreen()) screenWidth / 2 else screenWidth
        val layoutParams =
            binding?.bottomViewLayout?.bottomView?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = targetHeight
        layoutParams.width = targetWidth
        binding?.bottomViewLayout?.bottomView?.layoutParams = layoutParams
        binding?.bottomViewLayout?.bottomView?.visibility = View.VISIBLE
        // In full screen the width is replaced by half of playerViewContainer's measured width,
        // and the view is pinned to the parent end with its start constraint unset.
        if (getViewModel().isFullScreen()){
            try {
                val params = binding?.bottomViewLayout?.bottomView?.layoutParams as ConstraintLayout.LayoutParams
                val param =
                    binding?.playerViewContainer?.width!!
                params.width = (param * 0.5).toInt()
                binding?.bottomViewLayout?.bottomView?.layoutParams = params
                params.endToEnd= ConstraintLayout.LayoutParams.PARENT_ID
                params.startToStart = ConstraintLayout.LayoutParams.UNSET
                binding?.bottomViewLayout?.bottomView?.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * These are static, so the player and the flags outlive a single activity instance and are
     * shared by all instances.
     */
    companion object {
        private var isPipMode = false
        private var isFirstPlayLaunch: Boolean = false
        private var player: ExoPlayer? = null
    }
}
