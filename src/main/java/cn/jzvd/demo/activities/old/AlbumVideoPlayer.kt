/*
 * Plays local video files full screen on a custom JZ player, either a list handed over through the
 * launching intent or one file given by path or by a view intent. onCreate copies the intent into
 * the companion's static fields, wires the player's control buttons, and starts playback through
 * playPlaylistItem or playSingleFile. Both of those register PlaybackEventListener, whose
 * completion event uses the static repeat flag and the indices to replay, advance or close. The
 * speed sheet, sleep timer sheet and equalizer fragment open from the controls, and each first
 * records in NotifyPreferences that its badge was seen. The floating-window path checks overlay
 * permission, may first show the overlay dialog when an ad is loaded, and finishes the activity
 * once the window is shown.
 */
package cn.jzvd.demo.activities.old

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bpva.video.player.free.R

import cn.jzvd.JZVideoPlayer
import cn.jzvd.demo.customJzPlayer.MyJZVideoPlayerStandard
import cn.jzvd.demo.services.SimpleWindow

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils

import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.SleepTimerSheetBinding
import databinding.SpeedDialogBinding

import utils.NotifyPreferences
import utils.PremiumUtils
import utils.UriPathResolver

import com.caldarel.hdvideoplayer.ui.equalizer.video.EqualizerFragmentVideo as EqualizerFragment

import state.BackPressCounter
import helpers.ErrorReporter

import startup.StartupTasks

import com.caldarel.hdvideoplayer.ui.equalizer.Settings as EqualizerSettings

import ads.AdManager

import events.UserActionListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import wei.mark.standout.StandOutWindow

/**
 * Lifecycle hooks tie playback to the activity: onPause pauses through the static JZVideoPlayer
 * API, and onDestroy cancels the sleep timer and releases every player.
 */
class AlbumVideoPlayer : AppCompatActivity() {
    private var mediaPlayer: MyJZVideoPlayerStandard? = null
    private var overlayState: AdManager? = null
    private var equalizerContainer: FrameLayout? = null
    /**
     * Holds the sleep timer's length in milliseconds. Each sheet option sets it just before
     * startSleepTimer reads it as the CountDownTimer duration, and "off" sets it to 0.
     */
    private var seekOffset: Long = 0
    private var replayButton: ImageView? =null
    /**
     * Only the latest countdown is kept, so startSleepTimer and onDestroy can cancel it; a new
     * choice cancels the old one first.
     */
    private var sleepTimer: CountDownTimer? = null

    /**
     * Used by the listener and click handlers, which all treat a null player as nothing to act on,
     * except where they force it with !!.
     */
    fun getMediaPlayer(): MyJZVideoPlayerStandard? = mediaPlayer

    companion object {
        @JvmField
        var mediaPaths: ArrayList<String>? = ArrayList<String>()
        @JvmField
        var pendingMediaPaths = ArrayList<String>()
        @JvmField
        var mediaSinglePath: String? = null
        private var initialIndex = -1
        @JvmField
        var currentIndex = -1
        @JvmField
        var lastIndex = -1
        @JvmField
        var seekPosition: Long = 0
        @JvmField
        var mediaCount = -1
    }

    fun hideSystemUi() {

        val v = this.window.decorView
        // The assignment replaces the FULLSCREEN flag set in onCreate, leaving sticky immersive
        // mode with the navigation bar hidden.
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Returns true when the app may draw overlays now. A false result means the settings page was
     * requested, and the answer arrives later in onActivityResult.
     */
    fun checkOverlayPermission(): Boolean {
        // Overlay drawing needs no runtime grant below API 23, so the check passes outright.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // When permission is missing, the settings page is launched under request code 10101,
        // which onActivityResult matches. False is returned whether or not that launch succeeded,
        // since a failure is only logged.
        if (!Settings.canDrawOverlays(this)) {
            try {
                val myIntent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                PremiumUtils.refresh()
                startActivityForResult(myIntent, 10101)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
        return true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the overlay request is handled. The floating window opens if the user granted the
        // permission in settings; otherwise nothing happens.
        if (requestCode == 10101) {
            if (Settings.canDrawOverlays(this)) {
                StandOutWindow.show(this, SimpleWindow::class.java, 0)
            }
        }
    }

    override fun onBackPressed() {
        // A non-empty back stack means the equalizer fragment added in onEqualizerClick is
        // attached, so back closes it and hides its container instead of leaving the activity.
        // equalizerContainer must already have been set by onCreate.
        if (supportFragmentManager.backStackEntryCount > 0) {
            equalizerContainer!!.visibility = View.GONE
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d("tag", "config changed")
        super.onConfigurationChanged(newConfig)
        // The ten-second skip buttons show only in landscape; any other orientation value leaves
        // their visibility unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val tenSecondsBack = findViewById<View>(R.id.prev_ten_seconds)
                val tenSecondsForward = findViewById<View>(R.id.next_ten_seconds)
                tenSecondsBack.visibility = View.GONE
                tenSecondsForward.visibility = View.GONE
                Log.d("tag", "Portrait")
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val tenSecondsBack = findViewById<View>(R.id.prev_ten_seconds)
                val tenSecondsForward = findViewById<View>(R.id.next_ten_seconds)
                tenSecondsBack.visibility = View.VISIBLE
                tenSecondsForward.visibility = View.VISIBLE
                Log.d("tag", "Landscape")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Startup tasks run on the IO dispatcher, launched even before super.onCreate, so they run
        // alongside the rest of setup with no ordering against it.
        CoroutineScope(Dispatchers.IO).launch { StartupTasks.run(this@AlbumVideoPlayer) }
        super.onCreate(savedInstanceState)
        // Any exception during setup is reported through ErrorReporter and the activity closes,
        // rather than staying open half built.
        try {
            setContentView(R.layout.activity_albumvideoplayer)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            overlayState = AdManager(this)
            equalizerContainer = findViewById(R.id.videoEqualizerContainer)
            // The remaining controls are looked up inside the player view, and every access is
            // null-safe, so a missing control is simply skipped.
            mediaPlayer = findViewById<MyJZVideoPlayerStandard>(R.id.jz_video)
            mediaPlayer?.findViewById<View>(R.id.tiny_win)?.visibility = View.VISIBLE
            mediaPlayer?.findViewById<View>(R.id.orientation)?.visibility = View.VISIBLE
            mediaPlayer?.findViewById<View>(R.id.next_track)?.visibility = View.VISIBLE
            mediaPlayer?.findViewById<View>(R.id.prev_track)?.visibility = View.VISIBLE
            mediaPlayer?.findViewById<View>(R.id.list_fullscreen)?.visibility = View.GONE
            replayButton = mediaPlayer?.findViewById(R.id.replay_btn)

            // Preferences are read off the main thread and the badges are changed back on Main. A
            // true value means that feature's button was already tapped, so only features not yet
            // opened show their badge.
            CoroutineScope(Dispatchers.IO).launch {
                val isThemeNotifyDismissed =
                    NotifyPreferences.isEnabled(this@AlbumVideoPlayer, NotifyPreferences.themeKey())
                val isTimerNotifyDismissed =
                    NotifyPreferences.isEnabled(this@AlbumVideoPlayer, NotifyPreferences.timerKey())
                val isEqualizerNotifyDismissed = NotifyPreferences.isEnabled(
                    this@AlbumVideoPlayer,
                    NotifyPreferences.equalizerKey()
                )

                withContext(Dispatchers.Main) {
                    if (!isThemeNotifyDismissed) mediaPlayer?.findViewById<View>(R.id.btnThemeNotify)?.visibility =
                        View.VISIBLE
                    if (!isTimerNotifyDismissed) mediaPlayer?.findViewById<View>(R.id.btnTimerNotify)?.visibility =
                        View.VISIBLE
                    if (!isEqualizerNotifyDismissed) mediaPlayer?.findViewById<View>(R.id.btnEqualizerNotify)?.visibility =
                        View.VISIBLE
                }
            }
            hideSystemUi()

            // The repeat icon mirrors the static flag, which outlives the activity, so a new
            // launch shows the state last chosen.
            if (MyJZVideoPlayerStandard.repeat) {
                replayButton?.setImageResource(R.drawable.repeatglow)
            } else {
                replayButton?.setImageResource(R.drawable.repeat_vp)
            }

            intent?.let {
                val intentAction = it.action
                mediaPaths = it.getStringArrayListExtra("mediapaths")
                // The position extra is read as an Int and widened to Long. When it is absent the
                // value is 0, which playPlaylistItem treats as starting from the beginning.
                seekPosition = it.getIntExtra("posfromsimplewin", 0).toLong()
                mediaSinglePath = it.getStringExtra("mediasinglepath")

                // A view intent carries a URI, which is resolved to a path. That path becomes a
                // one-item list when no list extra came along.
                if (Intent.ACTION_VIEW == intentAction) {
                    val resolvedPath = it.data?.let { data -> UriPathResolver.resolve(data, this) }
                    if (resolvedPath != null) {
                        mediaSinglePath = resolvedPath
                        if (mediaPaths == null) {
                            mediaPaths = ArrayList<String>().apply { add(resolvedPath) }
                        }
                        playSingleFile(resolvedPath)
                    } else {
                        // An unresolvable URI shows an error toast and closes the activity, since
                        // there is nothing to play.
                        Toast.makeText(this, R.string.smwwrong, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } else {
                    // A list starts at the "pos" extra, default 0. lastIndex starts equal to it,
                    // so the first completion without repeat takes the next-track click.
                    if (mediaPaths != null) {
                        mediaPlayer?.findViewById<View>(R.id.next_track)?.visibility = View.VISIBLE
                        mediaPlayer?.findViewById<View>(R.id.prev_track)?.visibility = View.VISIBLE
                        currentIndex = it.getIntExtra("pos", 0)
                        lastIndex = currentIndex
                        mediaCount = mediaPaths!!.size
                        playPlaylistItem()
                    }

                    // If both a list and a single path arrive, this branch runs after the list
                    // item was set up. The single file is then set up as well, and the track
                    // buttons are hidden.
                    if (mediaSinglePath != null) {
                        playSingleFile(mediaSinglePath!!)
                        mediaPlayer?.findViewById<View>(R.id.next_track)?.visibility = View.GONE
                        mediaPlayer?.findViewById<View>(R.id.prev_track)?.visibility = View.GONE
                    }
                }
            }

            // The control listeners are attached after playback has been started, and each one
            // delegates to a private handler below.
            mediaPlayer?.findViewById<View>(R.id.playbackSpeed)
                ?.setOnClickListener { this.onPlaybackSpeedClick(it) }

            mediaPlayer?.findViewById<View>(R.id.sleepTimer)
                ?.setOnClickListener { this.onSleepTimerClick(it) }

            mediaPlayer?.findViewById<View>(R.id.equalizer)
                ?.setOnClickListener { this.onEqualizerClick(it) }

            mediaPlayer?.findViewById<View>(R.id.tiny_win)
                ?.setOnClickListener { this.onTinyWinClick(it) }

            mediaPlayer?.findViewById<View>(R.id.replay_btn)
                ?.setOnClickListener { this.onReplayClick(it) }

        } catch (e: Exception) {
            ErrorReporter.report(this)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each destruction is counted in the shared BackPressCounter.
        BackPressCounter.count = BackPressCounter.count + 1
        // The sleep timer is cancelled so its onFinish can't pause playback after this activity is
        // gone. seekPosition is cleared along with the released players.
        sleepTimer?.cancel()
        JZVideoPlayer.releaseAllVideos()
        seekPosition = 0L
        mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses through the static player API. Failures are only printed, so onPause still
            // completes.
            JZVideoPlayer.goOnPlayOnPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The start button is clicked only when the state is 3 (playing). The system UI is set to FULLSCREEN alone,
     * dropping the immersive flags.
     */
    override fun onResume() {
        super.onResume()
        mediaPlayer?.let {
            if (it.currentState == 3) {
                it.startButton.performClick()
            }
        }
        val ui = window.decorView
        ui.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onStop() {
        super.onStop()

        // PremiumUtils.refresh runs only when this player is the current one at the moment the
        // activity stops.
        if (mediaPlayer != null && mediaPlayer!!.isCurrentPlay) {
            PremiumUtils.refresh()

        }
    }

    /**
     * Opens the speed sheet with the entry matching the current speed highlighted. The sheet
     * appears only on API 23 and later and only while a player exists. The match is an exact float
     * comparison, so a speed outside the eight listed values highlights nothing; for example, 1.75
     * leaves every entry unactivated.
     */
    private fun showSpeedDialog(playsspeed: Float) {
        try {
            val speedDialog = BottomSheetDialog(this)
            val bind = SpeedDialogBinding.inflate(layoutInflater)
            speedDialog.setContentView(bind.root)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                mediaPlayer?.let { memePlayer ->

                    if (playsspeed == 0.25f) {
                        bind.speed025.isActivated = true
                    }
                    if (playsspeed == 0.5f) {
                        bind.speed05.isActivated = true
                    }
                    if (playsspeed == 1f) {
                        bind.speed10.isActivated = true
                    }
                    if (playsspeed == 1.25f) {
                        bind.speed125.isActivated = true
                    }
                    if (playsspeed == 1.5f) {
                        bind.speed15.isActivated = true
                    }
                    if (playsspeed == 2f) {
                        bind.speed20.isActivated = true
                    }
                    if (playsspeed == 3f) {
                        bind.speed30.isActivated = true
                    }
                    if (playsspeed == 4f) {
                        bind.speed40.isActivated = true
                    }




                    // Each entry activates itself, clears the other seven so exactly one stays
                    // highlighted, and applies its speed at once. The sheet stays open until the
                    // user closes it.
                    bind.speed025.setOnClickListener { view ->
                        bind.speed025.isActivated = true
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(0.25f)

                    }
                    bind.speed05.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = true
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(0.5f)

                    }
                    bind.speed10.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = true
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(1.0f)

                    }
                    bind.speed125.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = true
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(1.25f)

                    }
                    bind.speed15.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = true
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(1.5f)

                    }
                    bind.speed20.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = true
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(2.0f)

                    }
                    bind.speed30.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = true
                        bind.speed40.isActivated = false
                        memePlayer.setPlaybackSpeed(3.0f)

                    }
                    bind.speed40.setOnClickListener { view ->
                        bind.speed025.isActivated = false
                        bind.speed05.isActivated = false
                        bind.speed10.isActivated = false
                        bind.speed125.isActivated = false
                        bind.speed15.isActivated = false
                        bind.speed20.isActivated = false
                        bind.speed30.isActivated = false
                        bind.speed40.isActivated = true
                        memePlayer.setPlaybackSpeed(4.0f)

                    }

                    speedDialog.show()
                }

            }
        } catch (e: Exception) {
            ErrorReporter.report(this)
        }

    }

    /**
     * Each option stores its duration in seekOffset and then calls startSleepTimer, which reads
     * it. The chosen option turns orange and the others take the normal text color. A fresh
     * binding is inflated on every call, so this code starts each sheet with no option
     * highlighted.
     */
    private fun showSleepTimerSheet() {
        try {
            val sheetDialog = BottomSheetDialog(this)
            val binding = SleepTimerSheetBinding.inflate(layoutInflater)
            sheetDialog.setContentView(binding.root)

            // Only "off" dismisses the sheet. It sets a 0 ms countdown with timerState true, so
            // onFinish runs almost at once and skips the pause.
            binding.sleepOff?.setOnClickListener { view ->
                seekOffset = 0
                startSleepTimer(true)
                sheetDialog.dismiss()
                binding.sleepOff?.setTextColor(ContextCompat.getColor(this, R.color.orangetabcolor))
                binding.sleep1m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep30m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep45m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep60m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleepOff?.setTextColor(ContextCompat.getColor(this, R.color.orangetabcolor))
                binding.sleep1m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep30m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep45m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep60m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
            }
            // One minute is 1 * 60 * 1000 = 60,000 ms. With timerState false, the countdown ends
            // by pausing playback; the sheet stays open after a timed choice.
            binding.sleep1m?.setOnClickListener { view ->
                seekOffset = 1 * 60 * 1000.toLong()
                startSleepTimer(false)
                binding.sleepOff?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep1m?.setTextColor(ContextCompat.getColor(this, R.color.orangetabcolor))
                binding.sleep30m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep45m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep60m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))

            }
            // Thirty minutes: 30 * 60 gives 1,800 as an Int, and multiplying by 1000 as a Long
            // gives 1,800,000 ms.
            binding.sleep30m?.setOnClickListener { view ->
                seekOffset = 30 * 60 * 1000.toLong()
                startSleepTimer(false)
                binding.sleepOff?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep1m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep30m?.setTextColor(ContextCompat.getColor(this, R.color.orangetabcolor))
                binding.sleep45m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep60m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))

            }
            // Forty-five minutes is 45 * 60 * 1000 = 2,700,000 ms.
            binding.sleep45m?.setOnClickListener { view ->
                seekOffset = 45 * 60 * 1000.toLong()
                startSleepTimer(false)
                binding.sleepOff?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep1m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep30m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep45m?.setTextColor(ContextCompat.getColor(this, R.color.orangetabcolor))
                binding.sleep60m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))

            }
            // Sixty minutes is 60 * 60 * 1000 = 3,600,000 ms.
            binding.sleep60m?.setOnClickListener { view ->
                seekOffset = 60 * 60 * 1000.toLong()
                startSleepTimer(false)
                binding.sleepOff?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep1m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep30m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep45m?.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor3))
                binding.sleep60m?.setTextColor(ContextCompat.getColor(this, R.color.orangetabcolor))

            }

            sheetDialog.show()
        } catch (e: Exception) {
            ErrorReporter.report(this)
        }
    }

    // Pauses playback when the countdown ends, unless the timer was switched off
    private fun startSleepTimer(timerState: Boolean) {
        // Any earlier countdown is cancelled, so only the newest choice can pause; choosing "off"
        // replaces a running timer with one whose end does nothing.
        sleepTimer?.cancel()
        // Ticks every second but ignores them. The duration comes from seekOffset, so that field
        // must be set before this call.
        val timer = object : CountDownTimer(seekOffset, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (!timerState) {
                    // The pause goes through the static player API, and only while this activity's
                    // player exists.
                    getMediaPlayer()?.let { JZVideoPlayer.goOnPlayOnPause() }
                }
            }
        }
        sleepTimer = timer
        timer.start()
    }

    /**
     * Sets up and starts the item at currentIndex. An index outside mediaPaths, or a null list,
     * throws inside the try and is only logged.
     */
    private fun playPlaylistItem() {
        try {
            val path = mediaPaths!![currentIndex]
            mediaPlayer!!.setUp(
                path, 2,
                FileUtils.getFileName(path)
            )

            // A new listener is registered for every item, so the completion handler acts on this
            // activity's fields.
            JZVideoPlayer.setJzUserAction(PlaybackEventListener())
            JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE)

            // A handed-over start position is passed to the player as seekToInAdvance, and 0
            // starts from the beginning. Because completion clears seekPosition, only the first
            // item after a hand-over resumes mid-way.
            if (seekPosition == 0L) {
                mediaPlayer!!.seekToInAdvance = 0
            } else {
                mediaPlayer!!.seekToInAdvance = seekPosition
            }

            // Playback is started by clicking the player's own start button after the player
            // context is initialised, so it follows the player's normal start path.
            mediaPlayer!!.initPlayerContext()
            mediaPlayer!!.startButton.performClick()
            // Landscape is forced only when the player's static landscape option is set.
            if (MyJZVideoPlayerStandard.landscapeChoice) {
                ScreenUtils.setLandscape(this)
            }

        } catch (e: Exception) {

            Log.e("PlayVideoError", e.message!!)
        }
    }

    /**
     * Same setup as playPlaylistItem, but seekToInAdvance is left untouched, so no handed-over
     * position is applied to a single file.
     */
    private fun playSingleFile(singlepath: String) {
        try {
            mediaPlayer!!.setUp(
                singlepath,
                2,
                FileUtils.getFileName(singlepath)
            )
            JZVideoPlayer.setJzUserAction(PlaybackEventListener())
            JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE)

            mediaPlayer!!.initPlayerContext()
            mediaPlayer!!.startButton.performClick()
            if (MyJZVideoPlayerStandard.landscapeChoice) {
                ScreenUtils.setLandscape(this)
            }

        } catch (e: Exception) {
            Log.e("PlayVideoError", e.message!!)
        }
    }

    /**
     * Receives the player's events as numbered types. Every type except 6 only logs, using
     * objects[0] as the title when present; type 6, logged as auto complete, decides what plays
     * next.
     */
    private inner class PlaybackEventListener : UserActionListener {
        override fun onEvent(type: Int, url: Any?, screen: Int, vararg objects: Any?) {
            when (type) {
                0 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_START_ICON title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                1 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_START_ERROR title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                2 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_START_AUTO_COMPLETE title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                3 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_PAUSE title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                4 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_RESUME title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                5 -> Log.i(
                    "USER_EVENT",
                    "ON_SEEK_POSITION title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                6 -> {
                    // Cleared so the next item or the repeated file starts from the beginning
                    // rather than the handed-over position.
                    seekPosition = 0

                    // A single file with repeat set plays again in this activity. With repeat clear,
                    // the player is released and the activity closes.
                    if (mediaSinglePath != null) {
                        if(MyJZVideoPlayerStandard.repeat) {
                            // Posted: the player marks the file complete only after this event.
                            getMediaPlayer()!!.post { playSingleFile(mediaSinglePath!!) }

                        }else {
                            getMediaPlayer()!!.release()
                            finish()
                        }

                    } else if(  MyJZVideoPlayerStandard.repeat) {

                        // Repeat on a list replays the same index, since currentIndex is not
                        // moved. An index out of range releases the player and closes instead.
                        if (currentIndex < mediaPaths!!.size && currentIndex >= 0) {
                            playPlaylistItem()
                        } else {
                            getMediaPlayer()!!.release()
                            finish()
                        }

                    } else {
                        // Without repeat, the finished player is released first. The index check
                        // below then decides: with 3 paths, index 1 passes and plays, while index
                        // 3 fails because 3 < 3 is false, so the activity finishes.
                        getMediaPlayer()!!.release()
                        // When the indices are equal, the next-track control is clicked. Otherwise
                        // lastIndex catches up to currentIndex without a click.
                        if (lastIndex == currentIndex) {

                            findViewById<View>(R.id.next_track).performClick()
                        } else {
                            lastIndex = currentIndex
                        }
                        if (currentIndex < mediaPaths!!.size && currentIndex >= 0) {
                            playPlaylistItem()
                        } else {
                            getMediaPlayer()!!.release()
                            finish()
                        }
                    }

                    // Logged after the replay, advance or finish above has been started.
                    Log.i(
                        "USER_EVENT",
                        "ON_AUTO_COMPLETE title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                    )
                }
                7 -> Log.i(
                    "USER_EVENT",
                    "ON_ENTER_FULLSCREEN title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                8 -> Log.i(
                    "USER_EVENT",
                    "ON_QUIT_FULLSCREEN title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                9 -> Log.i(
                    "USER_EVENT",
                    "ON_ENTER_TINYSCREEN title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                10 -> Log.i(
                    "USER_EVENT",
                    "ON_QUIT_TINYSCREEN title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                11 -> Log.i(
                    "USER_EVENT",
                    "ON_TOUCH_SCREEN_SEEK_VOLUME title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                12 -> Log.i(
                    "USER_EVENT",
                    "ON_TOUCH_SCREEN_SEEK_POSITION title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                101 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_START_THUMB title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                102 -> Log.i(
                    "USER_EVENT",
                    "ON_CLICK_BLANK title is : ${if (objects.isNotEmpty()) objects[0] else ""} url is : $url screen is : $screen"
                )
                else -> Log.i("USER_EVENT", "unknown")
            }
        }
    }

    /**
     * Shows a prompt that can't be cancelled, so only its button closes it. A tap clears the
     * AdManager's pending flag and dismisses the prompt either way. With permission, the floating
     * window opens and this activity finishes; without it, checkOverlayPermission has already sent
     * the user to settings, where onActivityResult picks up the answer.
     */
    private fun showOverlayDialog() {
        val builder = AlertDialog.Builder(this@AlbumVideoPlayer, R.style.MyDialogTheme)
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val myView = inflater.inflate(R.layout.dialogoverlay, null)

        builder.setView(myView)
        builder.setCancelable(false)
        val alert = builder.create()
        alert.show()
        myView.findViewById<View>(R.id.btnletsgo).setOnClickListener {

            if (checkOverlayPermission()) {
                try {
                    // Posted to the main looper, so the window is shown and the activity finished
                    // after the click handler returns.
                    Handler(Looper.getMainLooper()).post {
                        StandOutWindow.show(
                            this,
                            SimpleWindow::class.java,
                            0
                        )
                        finish()
                    }
                } catch (e: Exception) {
                    Log.e("closepopup", "AlbumVideo 253 $e")
                }
                overlayState!!.isPending = false
                alert.dismiss()
            } else {
                overlayState!!.isPending = false
                alert.dismiss()
            }
        }
    }

    // Click handlers for the player controls
    private fun onPlaybackSpeedClick(view: View) {
        // The speed sheet opens only after the badge preference is written on IO. It receives the
        // player's current speed so the matching entry is highlighted.
        CoroutineScope(Dispatchers.IO).launch {
            NotifyPreferences.setEnabled(this@AlbumVideoPlayer, NotifyPreferences.themeKey(), true)
            withContext(Dispatchers.Main) {
                getMediaPlayer()?.findViewById<View>(R.id.btnThemeNotify)
                    ?.visibility = View.INVISIBLE
                getMediaPlayer()?.let { player ->
                    showSpeedDialog(player.playbackSpeed)
                }
            }
        }
    }

    /**
     * Unlike the speed handler, the sheet opens right away while the preference write runs in the
     * background.
     */
    private fun onSleepTimerClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            NotifyPreferences.setEnabled(this@AlbumVideoPlayer, NotifyPreferences.timerKey(), true)
            withContext(Dispatchers.Main) {
                getMediaPlayer()?.findViewById<View>(R.id.btnTimerNotify)?.visibility =
                    View.INVISIBLE
            }
        }
        showSleepTimerSheet()
    }

    /**
     * Toggles the equalizer panel. The fragment is created once under its tag and kept, so hiding
     * the panel with this button leaves it attached and reopening only shows the container again.
     * Back instead pops the fragment, and the next open builds a new one.
     */
    private fun onEqualizerClick(view: View) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                NotifyPreferences.setEnabled(
                    this@AlbumVideoPlayer,
                    NotifyPreferences.equalizerKey(),
                    true
                )
                withContext(Dispatchers.Main) {
                    getMediaPlayer()?.findViewById<View>(R.id.btnEqualizerNotify)
                        ?.visibility = View.INVISIBLE
                }
            }

            val isShown = equalizerContainer?.visibility == View.VISIBLE

            if (isShown) {
                equalizerContainer?.visibility = View.GONE
            } else {
                equalizerContainer?.visibility = View.VISIBLE


                if (supportFragmentManager.findFragmentByTag("equalizerFragmentTagVideo") == null) {
                    // The equalizer's editing flag is cleared before the fragment is attached to this player's
                    // audio session.
                    EqualizerSettings.isEditing = false
                    // Without a player there is no audio session id, so no fragment is added and
                    // the container is shown empty.
                    val audiosessionid = getMediaPlayer()?.audioSessionId
                    val equalizer = audiosessionid?.let {
                        EqualizerFragment
                            .newBuilder()
                            .setAudioSessionId(it)
                            .build()
                    }

                    // Added to the back stack so onBackPressed can pop it and hide the container.
                    equalizer?.let {
                        supportFragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .replace(
                                R.id.videoEqualizerContainer,
                                it,
                                "equalizerFragmentTagVideo"
                            )
                            .commit()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With an ad loaded, the overlay dialog is shown and the start button is clicked while it is
     * up. Otherwise the floating window opens directly when permission is granted, and this
     * activity finishes after the post runs; without permission, checkOverlayPermission opens the
     * settings page.
     */
    private fun onTinyWinClick(view: View) {
        if (overlayState!!.isAdLoaded) {
            showOverlayDialog()
            getMediaPlayer()?.startButton?.performClick()
        } else {
            if (checkOverlayPermission()) {
                try {
                    Handler(Looper.getMainLooper()).post {
                        StandOutWindow.show(
                            this,
                            SimpleWindow::class.java,
                            0
                        )
                        finish()
                    }
                } catch (e: Exception) {
                    Log.e("closepopup", "AlbumVideo 164 $e")
                }
            }
        }
    }

    /**
     * This toggles the static repeat flag and the icon together. It also decides how the completion event
     * (type 6) behaves.
     */
    private fun onReplayClick(view: View) {
        if (MyJZVideoPlayerStandard.repeat) {
            replayButton?.setImageResource(R.drawable.repeat_vp)
            MyJZVideoPlayerStandard.repeat = false

            Toast.makeText(
                this,
                resources.getString(R.string.repeat_off),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            replayButton?.setImageResource(R.drawable.repeatglow)
            MyJZVideoPlayerStandard.repeat = true

            Toast.makeText(
                this,
                resources.getString(R.string.repeat_on),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
