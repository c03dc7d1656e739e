package com.caldarel.hdvideoplayer.ui.player

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.equalizer.Settings as EqualizerSettings
import com.caldarel.hdvideoplayer.ui.equalizer.video.EqualizerFragmentVideo
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistAdapter
import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.AppUtils.firebaseUserAction
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerVideoActivity : Hilt_PlayerVideoActivity(), PlayerDelegate, AudioTrack, PauseVideoCallBack,
    SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener, YoutubeQualityChangeListner{

    var binding: PlayerActDataBinding? = null

    val viewModel by viewModels<PlayerViewModel>()

    companion object{
        // Companion fields belong to the class, so player, soundVolume and playWhenReady are
        // shared by every instance and outlive any single one.
        private var instance: PlayerVideoActivity? = null

        var isFirstPlayLaunch = false

        var player: ExoPlayer? = null
        var soundVolume: Int = 0

        var playWhenReady = true
    }

    var brightness = 0
    private var currentResizeModeIndex = 0
    var mAudioManager: AudioManager? = null

    var isLock: Boolean = false
    var isVault = false
    val uriList: ArrayList<Uri> = arrayListOf()
    lateinit var listvideos: List<Video>
    var position = 0
    var prevousFragment: String? = null

    /**
     * Order matters: currentResizeModeIndex and the when cases in the stretch listener index into
     * this list.
     */
    val resizeModes = listOf(
        AspectRatioFrameLayout.RESIZE_MODE_FILL,
        AspectRatioFrameLayout.RESIZE_MODE_FIT,
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
    )

    var fromOpenWithOption = false

    var topBarLayout: ConstraintLayout? = null


    val playerListener = PlayerListener()

    private val playPauseReceiver = PlayPauseReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception thrown below lands in the empty catch and skips every later step, so the
        // listeners after the failing line are never attached.
        try {

            // Dispatchers.Main posts this block rather than running it inline, so hide and show
            // run after onCreate returns and the content view exists.
            CoroutineScope(Dispatchers.Main).launch {
                hideSystemUI(this@PlayerVideoActivity)
                showSystemUI(this@PlayerVideoActivity)
            }

            binding = DataBindingUtil.setContentView(this, R.layout.fragment_player_video)
            binding?.lifecycleOwner = this

            // Assigned only after the content view is set, so it points at an activity with a
            // binding.
            instance = this

            firebaseUserAction(
                "onCreateView_PlayerVideoFragment",
                "PlayerVideoFragment"
            )

            // The "id" extra must be a decimal integer string. A non-numeric value throws here and
            // aborts the rest of setup. A missing extra falls back to index 0.
            position = intent.getStringExtra("id")?.toInt() ?: 0

            // Runs before the isVault and fromOpenWithOption checks below, which decide which
            // icons are shown.
            getIntentExtras()

            // Tells observers of hidePopupPlayer to hide the popup player while this screen is
            // open.
            GlobalValues.hidePopupPlayer.postValue(true)

            isFirstPlayLaunch = AppPreference.isFirstPlayLaunch(this@PlayerVideoActivity)

            // Outside the first play launch, playback is held (playWhenReady = false) and the
            // animations are loaded.
            if (isFirstPlayLaunch.not()) {
                playWhenReady = false
                loadAnimations()
            }

            // Picture in Picture mode
            // Support devices with OS >= Oreo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The receiver, the "MyPrefs" preferences and the volume bar are set up only in
                // this branch. Without PiP support, or below Oreo, none of the three is
                // configured.
                val pipAvailable = packageManager
                    .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

                if (!pipAvailable) {
                    binding?.root?.findViewById<ImageView>(R.id.pip_button)?.visibility = View.INVISIBLE
                } else {
                    // Register the broadcast receiver
                    registerReceiver(playPauseReceiver, IntentFilter("com.caldarel.hdvideoplayer.PLAY_PAUSE"))
                    // The view model reads its preferences from this "MyPrefs" store.
                    viewModel.setSharedPreferences(getSharedPreferences("MyPrefs", Context.MODE_PRIVATE))
                    // Set up volume control
                    binding?.bottomViewLayout?.volumeBar?.let { viewModel.changeVolume(it, this) }
                }

            } else {
                binding?.root?.findViewById<ImageView>(R.id.pip_button)?.visibility = View.INVISIBLE
            }

            startObserver()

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

            // getInt without a default throws if the setting is absent. That exception ends the
            // rest of onCreate through the outer catch.
            brightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)

            binding?.bottomViewLayout?.brightnessBar?.progress = brightness

            mAudioManager =
                getSystemService(AUDIO_SERVICE) as AudioManager

            topBarLayout = binding?.topBar


            binding?.root?.findViewById<ImageButton>(R.id.exo_prev)?.setOnClickListener {
                player?.seekToPrevious()
            }


            binding?.icEqualizers?.setOnClickListener {
                try {
                    firebaseUserAction("equalizerBtnClicked_PlayerVideoFragment", "PlayerVideoFragment")
                    val audiosessionId: Int? = player?.audioSessionId
                    // A null player or a session id of 0 means there is no audio session to attach
                    // to, so the equalizer is not opened.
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
                setBottomViewWidthAndHeight()
                buttonClickListeners()

                // Hide other UI elements
                AppUtils.hideFragment(this, "videoEqualizer")
                binding?.videoView?.hideController() // Hide ExoPlayer controller
                hideSystemUI(this)
                binding?.videoPlayerFeaturesIconsLayout?.visibility =
                    View.GONE // Hide player feature icons
            }


            // Registers this activity as the PauseVideoCallBack for AppOpenManager.
            AppOpenManager.pauseVideoCallback(this)


            // Fullscreen icon click listener
            binding?.icFullscreen?.setOnClickListener {
                if (!viewModel.isFullScreen()) {
                    binding?.root?.findViewById<AppCompatImageView>(R.id.back_seconds)?.visibility =
                        View.VISIBLE
                    binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)?.visibility =
                        View.VISIBLE

                    // On API 26 the orientation is left unspecified instead of being forced, so on
                    // that level only the icon and the toast text change.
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
                // The branch above is picked from the state before this flip, so the flip must
                // stay last.
                viewModel.setFullScreen(!viewModel.isFullScreen())
            }

            binding?.root?.findViewById<ImageView>(R.id.viewlock)?.setOnClickListener {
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
                // soundVolume is shared through the companion object across instances.
                binding?.icSound?.let { it1 -> toggleSound(soundVolume, this, it1) }
            }

            // on stretchButton click, cycle through the resize modes
            binding?.root?.findViewById<ImageView>(R.id.stretchButton)?.setOnClickListener {
                // Wraps over the five modes: index 4 + 1 = 5, and 5 % 5 = 0 returns to FILL. The
                // index starts at 0, so the first tap selects FIT.
                currentResizeModeIndex = (currentResizeModeIndex + 1) % resizeModes.size
                binding?.videoView?.setResizeMode(resizeModes[currentResizeModeIndex])
                // These cases must follow the order of resizeModes; reordering that list mislabels
                // the icon and the text.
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


            binding?.icSpeed?.setOnClickListener {
                addFragment(BottomSheetPlaybackSpeed())
            }


            binding?.backButtom?.setOnClickListener {
                try {
                    AdUtils.showInterstitialAdForFinishActivity(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding?.icScreen?.setOnClickListener {
                // exampleUsage is reached only on API 24 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    exampleUsage()
                } else {
                    Toast.makeText(this, "Your Device is not supported", Toast.LENGTH_SHORT).show()
                }
            }


            // Captured by the repeat listener, so this flag lives as long as that listener. It
            // starts false whatever repeat mode the player already has.
            var isRepeatForAll = false

            binding?.root?.findViewById<ImageView>(R.id.btn_repeat)?.let { imageButton ->
                // Set the click listener for the ImageButton
                imageButton.setOnClickListener {
                    player?.let {
                        // Toggle the repeat mode
                        isRepeatForAll = !isRepeatForAll
                        it.setRepeatMode(if (isRepeatForAll) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ONE)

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
                            Player.REPEAT_MODE_OFF -> R.drawable.repeat_icon_on
                            Player.REPEAT_MODE_ONE -> R.drawable.repeat_one_icon
                            Player.REPEAT_MODE_ALL -> R.drawable.repeat_off_icon
                            else -> R.drawable.repeat_icon_on // Default fallback
                        }
                        imageButton.setImageResource(repeatModeDrawable)
                    }
                }
            }

            binding?.root?.findViewById<ImageView>(R.id.pip_button)?.setOnClickListener {
                try {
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
                showQualityDialogue(viewModel.iTag, this)
            }


            binding?.root?.findViewById<ImageView>(R.id.btn_play)?.apply {
                this.setOnClickListener {
                    val playlistDialog = PlaylistBottomSheetFragment()
                    val bundle = Bundle()

                    // listvideos is lateinit and must be assigned before this tap, or the access
                    // throws. That exception is outside the onCreate try. A copy is handed over
                    // through a static field on the fragment, not through the bundle.
                    val list = ArrayList<Video>()
                    list.clear()
                    list.addAll(listvideos)
                    PlaylistBottomSheetFragment.listvideos = list

                    bundle.putString("previousFragment", prevousFragment)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isFullScreen", (viewModel.isFullScreen()))

                    playlistDialog.arguments = bundle
                    addFragment(playlistDialog)
                    // Set after addFragment; the listener is read only when an item is tapped.
                    playlistDialog.setPlayItemClickListener(object :
                        PlaylistAdapter.PlayListItemClickListener {
                        override fun onPlayItemClicked(index: Int) {
                            // Updated first so the playlist and background audio use the new index
                            // on their next open.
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
                viewModel.setIcBgAudioClicked(true)
                // Builds the audio list starting from the current position.
                viewModel.createAudioList(uriList, listvideos, this, position, playerListener)
                firebaseUserAction("bgAudioBtnClicked_PlayerVideoFragment", "PlayerVideoFragment")
            }


            binding?.icSubtitle?.setOnClickListener {
                // A null title text becomes the string "null" here.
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
                    // Rewinds only when more than 10 s in. At 7 s nothing happens; playback is not
                    // moved to 0.
                    if (currentPosition != null && currentPosition > 10000) {
                        player?.seekTo(currentPosition.minus(10000))
                    }
                }

            // Set up a forward button click listener
            binding?.root?.findViewById<AppCompatImageView>(R.id.forward_seconds)
                ?.setOnClickListener {
                    val currentPosition: Long? = player?.currentPosition
                    if (currentPosition != null) {
                        // Adds 10 s with no upper bound checked here.
                        player?.seekTo(currentPosition.plus(10000))
                    }
                }


            onScreenTouch()

            // Runs after every click listener has been attached.
            checkInitialization(this)
            setupController()
            playSpeedClickListeners()
        }catch (e: Exception){}
    }


}
