package com.caldarel.hdvideoplayer.ui.player

import androidx.appcompat.app.AppCompatActivity
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt only injects dependencies into activities that carry this annotation.
 */
@AndroidEntryPoint
class PlayerVideoActivity : AppCompatActivity(), PlayerDelegate,
    AudioTrack,
    PauseVideoCallBack,
    SubtitleDelegate,
    BottomSheetPlaybackSpeed.PlaybackSpeedListener,
    YoutubeQualityChangeListner {

    /**
     * Every access goes through safe calls, so while this is null, for example before the layout
     * is bound, UI updates are silently skipped instead of throwing.
     */
    private var binding: PlayerActDataBinding?=null

    // Recolours the playback speed options so that only the option matching
    // the chosen speed shows as selected.
    private fun handlePlaySpeedSelectedButtonColor(which: String) {
        // Keys match the suffixes of the view names, so "125" selects tv125 and "025" selects
        // tv025. There is no else branch, so any other string, including an empty one or a
        // formatted value such as "1.25", changes no background and the previous highlight stays
        // visible.
        when(which){
            "025"->{
                // Each branch resets all eight options, not just the one selected before. The
                // result therefore never depends on the earlier highlight, and repeating a call
                // with the same key is harmless. A new speed option has to be added to every
                // branch, or it keeps a stale selected background when another speed is picked.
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
                // After any recognised key, exactly one of the eight options has the selected
                // background.
                binding?.bottomViewLayout?.tv40?.setBackgroundResource(R.drawable.bg_rounded_textview_selected)
            }
        }
    }

}
