package com.caldarel.hdvideoplayer.ui.player

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerVideoActivity : Hilt_PlayerVideoActivity(), PlayerDelegate, AudioTrack,
    PauseVideoCallBack, SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener, YoutubeQualityChangeListner {

    /**
     * Nullable, and every access below goes through ?., so calls made before the binding is set,
     * or after it is cleared, do nothing instead of throwing.
     */
    private var binding: PlayerActDataBinding? = null

    /**
     * Highlights the chosen timer option ("off", "10", "30", "60" or "end")
     * and resets the background of the others.
     */
    fun handleTimerSelectedButtonColor(type: String) {
        // An exception partway through is swallowed, which can leave only some of the backgrounds
        // updated.
        try {
            // Each branch sets all five backgrounds, so exactly one option ends up selected and
            // any earlier selection is cleared. A type outside the five known values matches no
            // branch and leaves the backgrounds as they were.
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
        // If an exception occurs here, it is swallowed, and the listeners attached before it stay
        // in place while the later ones are never set.
        try {
            binding?.timerLayout?.tvTimer10mnt?.setOnClickListener {
                // The handler runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed before it finishes.
                lifecycleScope.launch {
                    onTimer10mntClicked(this@PlayerVideoActivity)
                }
            }
            binding?.timerLayout?.tvTimer30mnt?.setOnClickListener {
                lifecycleScope.launch {
                    onTimer30mntClicked(this@PlayerVideoActivity)
                }
            }
            binding?.timerLayout?.tvTimer60mnt?.setOnClickListener {
                lifecycleScope.launch {
                    onTimer60mntClicked(this@PlayerVideoActivity)
                }
            }
            binding?.timerLayout?.tvTimerOff?.setOnClickListener {
                lifecycleScope.launch {
                    onTimerOffClicked(this@PlayerVideoActivity)
                }
            }
            binding?.timerLayout?.tvTimerToEnd?.setOnClickListener {
                lifecycleScope.launch {
                    onTimerToEndClicked(this@PlayerVideoActivity)
                }
            }
            // This handler changes visibility directly, with no coroutine. It shows the bottom bar
            // and removes the timer panel from layout with GONE, so the two panels swap places.
            binding?.timerLayout?.icTimerBack?.setOnClickListener {
                binding?.bottomViewLayout?.bottomView?.visibility = View.VISIBLE
                binding?.timerLayout?.timerView?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
}
