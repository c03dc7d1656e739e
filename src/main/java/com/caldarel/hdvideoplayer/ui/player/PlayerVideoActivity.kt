package com.caldarel.hdvideoplayer.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrackImpl
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegateImpl
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.ui.videos.VideosViewModel
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerVideoActivity : Hilt_PlayerVideoActivity(), PlayerDelegate by PlayerDelegateImpl(),
    AudioTrack by AudioTrackImpl(), PauseVideoCallBack,
    SubtitleDelegate by SubtitleDelegateImpl(),
    BottomSheetPlaybackSpeed.PlaybackSpeedListener, YoutubeQualityChangeListner {
    /**
     * These fields belong to the class, not to one activity, so they are shared by every instance
     * and outlive a recreated activity.
     */
    companion object {
        private var instance: PlayerVideoActivity? = null
        private var isFirstPlayLaunch: Boolean = false
        private var isPipMode: Boolean = false
        private var isShowFileChooser: Boolean = false
        private var player: ExoPlayer? = null
        private var soundVolume: Int = 0
        var playWhenReady: Boolean = true
        var subTitleUri: MutableLiveData<String> = MutableLiveData("")
    }

    var binding: PlayerActDataBinding? = null
    var topBarLayout: ConstraintLayout? = null
    private var currentAnimationIndex = 0
    private var brightness = 0
    private var currentResizeModeIndex = 0
    var dark: Boolean = false
    var favoriteLocalClick: Boolean = false

    private var fromOpenWithOption: Boolean = false

    var ispause: Boolean = false
    var isLock: Boolean = false
    var hideViewsJob: Job? = null
    var listvideos: List<Video> = listOf()
    private var lottieAnimationView: LottieAnimationView? = null

    private var isLongPress = false
    var sleepTimer: CountDownTimer? = null
    var tapCount: Int = 0
    var startX = 0f
    var startY = 0f
    var position: Int = 0
    var playSingleVideo: Boolean = false
    var trackselector: DefaultTrackSelector? = null

    // Asks a running audio service to release its media session.
    private fun checkInitialization(mActivity: FragmentActivity) {
        try {
            if (
                AudioPlayerService.isServiceRunning()
            ) {
                // The intent is built from the application context but started through the passed
                // activity.
                val intent = Intent(
                    MyApplication.context,
                    AudioPlayerService::class.java
                )
                intent.action = "releaseMediaSession"
                mActivity.startService(intent)
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val viewModel: PlayerViewModel by viewModels()
    private val mViewmodel: VideosViewModel by viewModels()
    private val statusViewModel: StatusViewModel by viewModels()
    var listvideo = arrayListOf<Uri>()
    val uriList = arrayListOf<Uri>()
    var currentPosition: Long? = 0L
    var trackname: String = ""
    /**
     * Milliseconds a touch must be held before it counts as a long press.
     */
    private val longClickDuration = 800L
    /**
     * Built on the thread that creates the activity, so posted work runs on that thread's looper.
     */
    val handler: Handler = Handler()

    private var prevousFragment = ""
    /**
     * Lazy, so the timeout is first read when needed rather than while the activity is being
     * constructed.
     */
    private val doubleTapTimeout: Int by lazy { doubleTapTimeoutValue() }

    var job: Job? = null
    private var isLongPressedActived = false
    var isliveuri = false
    var lastTapTime = 0L
    var isVault = false
    val THRESHOLD: Int = 80;
    var mDownY = 0f
    var mDownX = 0f

    private var isYoutubeLink = false

    /**
     * currentResizeModeIndex holds a position in this list, not a mode constant, so index 0 is
     * FILL. Reordering entries changes the starting mode and the order they are stepped through.
     */
    private val resizeModes = listOf(
        AspectRatioFrameLayout.RESIZE_MODE_FILL, // 3
        AspectRatioFrameLayout.RESIZE_MODE_FIT, // 0
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM, // 4
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, // 1
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT // 2
    )

    /**
     * currentAnimationIndex indexes this list: 0 is the brightness animation, 1 the volume one.
     */
    private val animationList = listOf(
        R.raw.brightness_animation,
        R.raw.volume_animation
    )

    private var isMovementActived = false
    var mAudioManager: AudioManager? = null

    var mChangeVolume = false
    var mChangeBrightness = false
    var mChangePosition = false

    var mSeekTimePosition: Long = 0
    var mGestureDownPosition: Long? = 0
    var mGestureDownBrightness: Float = 0f
    var mGestureDownVolume: Int = 0
    var mScreenWidth = 0
    var mScreenHeight = 0

    private var isPlayerInitialized = MutableLiveData<Boolean?>(false)

    private val playerListener = PlayerListener(this)
    private val playPauseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            try {
                // The try only covers starting the coroutine. An exception thrown inside
                // playPauseReceiverOnReceive reaches the scope, not this catch. The work is
                // cancelled once the activity's lifecycle is destroyed.
                lifecycleScope.launch {
                    playPauseReceiverOnReceive()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
