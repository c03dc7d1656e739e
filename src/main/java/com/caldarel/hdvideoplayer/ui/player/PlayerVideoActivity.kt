/*
 * Plays local, shared, live and YouTube video full screen, with gestures, picture-in-picture,
 * equalizer, subtitles, sleep timer, playback speed and favourites. onCreate reads the intent
 * through getIntentExtras and wires every button, then onResume decides how the player is built.
 * Live and YouTube links build an ExoPlayer at once. Playlist and history entries are first
 * resolved by the view model in the background, and startObserver hands the resolved URIs to
 * initializePlayer. The player, playWhenReady, subTitleUri and isPipMode live in the companion
 * object, so helper classes reach them and they outlive each instance. The player is released in
 * onStop (or in onPause on SDK 23 and lower) and built again on the next onResume.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import com.airbnb.lottie.LottieAnimationView
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.constent.getVideosHistoryList
import com.caldarel.hdvideoplayer.constent.videosHistoryList
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.equalizer.Settings as EqualizerSettings
import com.caldarel.hdvideoplayer.ui.equalizer.video.EqualizerFragmentVideo
import com.caldarel.hdvideoplayer.ui.fragments.ToolsFragment
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrackImpl
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistAdapter
import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegateImpl
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityDialoge
import com.caldarel.hdvideoplayer.ui.videos.VideosViewModel
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.AppUtils.firebaseUserAction
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.isRendererAvailable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects into this activity by extending the Hilt_ superclass, with AppCompatActivity named
 * in the annotation as the real base. The `by viewModels()` properties below rely on that setup to
 * get their injected view models.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayerVideoActivity : Hilt_PlayerVideoActivity(), PlayerDelegate, AudioTrack, PauseVideoCallBack,
    SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener, YoutubeQualityChangeListner {
    /**
     * Static state shared by every instance and by the helper classes that receive this activity.
     * These values outlive the activity, so onDestroy puts playWhenReady and subTitleUri back to
     * their defaults before the next screen opens.
     */
    companion object {

        /**
         * Set in onCreate and cleared in onStop, not in onDestroy, so it is null whenever the
         * screen is stopped, even though the activity still exists.
         */
        @SuppressLint("StaticFieldLeak")
        var instance : PlayerVideoActivity ? = null
        /**
         * Set to true by initPip and cleared when onPictureInPictureModeChanged reports the window
         * has left PIP. While it is true, the controller visibility listener stops showing the
         * system bars and feature icons.
         */
        var isPipMode: Boolean = false
        /**
         * Passed as a float to toggleSound when the sound icon is tapped. This class only reads
         * it.
         */
        var soundVolume: Int = 0
        /**
         * The one player instance the screen works with. initializePlayer,
         * initializePlayerwithlive and initializePlayerwithYoutubeUri each assign a new one, and
         * viewModel.releasePlayer releases it. onResume compares it with the view's player to
         * decide whether it belongs to this screen.
         */
        var player: ExoPlayer? = null
        /**
         * While true, onResume and onPause return at once, so the player is neither released nor
         * rebuilt while a file chooser covers the screen.
         */
        var isShowFileChooser: Boolean = false
        /**
         * Copied into each newly built player. onCreate sets it to false during the first-run
         * tutorial so playback waits, and onDestroy sets it back to true.
         */
        var playWhenReady: Boolean = true
        /**
         * Holds the chosen subtitle path. A non-empty value makes startObserver attach a subtitle
         * observer, and onDestroy clears it to an empty string so the next screen starts without a
         * subtitle.
         */
        var subTitleUri = MutableLiveData("")
        /**
         * Read from AppPreference in onCreate. While it is false, the tutorial animations run and
         * the controller listener never hides the system UI.
         */
        var isFirstPlayLaunch: Boolean = false
    }

    /**
     * Created by DataBindingUtil in onCreate. Every view access goes through it with safe calls,
     * so code that runs before onCreate finishes, or after unbind, does nothing instead of
     * throwing.
     */
    var binding: PlayerActDataBinding? = null
    var topBarLayout: ConstraintLayout? = null
    /**
     * Index of the next first-run animation in animationList. loadAnimations moves it past the
     * first entry, and loadNextAnimation advances it with wrap-around.
     */
    private var currentAnimationIndex = 0
    /**
     * Starts as the system SCREEN_BRIGHTNESS value. onCreate puts it on brightnessBar without
     * scaling.
     */
    private var brightness = 0
    /**
     * Index into resizeModes. It starts at 0, so the first tap on the stretch button moves to
     * index 1, which is fit mode.
     */
    private var currentResizeModeIndex = 0
    /**
     * Tracks whether the night overlay is shown. The night mode button flips it and swaps the icon
     * and text colour to match.
     */
    var dark: Boolean = false
    /**
     * Mirrors whether the current video is a favourite. The isFavourite observer sets it, and the
     * favourite button flips it before inserting or deleting the record.
     */
    var favoriteLocalClick: Boolean = false

    /**
     * True only when the activity was opened by an ACTION_VIEW intent while the global list was
     * empty. In that case the background-audio button is hidden with GONE.
     */
    var fromOpenWithOption: Boolean = false

    /**
     * Read by the controller visibility listener: while it is true, hiding the controller leaves
     * the system UI visible. This class only reads it.
     */
    var ispause: Boolean = false
    /**
     * Toggled by the lock button. While it is true, lockScreen hides the controls and the touch
     * overlay, performDoubleTapAction does nothing, and the controller listener does not bring the
     * system bars back.
     */
    var isLock: Boolean = false
    var hideViewsJob: Job? = null
    /**
     * The playlist being played. getIntentExtras points it at videolistglobal, and a live link
     * empties it. Favourite, share and background audio all index it with position.
     */
    var listvideos: List<Video> = listOf()
    /**
     * Assigned from the binding in loadAnimations. showBaloon and loadNextAnimation use it
     * afterwards.
     */
    private lateinit var lottieAnimationView: LottieAnimationView

    /**
     * When true, backToNormalSpeed restores the speed shown on icSpeed and then clears the flag
     * together with isLongPressedActived.
     */
    var isLongPress = false
    var sleepTimer: CountDownTimer? = null
    var tapCount: Int = 0
    var startX = 0f
    var startY = 0f
    /**
     * Index of the current item in listvideos or in the history list. It comes from the "id" extra
     * and is updated when a playlist entry is picked.
     */
    var position: Int = 0
    var playSingleVideo: Boolean = false
    /**
     * Only initializePlayer creates it. The audio-track dialog reads its mapped track info and
     * writes the preferred language back into it.
     */
    var trackselector: DefaultTrackSelector? = null

    // Asks a running audio service to release its media session.
    private fun checkInitialization(mActivity: FragmentActivity) {
        try {
            // The service is only told to release its media session when it reports that it is
            // running. Otherwise nothing is sent.
            if (
                AudioPlayerService.isServiceRunning()
            ) {
                val intent = Intent(
                    MyApplication.context,
                    AudioPlayerService::class.java
                )
                // The action string tells AudioPlayerService which command this start request
                // carries. Because it is sent with startService, it reaches a service that is
                // already running.
                intent.action = "releaseMediaSession"
                mActivity.startService(intent)
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes. It holds
     * the full-screen flag, the itag, the saved playback position and the background URI
     * resolution.
     */
    val viewModel: PlayerViewModel by viewModels()
    /**
     * A second view model, used here only for the favourite check on the current item. Its
     * isFavourite LiveData is observed in startObserver.
     */
    val mViewmodel: VideosViewModel by viewModels()
    private val statusViewModel: StatusViewModel by viewModels()
    var listvideo = arrayListOf<Uri>()
    /**
     * The URIs loaded into the current player. Each init method clears and refills it, and it is
     * handed to createAudioList when playback moves to background audio.
     */
    val uriList = arrayListOf<Uri>()
    var currentPosition: Long? = 0L
    /**
     * The first twelve characters of this string are appended in parentheses to every entry of the
     * audio-track dialog.
     */
    var trackname: String = ""
    val longClickDuration = 800L
    /**
     * Created on the main thread, so it posts to the main looper. backToNormalSpeed removes
     * everything pending on it at once.
     */
    val handler: Handler = Handler()

    /**
     * Comes from the "fragmentName" extra. The value "Status" hides delete and background audio
     * and sends share through shareStatus. The value is also passed to the playlist sheet.
     */
    var prevousFragment = ""
    val doubleTapTimeout: Int by lazy { DoubleTapTimeout() }

    /**
     * The coroutine that currently shows a message in displayTextForTwoSeconds. A new message
     * cancels it, so an older two-second timer cannot clear a newer text.
     */
    var job: Job? = null
    var isLongPressedActived = false
    var isliveuri = false
    var lastTapTime = 0L
    /**
     * Comes from the "isValut" extra under that exact key. When true, onCreate hides background
     * audio, the menu button and the share entries.
     */
    var isVault = false
    val THRESHOLD: Int = 80;
    var mDownY = 0f
    var mDownX = 0f

    /**
     * Comes from the "isYouTube" extra on each onResume. It shows the quality button and makes a
     * live link go through the YouTube extractor path.
     */
    var isYoutubeLink = false

    /**
     * The list order sets the cycle the stretch button walks through, and the `when` in its
     * listener maps each index to an icon and label. Reordering one without the other shows the
     * wrong icon. The trailing numbers are the library's constant values.
     */
    private val resizeModes = listOf(
        AspectRatioFrameLayout.RESIZE_MODE_FILL, // 3
        AspectRatioFrameLayout.RESIZE_MODE_FIT, // 0
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM, // 4
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, // 1
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT // 2
    )

    /**
     * currentAnimationIndex indexes this list of first-run animations.
     */
    private val animationList = listOf(
        R.raw.double_tap, R.raw.speed, R.raw.pip_mode
    )

    var isMovementActived = false
    /**
     * Filled from AUDIO_SERVICE in onCreate.
     */
    var mAudioManager: AudioManager? = null

    var mChangeVolume = false
    var mChangeBrightness = false
    var mChangePosition = false

    /**
     * Drag-gesture state. onScreenTouch fills the screen size fields before it attaches the touch
     * listener that works with them.
     */
    var mSeekTimePosition: Long = 0
    var mGestureDownPosition: Long? = 0
    var mGestureDownBrightness: Float = 0f
    var mGestureDownVolume: Int = 0
    var mScreenWidth = 0
    var mScreenHeight = 0

    /**
     * Becomes true after initializePlayer builds a player and false in onStop. Subtitle observers
     * wait on it so a subtitle is applied only once a player exists.
     */
    private var isPlayerInitialized = MutableLiveData<Boolean>(false)

    /**
     * A single listener instance. It is added to every player this screen builds and passed to
     * each releasePlayer call.
     */
    val playerListener = PlayerListener(this)
    /**
     * Registered in onCreate only on devices that support PIP. Because it is registered as not
     * exported, only broadcasts from this app with the matching action reach it.
     */
    private val playPauseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            try {
                // The try only covers starting the coroutine. An exception thrown inside
                // togglePlayback reaches the scope, not this catch. The work is
                // cancelled once the activity's lifecycle is destroyed.
                lifecycleScope.launch {
                    PlayerPlayPauseToggle(this@PlayerVideoActivity).togglePlayback()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*
    Delegates
     */
    private val playerDelegate = PlayerDelegateImpl()
    /**
     * The PlayerDelegate, AudioTrack and SubtitleDelegate overrides at the end of the class all
     * forward to these three objects.
     */
    private val audioTrackDelegate = AudioTrackImpl()
    private val subtitleDelegate = SubtitleDelegateImpl()

    /**
     * Sets up the screen in order: the binding, the intent values, the tutorial check, PIP and the
     * receiver, the observers, the visibility rules, and then every click listener. Building the
     * player is left to onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All of the setup runs inside one try, so an exception at any step skips every step after
        // it, and nothing is logged.
        try {

            // Dispatchers.Main posts the block instead of running it inline, so the bars are
            // hidden and then shown again after onCreate has returned. This scope is not tied to
            // the lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                hideSystemUI()
                showSystemUI()
            }

            // Must come before any binding access. Every later lookup goes through this binding.
            binding = DataBindingUtil.setContentView(this, R.layout.fragment_player_video)
            // Lets LiveData expressions in the layout follow this activity's lifecycle.
            binding?.lifecycleOwner = this

            instance = this

            firebaseUserAction(
                "onCreateView_PlayerVideoFragment",
                "PlayerVideoFragment"
            )

            // The "id" extra is the index as a decimal string. A missing or non-numeric value
            // falls back to index 0.
            position = intent.getStringExtra("id")?.toIntOrNull() ?: 0

            // Runs after position is parsed and before startObserver and onResume, which need
            // listvideos, isVault and the saved playback position.
            getIntentExtras()

            // postValue delivers the value on the main thread later, so popup-player observers see
            // it after this method returns.
            GlobalValues.hidePopupPlayer.postValue(true)

            // A stored false means the tutorial has not been finished. Playback is then held back
            // and the Lottie walkthrough starts.
            isFirstPlayLaunch = AppPreference.isFirstPlayLaunch(this@PlayerVideoActivity)

            if (isFirstPlayLaunch.not()) {
                playWhenReady = false
                loadAnimations()
            }

            // Picture in Picture mode
            // Support devices with OS >= Oreo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On devices without the PIP feature, the receiver and the volume bar setup are
                // skipped, so onDestroy may try to unregister a receiver that was never
                // registered.
                val pipAvailable = packageManager
                    .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

                if (!pipAvailable) {
                    binding?.root?.findViewById<ImageView>(R.id.pip_button)?.visibility = View.INVISIBLE
                } else {
                    // Register the broadcast receiver
                    ContextCompat.registerReceiver(
                        this, playPauseReceiver, IntentFilter("com.caldarel.hdvideoplayer.PLAY_PAUSE"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                    // Hands the "MyPrefs" private preferences to the view model before the volume
                    // bar is wired to it.
                    viewModel.setSharedPreferences(getSharedPreferences("MyPrefs", Context.MODE_PRIVATE))
                    // Set up volume control
                    binding?.bottomViewLayout?.volumeBar?.let { viewModel.changeVolume(it, this) }
                }

            } else {
                binding?.root?.findViewById<ImageView>(R.id.pip_button)?.visibility = View.INVISIBLE
            }

            // Registered before onResume asks for URIs. If a result arrives later, the observer
            // still receives it, because LiveData replays its latest value to an observer that
            // becomes active.
            startObserver()

            // Vault items hide background audio, the menu and share. Other items hide only
            // background audio, and only when opened from another app.
            if (isVault) {
                binding?.icBgAudio?.visibility = View.INVISIBLE
                binding?.menuButton?.visibility = View.INVISIBLE
                binding?.bottomViewLayout?.icShare?.visibility = View.INVISIBLE
                binding?.bottomViewLayout?.tvShare?.visibility = View.INVISIBLE
            } else {
                if (fromOpenWithOption) {
                    binding?.icBgAudio?.visibility = View.GONE
                } else {
                    binding?.icBgAudio?.visibility = View.VISIBLE
                }
            }

            // An absent setting keeps the current value, so the rest of onCreate still runs.
            brightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness)

            // The raw system value, which runs from 0 to 255, is written to the bar without
            // scaling.
            binding?.bottomViewLayout?.brightnessBar?.progress = brightness

            mAudioManager =
                getSystemService(AUDIO_SERVICE) as AudioManager

            topBarLayout = binding?.topBar


            // Media3 seekToPrevious restarts the current item once it has played past the player's
            // rewind threshold. Otherwise it moves to the previous item.
            binding?.root?.findViewById<ImageButton>(R.id.exo_prev)?.setOnClickListener {
                player?.seekToPrevious()
            }


            binding?.icEqualizers?.setOnClickListener {
                try {
                    firebaseUserAction("equalizerBtnClicked_PlayerVideoFragment", "PlayerVideoFragment")
                    // An audio session id of 0 means no session is assigned yet, so no equalizer
                    // can attach. The tap then does nothing.
                    val audiosessionId: Int? = player?.audioSessionId
                    if (audiosessionId == null || audiosessionId == 0) {
                        return@setOnClickListener
                    }
                    EqualizerSettings.isEditing = false
                    addFragment(
                        EqualizerFragmentVideo.newBuilder().setAudioSessionId(audiosessionId).build()
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Setup click listener for the menu button
            binding?.menuButton?.setOnClickListener {
                // Show bottom view
                binding?.bottomViewLayout?.bottomView?.visibility = View.VISIBLE
                // Listeners are re-attached every time the menu opens. setOnClickListener replaces
                // the previous ones, so no duplicates pile up.
                setBottomViewWidthAndHeight()
                buttonClickListeners()

                // Hide other UI elements
                AppUtils.hideFragment(this, "videoEqualizer")
                binding?.videoView?.hideController() // Hide ExoPlayer controller
                hideSystemUI()
                binding?.videoPlayerFeaturesIconsLayout?.visibility =
                    View.GONE // Hide player feature icons
            }


            // Registers this activity so AppOpenManager can call pauseVideo.
            AppOpenManager.pauseVideoCallback(this)


            // Fullscreen icon click listener
            binding?.icFullscreen?.setOnClickListener {
                // The icon and the view model flag flip together. onConfigurationChanged also sets
                // the flag from the orientation it actually gets, so the two stay in agreement
                // after rotation.
                if (!viewModel.isFullScreen()) {
                    binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                        View.VISIBLE
                    binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                        View.VISIBLE

                    // On SDK 26 exactly, the orientation is left unspecified instead of being
                    // forced.
                    requestedOrientation = if(Build.VERSION.SDK_INT == 26) {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    binding?.icFullscreen?.setImageDrawable(resources.getDrawable(R.drawable.ic_potrait))
                    binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "LANDSCAPE_MODE") }
                } else {
                    binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                        View.GONE
                    binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                        View.GONE
                    binding?.icFullscreen?.setImageDrawable(resources.getDrawable(R.drawable.ic_landscape))
                     requestedOrientation = if(Build.VERSION.SDK_INT == 26) {
                         ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                     } else {
                         ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                     }
                    binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "POTRAIT_MODE") }
                }
                viewModel.setFullScreen(!viewModel.isFullScreen())
            }

            binding?.root?.findViewById<ImageView>(R.id.viewlock)?.setOnClickListener {
                // The icon shows the new state, and lockScreen then hides or restores the
                // controls.
                isLock = !isLock
                if (!isLock) {
                    binding?.root?.findViewById<ImageView>(R.id.viewlock)
                        ?.setImageDrawable(resources.getDrawable(R.drawable.ic_unlock))
                } else {
                    binding?.root?.findViewById<ImageView>(R.id.viewlock)
                        ?.setImageDrawable(resources.getDrawable(R.drawable.ic_lock_player))
                }
                lockScreen(isLock)
            }

            // on sound icon click, called to toggle between mute and unmute state
            binding?.icSound?.setOnClickListener {
                // The current soundVolume is passed to the player delegate, which switches between
                // mute and unmute and updates the icon.
                binding?.icSound?.let { it1 -> toggleSound(soundVolume.toFloat(), this, it1) }
            }

            // on stretchButton click, cycle through the resize modes
            binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setOnClickListener {
                // The index advances with wrap-around: from 4, (4 + 1) % 5 = 0, so the next mode
                // is FILL again and the label reads FILL_MODE.
                currentResizeModeIndex = (currentResizeModeIndex + 1) % resizeModes.size
                binding?.videoView?.setResizeMode(resizeModes[currentResizeModeIndex])
                when (currentResizeModeIndex) {
                    0 -> {
                        binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setImageDrawable(resources.getDrawable(
                            R.drawable.ic_mode_fill
                        ))
                        binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "FILL_MODE") }
                    }

                    1 -> {
                        binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setImageDrawable(resources.getDrawable(
                            R.drawable.ic_mode_fit
                        ))
                        binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "FIT_MODE") }
                    }

                    2 -> {
                        binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setImageDrawable(resources.getDrawable(
                            R.drawable.ic_mode_zoom
                        ))
                        binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "ZOOM_MODE") }
                    }

                    3-> {
                        binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setImageDrawable(resources.getDrawable(
                            R.drawable.ic_mode_fixed_width))
                        binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "16:9") }
                    }

                    4 -> {
                        binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setImageDrawable(resources.getDrawable(R.drawable.mode_fixed_height))
                        binding?.sizeText?.let { it1 -> displayTextForTwoSeconds(it1, "9:16") }
                    }

                }
            }


            // The speed sheet opens in the shared container through addFragment. Its choice comes
            // back through onPlaybackSpeedChange.
            binding?.icSpeed?.setOnClickListener {
                addFragment(BottomSheetPlaybackSpeed())
            }


            binding?.backButtom?.setOnClickListener {
                try {
                    // Finishing is handed to AdUtils, which receives this activity.
                    AdUtils.showInterstitialAdForFinishActivity(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding?.icScreen?.setOnClickListener {
                // Screenshots use PixelCopy on the video surface, which needs API 24 (N). Older
                // devices get a toast instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    exampleUsage()
                } else {
                    Toast.makeText(this, "Your Device is not supported", Toast.LENGTH_SHORT).show()
                }
            }


            // A local variable captured by the listener, so it persists between taps. It toggles
            // only between ALL and ONE: the first tap gives ALL, the second ONE, the third ALL
            // again.
            var isRepeatForAll = false

            binding?.root?.findViewById<ImageView>(R.id.btn_repeat)?.let { imageButton ->
                // Set the click listener for the ImageButton
                imageButton.setOnClickListener {
                    player?.let {
                        // Toggle the repeat mode
                        isRepeatForAll = !isRepeatForAll
                        it.setRepeatMode(if (isRepeatForAll) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_ONE)

                        // Display a Toast message based on the repeat mode
                        val message =
                            if (isRepeatForAll) "Repeat All" else "Repeat One"
                        Toast.makeText(
                            applicationContext,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()

                        // Update the ImageButton image based on the current repeat mode
                        val repeatModeDrawable = when (it.getRepeatMode()) {
                            Player.REPEAT_MODE_OFF -> R.drawable.repeat_off_icon
                            Player.REPEAT_MODE_ONE -> R.drawable.repeat_one_icon
                            Player.REPEAT_MODE_ALL -> R.drawable.repeat_icon_on
                            else -> R.drawable.repeat_icon_on // Default fallback
                        }
                        imageButton.setImageResource(repeatModeDrawable)
                    }
                }
            }

            binding?.root?.findViewById<ImageView>(R.id.pip_button)?.setOnClickListener {
                try {
                    // Only an exception thrown here shows the unsupported toast. A device that
                    // silently ignores the request shows nothing.
                    initPip(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this,
                        "This device doesn't support Pip Mode",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding?.imgVideoQuality?.setOnClickListener {
                // The dialog starts from the itag stored in the view model. This activity is the
                // listener, so a new choice comes back through onQualityChanged.
                showQualityDialogue(viewModel.getITag(), this)
            }


            binding?.root?.findViewById<ImageView>(R.id.btn_play)?.apply {
                this.setOnClickListener {
                    val playlistDialog = PlaylistBottomSheetFragment()
                    val bundle = Bundle()

                    // listvideos stays empty until getIntentExtras assigns it. A copy is handed
                    // over through a static field on the fragment, not through the bundle.
                    val list = ArrayList<Video>()
                    list.clear()
                    list.addAll(listvideos)
                    PlaylistBottomSheetFragment.listvideos = list

                    // The sheet receives the origin screen, the current index and the full-screen
                    // flag, so it can highlight the playing item and size itself.
                    bundle.putString("previousFragment", prevousFragment)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isFullScreen", (viewModel.isFullScreen()))

                    playlistDialog.arguments = bundle
                    addFragment(playlistDialog)
                    playlistDialog.setPlayItemClickListener(object :
                        PlaylistAdapter.PlayListItemClickListener {
                        override fun onPlayItemClicked(index: Int) {
                            // position is updated first, so favourite, share and background audio
                            // act on the newly picked item.
                            position = index
                            viewModel.playVideoOnIndex(
                                listvideos, index, this@PlayerVideoActivity,
                                playerListener
                            )
                            playlistDialog.dismissFragment()
                        }
                    })
                }
            }

            // BackSoundIcon click listener
            binding?.icBgAudio?.setOnClickListener {
                // Set before the release so the next onResume knows the player was handed to
                // background audio and skips one release check.
                viewModel.icBgAudioClicked = true
                viewModel.createAudioList(uriList, listvideos, this, position, playerListener)
                // As the menu's button does: the sound goes on in the mini player, so the video closes.
                viewModel.releasePlayer(playerListener)
                finish()
                firebaseUserAction("bgAudioBtnClicked_PlayerVideoFragment", "PlayerVideoFragment")
            }


            binding?.icSubtitle?.setOnClickListener {
                // The title on screen becomes the subtitle delegate's current title before the
                // dialog opens.
                val title = binding?.title?.text.toString()
                setCurrentVideoTitle(title)
                binding?.videoView?.subtitleView?.let { subtitleView ->
                    showSubtitleDialog(this, subtitleView, viewModel)
                }
            }


            // Set up a back button click listener
            binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)
                ?.setOnClickListener {
                    val currentPosition: Long? = player?.currentPosition
                    // Only positions past 10 s rewind by 10 s. At 7 s, for example, the tap does
                    // nothing.
                    if (currentPosition != null && currentPosition > 10000) {
                        player?.seekTo(currentPosition.minus(10000))
                    }
                }

            // Set up a forward button click listener
            binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)
                ?.setOnClickListener {
                    val currentPosition: Long? = player?.currentPosition
                    // The code does not check the new position against the duration.
                    if (currentPosition != null) {
                        player?.seekTo(currentPosition.plus(10000))
                    }
                }


            // Attaches the gesture layer after the views exist. The order of the last three calls
            // does not matter between them.
            onScreenTouch()

            // Any running background-audio service is asked to release its media session, so this
            // video's session can take over.
            checkInitialization(this)
            setupController()
            playSpeedClickListeners()
        }catch (e: Exception){}
    }

    /** Toggles repeat-one mode and tints the repeat icon to match */
    private fun onRepeatClick(repeat: Ref.BooleanRef, view: ImageView) {
        // The flag lives in a shared Ref holder, so the caller sees the change. On, the repeat
        // mode is ONE and the icon is tinted dark_mode_green with SRC_IN. Off, the mode is OFF and
        // the tint is white.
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
        // The chosen itag comes back through onQualityChanged on the listener passed here.
        var dialoge = YoutubeQualityDialoge( itag, listener)
        dialoge.show(supportFragmentManager,dialoge.tag)
    }
    /**
     * Android calls this instead of recreating the activity only for the changes the activity
     * declares it handles. Here it keeps the seek buttons, the icon, the label and the full-screen
     * flag in step with the real orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                    View.GONE
                binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                    View.GONE
                binding?.sizeText?.let { displayTextForTwoSeconds(it, "POTRAIT_MODE") }
                binding?.icFullscreen?.setImageResource(R.drawable.ic_landscape)
                viewModel.setFullScreen(false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                    View.VISIBLE
                binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                    View.VISIBLE
                binding?.sizeText?.let { displayTextForTwoSeconds(it, "LANDSCAPE_MODE") }
                binding?.icFullscreen?.setImageResource(R.drawable.ic_potrait)
                viewModel.setFullScreen(true)
            }
        }
        // Before Android R, fixed pixel margins of 30 and 40 in landscape, and none in portrait,
        // keep the icons clear of the screen edges. From R on, updateViewByInsets handles this.
        val constraintLayoutParams =
            binding?.videoPlayerFeaturesIconsLayout?.layoutParams as ConstraintLayout.LayoutParams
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
        // After 3000 ms without interaction, the controller hides itself and fires the listener
        // below.
        binding?.videoView?.controllerShowTimeoutMs = 3000
        binding?.videoView?.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    try {
                        if (!isLock && !isPipMode) {
                            showSystemUI()
                            binding?.videoPlayerFeaturesIconsLayout?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else if(isFirstPlayLaunch && !ispause){
                    hideSystemUI()
                    binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                }
            })
        // The same insets handling is applied to the feature icons and to the main controller, so
        // both keep the same margins.
        binding?.videoPlayerFeaturesIconsLayout?.let { updateViewByInsets(it) }
        val mainController = findViewById<View>(R.id.main_controller)
        updateViewByInsets(mainController)

    }
    private fun updateViewByInsets(viewToUpdate: View) {
        // From R on, the left, bottom and right margins follow the system bar insets. Earlier
        // releases use the gesture insets with the top set to 0. The top margin is never touched.
        ViewCompat.setOnApplyWindowInsetsListener(viewToUpdate) { view, insets ->
            Log.d("MyApp", "OnApplyWindowInsetsListener called for view: $view")
            val systemBars =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                } else {
                    Insets.of(
                        insets.systemGestureInsets.left,
                        0,
                        insets.systemGestureInsets.right,
                        insets.systemGestureInsets.bottom
                    )
                }

            // The cast requires the parent layout to give MarginLayoutParams.
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.rightMargin = systemBars.right
            view.layoutParams = mlp

            // Returning CONSUMED stops the insets from reaching this view's children, so they
            // cannot apply the same offsets a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    /** Function to get Details from Intent */
    private fun getIntentExtras() {
        try {
            // If Player is Launched from other Android Apps using deeplink or implicit intent
            if (intent != null && intent.action == Intent.ACTION_VIEW) {
                val videoUri = intent.data
                if (videoUri != null) {
                    if (videolistglobal.isEmpty()) {
                        videolistglobal = emptyList()
                        var videodetails = Video(
                                contentUri = videoUri,
                                                    )
                        videolistglobal = listOf(videodetails)
                        fromOpenWithOption = true
                    }
                }
            }
            // This is the same list object as the global one. onDestroy later points the global at
            // an empty list but leaves this reference alone.
            listvideos = videolistglobal
            isVault = intent.getBooleanExtra("isValut", false)
            prevousFragment = intent.getStringExtra("fragmentName") ?: ""
            // Used as the start offset in milliseconds by the seekTo calls in the player init
            // methods. 0 means the video starts from the beginning.
            viewModel.playbackPosition = intent.getLongExtra("playbackposition", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Function to handle Touch event on Player Screen */
    private fun onScreenTouch() {
        // lifecycleScope runs this on the main thread. The screen size is read once here, and the
        // touch listener that uses it is attached right after.
        lifecycleScope.launch(Dispatchers.Main) {
            val dm = resources.displayMetrics
            mScreenWidth = dm.widthPixels
            mScreenHeight = dm.heightPixels
            binding?.customTouchView?.setOnTouchListener(
                PlayerTouchListener(this@PlayerVideoActivity)
            )
        }
    }


    /**
     * Restores the speed chosen by the user after a long-press speed-up by reading it back from
     * the icSpeed label. For example, "1.5x" becomes "1.5" and then 1.5f. A missing label gives
     * 1.0f, and text that is not a number throws, which the catch absorbs.
     */
    internal fun backToNormalSpeed() {
        try {
            if (isLongPress) {
                val currentSpeed = binding?.icSpeed?.text?.toString()?.replace("x", "")?.toFloat()
                    ?: 1.0f
                player?.setPlaybackSpeed(currentSpeed)
                isLongPress = false
                isLongPressedActived = false
            }
            // Passing null removes every pending callback and message on the handler, whether or
            // not a long press was active.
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
                // Unregistering a receiver that was never registered throws, which happens when
                // PIP was unavailable. The empty catch absorbs that.
                unregisterReceiver(playPauseReceiver)
            }
        } catch (e: Exception) {
        }
        binding?.unbind()
        // The static defaults are restored before the activity goes away, so the next player
        // screen starts with autoplay on and no subtitle.
        playWhenReady = true
        subTitleUri.value = ""
        videolistglobal = emptyList()
        super.onDestroy()
    }


    internal fun showVolumeDialog(volumeLevel: Float, progress: Int) {
        try {
            // The value is clamped to 0–100 before display: 130 shows as 100 and -5 shows as 0.
            // The percentage text goes into brightnessText, the label that both dialogs share.
            val clampedProgress = when {
                progress > 100 -> 100
                progress < 0 -> 0
                else -> progress
            }
            binding?.vlumeandbright?.visibility = View.VISIBLE
            binding?.volumeProgress?.visibility = View.VISIBLE
            binding?.volumeText?.text = "Volume"
            binding?.progressBar?.progress = clampedProgress
            binding?.brightnessText?.text = "$clampedProgress %"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun showBrightnessDialog(brightnessProgress: Int) {
        try {
            binding?.brightProgress?.visibility = View.VISIBLE
            binding?.vlumeandbright?.visibility = View.VISIBLE
            binding?.volumeText?.text = "Brightness"
            val maxVolume = 100
            // The same clamping as the volume dialog: 120 becomes 100 and -3 becomes 0.
            val adjustedBrightnessProgress = if (brightnessProgress > maxVolume) {
                maxVolume
            } else if (brightnessProgress < 0) {
                0
            } else {
                brightnessProgress
            }
            binding?.progressBarBright?.progress = adjustedBrightnessProgress
            binding?.brightnessText?.text = "${adjustedBrightnessProgress} %"
        } catch (e: Exception) {

        }
    }

    fun getCurrentPositionWhenPlaying(): Long? {
        // Null when there is no player, for example after onStop released it.
        return player?.currentPosition
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration)
    {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Entering PIP hides the bottom icons and feature icons so only the video shows in
                // the small window. Leaving PIP restores them and clears isPipMode.
                if (isInPictureInPictureMode()) {
                    // for enter to Pip mode
                    binding?.root?.findViewById<LinearLayout>(R.id.bottomIcons)?.visibility = View.GONE
                    binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                } else {
                    //for exit to Pip mode
                    isPipMode = false
                    binding?.root?.findViewById<LinearLayout>(R.id.bottomIcons)?.visibility = View.VISIBLE
                    binding?.videoPlayerFeaturesIconsLayout?.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding?.root?.findViewById<ImageView>(R.id.pip_button)?.visibility = View.VISIBLE
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showProgressDialog(
        motionJump: Float,
        timeforward: String,
        updatedPlaybackPosition: Long,
        totalTime: String,
        totalTimeDuration: Long
    ) {
        try {
            binding?.progressduration?.visibility = View.VISIBLE

            // A zero duration becomes 1 to avoid dividing by zero. For example, 45000 ms of 180000
            // ms gives 45000 * 100 / 180000 = 25, so the bar shows 25.
            var division = totalTimeDuration
            if (division == 0L) division = 1L
            val progressDiff = updatedPlaybackPosition * 100 / division
            binding?.progressBarDuration?.progress = progressDiff.toInt()
            binding?.progressText?.text = "$timeforward / $totalTime"
        } catch (e: Exception) {

        }

    }

    private fun lockScreen(islock: Boolean) {
        try {
            // Locking also hides customTouchView, so swipe and tap gestures stop reaching the
            // touch listener until the screen is unlocked.
            if (islock) {
                binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                binding?.root?.findViewById<LinearLayout>(R.id.videoControllerIconsLayout)?.visibility = View.GONE
                binding?.root?.findViewById<LinearLayout>(R.id.videoProgressLayout)?.visibility = View.GONE
                binding?.customTouchView?.visibility = View.GONE
            } else {
                binding?.videoPlayerFeaturesIconsLayout?.visibility = View.VISIBLE
                binding?.root?.findViewById<LinearLayout>(R.id.videoControllerIconsLayout)?.visibility = View.VISIBLE
                binding?.root?.findViewById<LinearLayout>(R.id.videoProgressLayout)?.visibility = View.VISIBLE
                binding?.customTouchView?.visibility = View.VISIBLE
                // Unlocking brings the controller and system bars back at once, so the user sees
                // the restored controls.
                binding?.videoView?.showController()

                showSystemUI()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides on each resume whether the current player can be kept. If a new one is needed, it
     * picks the live, YouTube, history or playlist path. Any player that exists at the end is
     * started.
     */
    override fun onResume() {
        super.onResume()
        if (isShowFileChooser) {
            return
        }
        try {
            // Playback resumes here only while the ad counter equals 1.
            if (AdUtils.adShowCounter == 1) player?.playWhenReady = true
            isliveuri = intent.getBooleanExtra("isliveuri", false)
            isYoutubeLink=intent.getBooleanExtra("isYouTube",false)
            val isHistoryVideo = intent.getBooleanExtra("ishistory", false)
            binding?.imgVideoQuality?.visibility=  if (isYoutubeLink) View.VISIBLE else View.INVISIBLE
            // The background-audio flag spares the player from release for one resume only; it is
            // cleared here. A player this screen does not show (another instance's) is released so
            // this screen builds its own; SDK 23 and lower rebuild on every resume.
            if (!viewModel.icBgAudioClicked){
                if (Util.SDK_INT <= 23 || binding?.videoView?.player !== player) viewModel.releasePlayer(playerListener)
            }else{
                viewModel.icBgAudioClicked=false
            }
            // A new player is built on SDK 23 and lower on every resume, or whenever no player
            // exists. Otherwise the existing one keeps playing.
            if (Util.SDK_INT <= 23 || player == null) {
                // Live links play a single URI with no playlist, so the favourite button is
                // hidden. YouTube links also hide background audio and go through the extractor
                // with the stored itag.
                if (isliveuri) {
                    listvideos = emptyList()
                    binding?.bottomViewLayout?.icFavourite?.visibility = View.GONE
                    if (isYoutubeLink){
                        binding?.icBgAudio?.visibility = View.GONE
                        val itag=viewModel.getITag()
                        initializePlayerwithYoutubeUri(itag,Uri.parse(intent.getStringExtra("uri") ?: ""),0)
                    }
                    else{
                        initializePlayerwithlive(Uri.parse(intent.getStringExtra("uri") ?: ""),0)
                    }
                } else if (isHistoryVideo){
                    // History playback clears the global list and resolves the saved history in
                    // the background. The favourite check and last-played time use the history
                    // entry at position, and an index out of range throws into the catch.
                    videolistglobal = emptyList()
                    if (!isliveuri) {
                        videosHistoryList?.let {
                            viewModel.gethistoryuriListinBackground(it)
                        }
                        videosHistoryList?.get(position)?.apply {
                            val getUriString = url
                            getUriString?.let { mViewmodel.checkCurrentFavourite(it) }
                            getUriString?.let {
                                viewModel.updateUserDataAnsSetUpdatedTime(it, System.currentTimeMillis())
                            }
                        }
                    }
                }
                 else {
                    // The bounds check prevents an exception when position is beyond an empty or
                    // short list. The URI resolution below runs anyway, and its result reaches
                    // initializePlayer through startObserver.
                    if (listvideos.isNotEmpty() && position < listvideos.size ) {
                        listvideos[position].contentUri?.toString()?.let {
                            mViewmodel.checkCurrentFavourite(it)
                        }
                    }
                    viewModel.geturiListinBackground(listvideos)
                }
            }
            // Any existing player is started even if it was built with playWhenReady false.
            player?.let {
               if (!it.isPlaying){
                   it.play()
               }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The page URI is stored in uriList. A plain player is attached to the view before extraction,
     * and the extractor receives the player, the itag and the start index to set up the stream.
     */
    private fun initializePlayerwithYoutubeUri(iTag: Int, uri: Uri, startPositionIndex: Int) {
        try {
            Log.d("liveUrii",uri.toString())
            uriList.clear()
            uriList.add(uri)

            val exoPlayer: ExoPlayer = ExoPlayer.Builder(this).build()
            binding?.videoView?.player = exoPlayer
            val youtubeLink = uri.toString()

            val yt=YoutubeUriExtractor(this,iTag,exoPlayer,startPositionIndex)
            yt.extract(youtubeLink, false, true)
            player=exoPlayer
        }catch (e: Exception) {

        }
    }
    private fun startObserver() {
        // Every non-empty URI list builds a new player starting at position, including a list that
        // arrives again after a later resolution.
        viewModel.videosUrlList.observe(this) { videoUris ->
            if (videoUris.isNotEmpty()) {
                initializePlayer(videoUris, position)
            }
        }
        // The favourite lookup returns a video when the current item is saved and null when it is
        // not. The UI follows that result.
        mViewmodel.isFavourite().observe(this) { video ->
            favoriteLocalClick = video != null
            updateFavouriteUI()
        }
        // Each non-empty subtitle path adds another observer to isPlayerInitialized. If the player
        // already exists, that observer receives the current true value right away.
        subTitleUri.observe(this) { data ->
            if (data.length>0){
                isPlayerInitialized.observe(this, Observer(SubtitleObserverAction(data, this@PlayerVideoActivity)))
            }
        }
    }

    private fun updateFavouriteUI() {
        // Saved items get the selector icon and dark_mode_green text. Other items get the plain
        // icon and white text.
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

    /**
     * Builds the playlist player. The steps run in order: set the items, set the audio attributes
     * with audio focus handling, seek to the start item and offset, add the listener, prepare,
     * attach to the view, then apply autoplay and the saved speed. isPlayerInitialized is set
     * last, which releases any waiting subtitle observers.
     */
    private fun initializePlayer(videoUris: List<Uri>, startPositionIndex: Int = 0) {
        try {


            uriList.clear()
            uriList.addAll(videoUris)
            // Forces asynchronous MediaCodec buffer queueing for the renderers, whatever the API
            // level.
            val renderersFactory =
                DefaultRenderersFactory(this).forceEnableMediaCodecAsynchronousQueueing()
            trackselector = DefaultTrackSelector(applicationContext)
            player = trackselector?.let {
                // With setHandleAudioBecomingNoisy, playback pauses when audio output becomes
                // noisy, such as when headphones are unplugged.
                ExoPlayer.Builder(this).setTrackSelector(it).setHandleAudioBecomingNoisy(true)
                    .setRenderersFactory(renderersFactory).build().also { exoPlayer ->

                        val mediaItems = videoUris.map { uri -> MediaItem.fromUri(uri) }
                        exoPlayer.setMediaItems(mediaItems)
                        // Passing true lets the player request audio focus and react when focus is
                        // lost.
                        getAudioAttributes()?.let { exoPlayer.setAudioAttributes(it, true) }
                        // Picks the item and the offset together. For example, index 2 with a
                        // saved 30000 starts the third video at 30 s.
                        exoPlayer.seekTo(startPositionIndex, viewModel.playbackPosition)
                        exoPlayer.addListener(playerListener)

                        exoPlayer.prepare()
                        binding?.videoView?.player = exoPlayer
                        exoPlayer.playWhenReady = playWhenReady
                        // The speed saved in BottomSheetPlaybackSpeed carries over between
                        // players, so the label and the real speed match from the start.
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

    /**
     * Plays one stream URI on a plain player with no track selector. It reuses the saved playback
     * position and the shared listener, and it honours the static playWhenReady.
     */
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
                seekTo(startPositionIndex, viewModel.playbackPosition)
                addListener(playerListener)
                prepare()

                binding?.icSpeed?.text = "${BottomSheetPlaybackSpeed.playBackSpeed}x"

                binding?.title?.text = mediaItem.mediaMetadata.title

            }

        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        // super.onPause runs first, as the platform requires.
        super.onPause()

        if (isShowFileChooser) {
            return
        } else {

            try {
                // On SDK 23 and lower the player is released as soon as the screen pauses. Newer
                // releases keep playing while paused, for example in PIP or split screen, and
                // release in onStop.
                if (Util.SDK_INT <= 23) {

                    viewModel.releasePlayer(playerListener)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // The release happens here on SDK 24 and higher. The flag goes back to false so subtitle
        // observers wait for the next player.
        if (Util.SDK_INT > 23) {
            viewModel.releasePlayer(playerListener)
            isPlayerInitialized.value = false
        }

        instance = null
    }

    fun displayTextForTwoSeconds(textView: TextView, text: String) {
        // Cancelling the previous job and clearing the text first means a fast second message
        // replaces the first and gets its own full two seconds.
        job?.cancel()
        textView.text = ""
        job = CoroutineScope(Dispatchers.Main).launch {
            // After a 10 ms gap the text appears, and 2000 ms later it is cleared. Because this
            // scope is not tied to the lifecycle, the job can outlive the activity.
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

    fun exampleUsage() {
        try {
            // The weak reference is read straight away, so this amounts to checking that a player
            // exists before capturing.
            val weakReferencePlayerView = WeakReference(player)

            if (weakReferencePlayerView.get() != null) {
                // The cast throws if the player view uses a TextureView instead of a SurfaceView,
                // and the catch then skips the screenshot.
                val surfaceView =
                    binding?.videoView?.videoSurfaceView as SurfaceView
                AppUtils.takeScreenshotWithPixelCopy(surfaceView) { bitmap ->
                    bitmap?.let {
                        AppUtils.saveScreenshotToExternalStorage(
                            it,
                            ScreenshotResultHandler(this)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Places any sheet (equalizer, speed or playlist) in videoEqualizerContainer. In full screen
     * the container fills the height and half the width. Otherwise it takes 60 % of the height and
     * the full width. For example, a 1080 × 2340 portrait screen gives 1080 × 1404.
     */
    private fun addFragment(fragment: Fragment) {
        lifecycleScope.launch {
            try {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                var desiredHeight = displayMetrics.heightPixels
                var desiredWidth = displayMetrics.widthPixels

                desiredHeight = if (viewModel.isFullScreen()) {
                    (desiredHeight).toInt()
                } else {
                    (desiredHeight * 0.6f).toInt()
                }

                desiredWidth = if (viewModel.isFullScreen()) {
                    (desiredWidth / 2)
                } else {
                    desiredWidth
                }

                val params = binding?.videoEqualizerContainer?.layoutParams

                (params as ConstraintLayout.LayoutParams).height = desiredHeight
                (params as ConstraintLayout.LayoutParams).width = desiredWidth
                binding?.videoEqualizerContainer?.layoutParams = params

                // In full screen the width is set again to half of the player container's width,
                // anchored to the parent's end. For example, a 2340-pixel container gives 1170 on
                // the right side.
                if (viewModel.isFullScreen()) {


                    try {
                        val playerViewContainer = binding?.playerViewContainer

                        // In full screen the equalizer takes the right half of the player
                        val params =
                            binding?.videoEqualizerContainer?.layoutParams as ConstraintLayout.LayoutParams
                        val width = playerViewContainer?.width
                        // The !! throws if the container is missing, and the inner catch keeps the
                        // earlier half-screen width.
                        params.width = (width?.times(.5))?.toInt()!!
                        binding?.videoEqualizerContainer?.layoutParams = params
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
                // Every sheet uses the tag "videoEqualizer" and replaces whatever the container
                // held. The back-stack entry lets onBackPressed close the sheet instead of the
                // activity.
                transaction.replace(R.id.videoEqualizerContainer, fragment, "videoEqualizer")
                transaction.addToBackStack(null)
                transaction.commit()
                // Without the 200 ms wait, the container would become visible before the replaced
                // fragment draws.
                delay(200)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure returns before the container is made visible, so a broken sheet never
                // shows.
                return@launch
            }

            try {

                binding?.videoEqualizerContainer?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wires the menu sheet buttons. The menu button calls this each time it opens, so each
     * listener replaces the one set before.
     */
    private fun buttonClickListeners() {
        this.binding?.bottomViewLayout?.icEqualizer?.setOnClickListener {
            try {
                AppUtils.firebaseUserAction(
                    "equalizerBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
                binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
                val audioSessionId = player?.audioSessionId

                // A missing or zero audio session id skips the equalizer, and the menu is still
                // closed.
                if (audioSessionId != null && audioSessionId != 0) {
                    EqualizerSettings.isEditing = false
                    val equalizerFragment =
                        EqualizerFragmentVideo.newBuilder().setAudioSessionId(audioSessionId)
                            .build()
                    addFragment(equalizerFragment)
                }


            } catch (_: Exception) {
            }
        }
        this.binding?.bottomViewLayout?.icFavourite?.setOnClickListener {
            try {
                AppUtils.firebaseUserAction(
                    "favoriteBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )

                // The flag is flipped first. The new value decides whether a record is inserted or
                // deleted, and the colours then follow it.
                this.favoriteLocalClick = !this.favoriteLocalClick

                if (favoriteLocalClick) {
                    val isHistory = intent.getBooleanExtra("ishistory", false)
                    if (isHistory) {
                        // A history entry with no playlist is saved by its path. The entry's
                        // duration is passed as the id, and nothing is saved when the duration is
                        // null.
                        if (listvideos.isEmpty() && !isliveuri) {
                            try {
                                val savedUris = getVideosHistoryList()

                                if (savedUris != null && position < savedUris.size) {
                                    val urlString = savedUris[position].url
                                    if (urlString != null) {
                                        val durationLong = savedUris[position].duration
                                        if (durationLong != null) {
                                            val duration = durationLong.toLong()
                                            lifecycleScope.launch {
                                                InsertFavoriteByIdAndPath(
                                                    activity = this@PlayerVideoActivity,
                                                    id = duration,
                                                    path = urlString
                                                ).insert()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {

                            try {
                                // History opened alongside a list, and ordinary items, save by
                                // content URI with the item's duration as id. Ordinary items use
                                // the Alt insert.
                                if (position < listvideos.size) {
                                    val contentUri = listvideos[position].contentUri
                                    if (contentUri != null) {
                                        val duration = listvideos[position].duration
                                        lifecycleScope.launch {
                                            InsertFavoriteByIdAndUri(
                                                activity = this@PlayerVideoActivity,
                                                id = duration,
                                                uri = contentUri
                                            ).insert()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                        }
                    } else {
                        try {
                            if (position < listvideos.size) {
                                val contentUri = listvideos[position].contentUri
                                if (contentUri != null) {
                                    val duration = listvideos[position].duration
                                    lifecycleScope.launch {
                                        // Ordinary items use the Alt variant, unlike the history
                                        // branch above.
                                        InsertFavoriteByIdAndUriAlt(
                                            activity = this@PlayerVideoActivity,
                                            id = duration,
                                            uri = contentUri
                                        ).insert()
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    this.binding?.bottomViewLayout?.tvFavourite?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_mode_green
                        )
                    )
                    this.binding?.bottomViewLayout?.icFavourite?.setImageResource(R.drawable.ic_favourite_selector)
                } else {
                    val isHistory = intent.getBooleanExtra("ishistory", false)
                    if (isHistory) {
                        // Removal follows the same three paths as the insert, matching by path or
                        // URI instead of id.
                        if (listvideos.isEmpty() && !isliveuri) {
                            try {
                                val savedUris = getVideosHistoryList()

                                if (savedUris != null) {
                                    val urlString = savedUris[position].url
                                    if (urlString != null) {
                                        lifecycleScope.launch {
                                            DeleteFavoriteByPath(
                                                activity = this@PlayerVideoActivity,
                                                path = urlString
                                            ).delete()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                if (position < listvideos.size) {
                                    val contentUri = listvideos[position].contentUri
                                    if (contentUri != null) {
                                        lifecycleScope.launch {
                                            DeleteFavoriteByUri(
                                                uri = contentUri,
                                                activity = this@PlayerVideoActivity
                                            ).delete()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            if (position < listvideos.size) {
                                val contentUri = listvideos[position].contentUri
                                if (contentUri != null) {
                                    lifecycleScope.launch {
                                        DeleteFavoriteByUriAlt(
                                            uri = contentUri,
                                            activity = this@PlayerVideoActivity
                                        ).delete()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    this.binding?.bottomViewLayout?.tvFavourite?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    this.binding?.bottomViewLayout?.icFavourite?.setImageResource(R.drawable.ic_favourite)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!prevousFragment.isNullOrBlank()) {
            // The "Status" origin hides delete and background audio each time the menu opens.
            if (this.prevousFragment == "Status") {
                this.binding?.bottomViewLayout?.icDelete?.visibility = View.INVISIBLE
                this.binding?.bottomViewLayout?.tvDelete?.visibility = View.INVISIBLE
                binding?.icBgAudio?.visibility = View.GONE
            }
        }

        this.binding?.bottomViewLayout?.icNightMode?.setOnClickListener {
            try {
                // The overlay is a view on top of the video. Only its visibility and the menu
                // entry's colour change.
                if (!this.dark) {
                    this.binding?.nightMode?.visibility = View.VISIBLE
                    this.binding?.bottomViewLayout?.icNightMode?.setImageResource(R.drawable.ic_night_mode_selector)
                    this.binding?.bottomViewLayout?.tvNightMode?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_mode_green
                        )
                    )
                    this.dark = true
                } else {
                    this.binding?.nightMode?.visibility = View.GONE
                    this.binding?.bottomViewLayout?.icNightMode?.setImageResource(R.drawable.ic_night_mode)
                    this.binding?.bottomViewLayout?.tvNightMode?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    this.dark = false
                }
                AppUtils.firebaseUserAction(
                    "nightModeBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }


        this.binding?.bottomViewLayout?.icAudioTrack?.setOnClickListener {
            this.binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
            // The dialog opens only when the track selector has mapped an audio renderer.
            // Otherwise the tap only closes the menu.
            this.trackselector?.currentMappedTrackInfo?.let { mappedTrackInfo ->
                if (!mappedTrackInfo.isRendererAvailable(C.TRACK_TYPE_AUDIO)) return@setOnClickListener
                val languageList = arrayListOf<String>()
                var list: Array<CharSequence> = arrayOf()
                // Each audio track of every audio group becomes one entry. The label is the
                // running number, the display name of its language and the trackname prefix. For
                // example, a track with language "en" on an English device shows "1. English()"
                // while trackname is empty.
                for (group in player?.currentTracks?.groups!!) {
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO) {
                        val trackGroup = group.mediaTrackGroup
                        for (trackIndex in 0 until trackGroup.length) {
                            languageList.add(trackGroup.getFormat(trackIndex).language.toString())
                            val item =
                                (list.size + 1).toString() + ". " + Locale(trackGroup.getFormat(trackIndex).language.toString()).displayLanguage + "(" + this.trackname.substring(
                                    0,
                                    min(12, this.trackname.length)
                                ) + ")"
                            list = list.plusElement(item)
                            Log.e(
                                "Formatesofvideos",
                                trackGroup.getFormat(trackIndex).sampleMimeType.toString()
                            )
                        }
                    }
                }

                // Picking entry which sets that track's language code as the preferred audio
                // language. The selector then picks a matching track. languageList and the labels
                // are filled in the same order, so the index lines up with the right track.
                MaterialAlertDialogBuilder(this, R.style.CustomMaterialDialog)
                    .setTitle("Select Language").setOnCancelListener {}
                    .setBackground(ColorDrawable(0x803700B3.toInt()))
                    .setItems(list) { dialog, which ->
                        this.trackselector?.let {
                            val parameters = it.buildUponParameters()
                                .setRendererDisabled(C.TRACK_TYPE_AUDIO, false)
                                .setPreferredAudioLanguages(languageList[which])
                            it.setParameters(parameters)
                        }
                    }.create().show()
            }
        }
        this.binding?.bottomViewLayout?.icSleep?.setOnClickListener {
            try {
                this.binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
                // The timer panel replaces the menu, and the view model sizes it against the
                // player container.
                this.binding?.timerLayout?.timerView?.visibility = View.VISIBLE

                this.binding?.timerLayout?.timerView?.let { view ->
                    binding?.playerViewContainer?.let { containerView ->
                        viewModel.setSleepTimerViewWidthAndHeight(
                            container = containerView,
                            timerLayout = view,
                            activity = this@PlayerVideoActivity
                        )
                    }
                }
                AppUtils.firebaseUserAction(
                    "sleepBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }
        this.binding?.bottomViewLayout?.icShare?.setOnClickListener {
            try {
                // The share source depends on the origin. Status items go through the delegate.
                // Live links share the raw "uri" extra as a file. History entries share their
                // stored path. Playlist items are resolved from content URI to file path, and when
                // no path is found nothing is shared.
                if (!prevousFragment.isNullOrBlank() && this.prevousFragment == "Status") {
                    shareStatus(activity = this, statusViewModel)
                } else {
                    val uriString = intent.getBooleanExtra("isliveuri", false)
                    if (uriString == true) {
                        this.viewModel.shareVideo(
                            File(intent.getStringExtra("uri") ?: ""),
                            this
                        )
                    } else {
                        val isHistory = intent.getBooleanExtra("ishistory", false)
                        if (isHistory) {
                            if (listvideos.isEmpty() && !isliveuri) {
                                val savedUris = getVideosHistoryList()
                                if (savedUris != null) {
                                    val urlString = savedUris[position].url
                                    if (urlString != null) {
                                        viewModel.shareVideo(
                                            File(urlString),
                                            this
                                        )
                                    }
                                }
                            } else {
                                if (position < listvideos.size) {
                                    val contentUri = listvideos[position].contentUri
                                    if (contentUri != null) {
                                        AppUtils.getFilePathFromContentUri(
                                            contentUri,
                                            this
                                        )?.let { path ->
                                            this.viewModel.shareVideo(
                                                File(path),
                                                this
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            if (position < listvideos.size) {
                                val contentUri = listvideos[position].contentUri
                                if (contentUri != null) {
                                    AppUtils.getFilePathFromContentUri(
                                        contentUri,
                                        this
                                    )?.let { path ->
                                        this.viewModel.shareVideo(
                                            File(path),
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                AppUtils.firebaseUserAction(
                    "shareBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }

        this.binding?.icBgAudio?.setOnClickListener {
            try {
                // Same steps as the top-bar background-audio listener in onCreate. The flag is set
                // before the release so the next onResume skips one release check.
                viewModel.icBgAudioClicked = true
                viewModel.createAudioList(
                    uriList,
                    listvideos,
                    this@PlayerVideoActivity,
                    position,
                    playerListener
                )

                viewModel.releasePlayer(playerListener)
                finish()
                AppUtils.firebaseUserAction(
                    "bgAudioBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }
        this.binding?.bottomViewLayout?.brightnessBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The bar position becomes a fraction of its maximum. For example, 128 of 255
                // gives about 0.50, which the view model applies as window brightness.
                val brightnessPercentage = progress.toFloat() / binding?.bottomViewLayout?.brightnessBar?.max!!.toFloat()
                viewModel.changeBrightness(brightnessPercentage, this@PlayerVideoActivity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The timer panel's buttons are wired here as well, so they respond once the menu has been
        // opened.
        stopTimerClickListeners()
    }

    /**
     * Highlights the chosen timer option ("off", "10", "30", "60" or "end")
     * and resets the background of the others.
     */
    fun handleTimerSelectedButtonColor(type: String) {
        try {
            // An unknown type leaves every background unchanged.
            when (type) {
                "off" -> {
                    binding?.timerLayout?.tvTimerOff?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                    binding?.timerLayout?.tvTimer10mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer30mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer60mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimerToEnd?.setBackgroundResource(R.drawable.bg_rounded_textview)
                }
                "10" -> {
                    binding?.timerLayout?.tvTimerOff?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer10mnt?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                    binding?.timerLayout?.tvTimer30mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer60mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimerToEnd?.setBackgroundResource(R.drawable.bg_rounded_textview)
                }
                "30" -> {
                    binding?.timerLayout?.tvTimerOff?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer10mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer30mnt?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                    binding?.timerLayout?.tvTimer60mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimerToEnd?.setBackgroundResource(R.drawable.bg_rounded_textview)
                }
                "60" -> {
                    binding?.timerLayout?.tvTimerOff?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer10mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer30mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer60mnt?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                    binding?.timerLayout?.tvTimerToEnd?.setBackgroundResource(R.drawable.bg_rounded_textview)
                }
                "end" -> {
                    binding?.timerLayout?.tvTimerOff?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer10mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer30mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimer60mnt?.setBackgroundResource(R.drawable.bg_rounded_textview)
                    binding?.timerLayout?.tvTimerToEnd?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Attaches the click handlers to the timer options and to the back button of the timer panel.
     */
    private fun stopTimerClickListeners() {
        try {
            binding?.timerLayout?.tvTimer10mnt?.setOnClickListener {
                // Each action runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed. The action object is invoked through its invoke operator.
                lifecycleScope.launch {
                    StopTimerClick10Action(this@PlayerVideoActivity)()
                }
            }
            binding?.timerLayout?.tvTimer30mnt?.setOnClickListener {
                lifecycleScope.launch {
                    StopTimerClick30Action(this@PlayerVideoActivity)()
                }
            }
            binding?.timerLayout?.tvTimer60mnt?.setOnClickListener {
                lifecycleScope.launch {
                    StopTimerClick60Action(this@PlayerVideoActivity)()
                }
            }
            binding?.timerLayout?.tvTimerOff?.setOnClickListener {
                lifecycleScope.launch {
                    turnOffSleepTimer()
                }
            }
            binding?.timerLayout?.tvTimerToEnd?.setOnClickListener {
                lifecycleScope.launch {
                    selectSingleVideoTimer()
                }
            }
            // The back arrow swaps the timer panel back to the menu sheet.
            binding?.timerLayout?.icTimerBack?.setOnClickListener {
                binding?.bottomViewLayout?.bottomView?.visibility = View.VISIBLE
                binding?.timerLayout?.timerView?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Performs the double-tap action on the video player.
     * Handles seeking forward or backward based on the tap location.
     *
     * @param view The view that was double-tapped.
     * @param e The MotionEvent containing the details of the double-tap.
     */
    internal fun performDoubleTapAction(view: View, e: MotionEvent) {
        if (!isLock) {
            try {
                // The view is split at half its width. For example, on a 1080-pixel view a tap at
                // x = 700 passes 540 and seeks forward 5 s, while a tap at x = 300 seeks back 5 s.
                val viewWidth = view.width
                val x = e.x
                val currentPosition = player?.currentPosition ?: 0L
                val duration = player?.duration ?: 1

                if (x > viewWidth / 2) {
                    // Double tap on the right side
                    binding?.fastforwardanim?.visibility = View.VISIBLE
                    binding?.fastforwardanim?.playAnimation()
                    val newPosition =
                        currentPosition + 5000 // 5 seconds forward
                    player?.seekTo(newPosition)
                } else {
                    // Double tap on the left side
                    binding?.rewindanim?.visibility = View.VISIBLE
                    binding?.rewindanim?.playAnimation()
                    val newPosition =
                        currentPosition - 5000 // 5 seconds backward
                    player?.seekTo(newPosition)
                }
                // Hide the seek animations after a second
                lifecycleScope.launch {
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
            // Ends the tutorial: the overlay is hidden and playback starts even though
            // playWhenReady was false.
            if (!isFirstPlayLaunch) {
                lottieAnimationView.clearAnimation()
                binding?.animationLayout?.visibility = View.GONE
                player?.play()

                // Posting to the PIP button waits until it is laid out, so the first balloon has a
                // position to anchor to.
                binding?.root?.findViewById<ImageView>(R.id.pip_button)?.post {
                    val firstBaloon = viewModel.createfirstBaloon(this, this)
                    val secondBaloon = viewModel.createsecondBaloon(this, this)
                    val thirdBaloon = viewModel.createthirdBaloon(this, this)

                    // The three balloons go into the view model's sequence. The dismiss listeners
                    // on the first and second balloons open the next step in turn.
                    viewModel.getBalloonSequence().apply {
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
                    firstBaloon.setOnBalloonDismissListener(ShowBalloonMenuAction(this))

                    // Set the listener on the second balloon
                    secondBaloon.setOnBalloonDismissListener(ShowBalloonAudioAction(this))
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
            // Plays the entry at the current index and advances with wrap-around. For example,
            // index 2 plays pip_mode and the index becomes 0.
            if (currentAnimationIndex < animationList.size) {
                lottieAnimationView.setAnimation(animationList[currentAnimationIndex])
                lottieAnimationView.playAnimation()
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
            // onCreate has already loaded the first animation and moved the index to 1. The first
            // Next tap raises clickCount to 2 and plays the second entry. The second tap reaches 3
            // and goes straight to the balloons.
            var clickCount = 1
            binding?.animationLayout?.visibility = View.VISIBLE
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
        // Only a true value pauses. False leaves playback as it is.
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
        // Both branches request PIP. The first call also marks isPipMode, and the flag is cleared
        // again when the window leaves PIP.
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
        // The speed is stored first, so a player built later picks it up. The label and any
        // current player are updated straight away.
        BottomSheetPlaybackSpeed.playBackSpeed = playbackSpeedValue
        binding?.icSpeed?.text =
            "${playbackSpeedValue}x"
        player?.setPlaybackSpeed(playbackSpeedValue)
    }

    // Method to handle quality change
    // Callback for quality change. Reinitializes the player with the new quality.
    override fun onQualityChanged(isChanged: Boolean, quality:  Int) {
        if(isChanged){
            // A quality change rebuilds the YouTube player from the "uri" extra with the new itag,
            // starting the single item at index 0. The itag is saved only after the new player
            // exists.
            viewModel.releasePlayer(playerListener)
            val videoPath = intent.getStringExtra("uri") ?: ""
            val youtubeVideoUri = Uri.parse(videoPath)
            initializePlayerwithYoutubeUri(quality, youtubeVideoUri,0)
            Log.d("iTAG", "bf " + viewModel.getITag())
            viewModel.setITag(quality)
            // Quality 134 shows the yt_quality_360 icon. Every other value shows the generic icon.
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
        // Sizes the menu sheet with the same rules as addFragment: full height and half width in
        // full screen, otherwise 60 % of the height and the full width. The volume bar is wired
        // again first.
        binding?.bottomViewLayout?.volumeBar?.let {
            viewModel.changeVolume(it,
                this)
        }
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        val targetHeight =
            if (viewModel.isFullScreen()) screenHeight else (screenHeight * 0.6f).toInt()
        val targetWidth =
            if (viewModel.isFullScreen()) screenWidth / 2 else screenWidth
        val layoutParams =
            binding?.bottomViewLayout?.bottomView?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = targetHeight
        layoutParams.width = targetWidth
        binding?.bottomViewLayout?.bottomView?.layoutParams = layoutParams
        binding?.bottomViewLayout?.bottomView?.visibility = View.VISIBLE
        // In full screen the width is set again to half of the player container, anchored to the
        // parent's end, so the sheet sits over the right half.
        if (viewModel.isFullScreen()){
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

    // Recolours the playback speed options so that only the option matching
    // the chosen speed shows as selected.
    private fun handlePlaySpeedSelectedButtonColor(which: String) {
        // Keys are the speeds without the decimal point: "025" is 0.25x and "125" is 1.25x. An
        // unknown key leaves every background unchanged.
        when(which){
            "025"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "05"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "1"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "125"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "15"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "20"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "30"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview)
            }
            "40"->{
                binding?.bottomViewLayout?.tv025?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv05?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv1?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv125?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv15?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv20?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv30?.setBackgroundResource(R.drawable.bg_rounded_textview)
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
            }
        }
    }


    /**
     * A tap keeps the speed for the next player and the speed label even while the player is
     * still null, and the selected colour is applied.
     */
    private fun playSpeedClickListeners() {
        // Each option sends its speed value and the matching colour key. For example, 1.25f goes
        // with "125".
        binding?.bottomViewLayout?.tv025?.setOnClickListener {
            onPlaybackSpeedChange(0.25f)
            handlePlaySpeedSelectedButtonColor("025")
        }

        binding?.bottomViewLayout?.tv05?.setOnClickListener {
            onPlaybackSpeedChange(0.5f)
            handlePlaySpeedSelectedButtonColor("05")
        }
        binding?.bottomViewLayout?.tv1?.setOnClickListener {
            onPlaybackSpeedChange(1.0f)
            handlePlaySpeedSelectedButtonColor("1")

        }
        binding?.bottomViewLayout?.tv125?.setOnClickListener {
            onPlaybackSpeedChange(1.25f)
            handlePlaySpeedSelectedButtonColor("125")

        }
        binding?.bottomViewLayout?.tv15?.setOnClickListener {
            onPlaybackSpeedChange(1.5f)
            handlePlaySpeedSelectedButtonColor("15")

        }
        binding?.bottomViewLayout?.tv20?.setOnClickListener {
            onPlaybackSpeedChange(2.0f)
            handlePlaySpeedSelectedButtonColor("20")

        }
        binding?.bottomViewLayout?.tv30?.setOnClickListener {
            onPlaybackSpeedChange(3.0f)
            handlePlaySpeedSelectedButtonColor("30")
        }
        binding?.bottomViewLayout?.tv40?.setOnClickListener {
            onPlaybackSpeedChange(4.0f)
            handlePlaySpeedSelectedButtonColor("40")
        }
    }


    override fun onBackPressed() {
        // An open sheet on the back stack is popped by the default handling; otherwise the
        // interstitial is requested before finishing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Letting the default handling pop the back stack closes the sheet that addFragment
            // added, and the player stays open.
            super.onBackPressed()
            return
        }
        AdUtils.showInterstitialAdForFinishActivity(this)
    }


    /*
    From Delegates
     */
    override fun buildPIPParams(context: Context, nowPlaying: Boolean): PictureInPictureParams? {
        // Every override from here down forwards to its delegate without adding any logic.
        return playerDelegate.buildPIPParams(context, nowPlaying)
    }

    override fun createPIPMode(activity: Activity) {
        playerDelegate.createPIPMode(activity)
    }

    /**
     * initializePlayer applies these attributes with audio focus handling turned on. A null result
     * leaves the player's default attributes in place.
     */
    override fun getAudioAttributes(): AudioAttributes? {
        return audioTrackDelegate.getAudioAttributes()
    }

    override fun getCurrentVideoTitle(): String {
        return subtitleDelegate.getCurrentVideoTitle()
    }

    override fun isPipModeCheck(activity: Activity): Boolean {
        return playerDelegate.isPipModeCheck(activity)
    }

    override fun isPipModeEnable(activity: Activity) {
        playerDelegate.isPipModeEnable(activity)
    }

    override fun muteSound(context: Context) {
        playerDelegate.muteSound(context)
    }


    override fun setCurrentVideoTitle(s: String) {
        subtitleDelegate.setCurrentVideoTitle(s)
    }

    /**
     * position is the player position passed to the subtitle delegate with the file path.
     */
    override fun setSubTitle(path: String, subtitleView: SubtitleView, position: Long) {
        subtitleDelegate.setSubTitle(path, subtitleView, position)
    }

    override fun shareStatus(activity: Activity, statusViewModel: StatusViewModel) {
        playerDelegate.shareStatus(activity, statusViewModel)
    }

    override fun showSubtitleDialog(
        context: Context,
        subtitleView: SubtitleView,
        viewModel: PlayerViewModel
    ) {
        subtitleDelegate.showSubtitleDialog(context, subtitleView, viewModel)
    }

    override fun startPictureInPictureWithRatio(activity: Activity) {
        playerDelegate.startPictureInPictureWithRatio(activity)
    }

    override fun toggleSound(sound: Float, activity: Activity, icSound: ImageView) {
        // The current volume, the activity and the icon are passed on, so the delegate can restore
        // the level and update the icon.
        playerDelegate.toggleSound(sound, activity, icSound)
    }

    override fun unmuteSound(context: Context) {
        playerDelegate.unmuteSound(context)
    }
}
