package com.caldarel.hdvideoplayer.ui.player

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrackImpl
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegateImpl
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.utils.AdUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The interface methods are forwarded unchanged to the three delegate objects below. Behaviour
 * lives in those delegates, not here.
 */
@AndroidEntryPoint
class PlayerVideoActivity : AppCompatActivity(), PlayerDelegate,
    AudioTrack, PauseVideoCallBack, SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener, YoutubeQualityChangeListner {

    /*
    UI
     */
    private var binding: PlayerActDataBinding? = null

    /*
    Delegates
     */
    private val playerDelegate = PlayerDelegateImpl()
    /**
     * Each activity instance gets its own delegates, so their state does not survive recreation.
     */
    private val audioTrackDelegate = AudioTrackImpl()
    private val subtitleDelegate = SubtitleDelegateImpl()


    /**
     * If the player is still null, a button tap changes no speed, but the selected colour is still
     * applied.
     */
    private fun playSpeedClickListeners() {
        binding?.bottomViewLayout?.tv025?.setOnClickListener {
            player?.setPlaybackSpeed(0.25f)
            // Each button's tag is its speed with the decimal point removed. For example, 0.25f
            // becomes "025" and 2.0f becomes "20". Keep the tag and the speed in step when adding
            // a button.
            handlePlaySpeedSelectedButtonColor("025")
        }

        binding?.bottomViewLayout?.tv05?.setOnClickListener {
            player?.setPlaybackSpeed(0.5f)
            handlePlaySpeedSelectedButtonColor("05")
        }
        binding?.bottomViewLayout?.tv1?.setOnClickListener {
            player?.setPlaybackSpeed(1.0f)
            handlePlaySpeedSelectedButtonColor("1")

        }
        binding?.bottomViewLayout?.tv125?.setOnClickListener {
            player?.setPlaybackSpeed(1.25f)
            handlePlaySpeedSelectedButtonColor("125")

        }
        binding?.bottomViewLayout?.tv15?.setOnClickListener {
            player?.setPlaybackSpeed(1.5f)
            handlePlaySpeedSelectedButtonColor("15")

        }
        binding?.bottomViewLayout?.tv20?.setOnClickListener {
            player?.setPlaybackSpeed(2.0f)
            handlePlaySpeedSelectedButtonColor("20")

        }
        binding?.bottomViewLayout?.tv30?.setOnClickListener {
            player?.setPlaybackSpeed(3.0f)
            handlePlaySpeedSelectedButtonColor("30")
        }
        binding?.bottomViewLayout?.tv40?.setOnClickListener {
            player?.setPlaybackSpeed(4.0f)
            handlePlaySpeedSelectedButtonColor("40")
        }
    }


    /**
     * These fields are process-wide, not per screen. Every instance of this activity shares them,
     * and they keep their values when the activity is recreated or finished.
     */
    companion object {

        var instance : PlayerVideoActivity ? = null
        var isPipMode: Boolean = false
        var soundVolume: Int = 0
        /**
         * The player is held statically, so any code in the process reaches the same instance. It
         * is null until assigned, which is why every use goes through a safe call.
         */
        var player: ExoPlayer? = null
        var isShowFileChooser: Boolean = false
        var playWhenReady: Boolean = true
        var subTitleUri = MutableLiveData("")
        var isFirstPlayLaunch: Boolean = false
    }

    override fun onBackPressed() {
        // The default back handling runs before the interstitial is requested.
        super.onBackPressed()
        AdUtils.showInterstitialAdForFinishActivity(this)
    }


    /*
    From Delegates
     */
    override fun buildPIPParams(context: Context?, nowPlaying: Boolean): PictureInPictureParams? {
        return playerDelegate.buildPIPParams(context, nowPlaying)
    }

    override fun createPIPMode(activity: Activity) {
        playerDelegate.createPIPMode(activity)
    }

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
        playerDelegate.toggleSound(sound, activity, icSound)
    }

    override fun unmuteSound(context: Context) {
        playerDelegate.unmuteSound(context)
    }
}
