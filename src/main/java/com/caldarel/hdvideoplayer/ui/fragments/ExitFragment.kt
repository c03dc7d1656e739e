/*
 * Shows an exit screen with an exit button, a cancel button and an ad area. The host activity is
 * stored in onAttach and cleared in onDetach, and onViewCreated wires the buttons and loads the ad
 * only if that reference is set. Exit may clear the mini-player flag, then finishes every activity
 * in the task. Cancel pops back and posts a rate-us flag to the activity-scoped view model.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ExitFragment : Hilt_ExitFragment() {

    private val viewModel: MainActivityViewModel by activityViewModels()
    /**
     * Non-null only between onAttach and onDetach; the click handlers and ad coroutine check it
     * again so they do nothing after detach.
     */
    var mActivity: FragmentActivity? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exit, container, false)    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity?.let {
            AppUtils.firebaseUserAction("onViewCreated_ExitFragment", "ExitFragment")
            view.findViewById<Button?>(R.id.exit)?.setOnClickListener {
                val mediaSession = AudioPlayerService.mediaSession
                val controller = mediaSession?.player
                // A paused player in STATE_READY still counts here, so only an idle, buffering or
                // ended player, or no session at all, gives false.
                val isPlaying = mediaSession != null && controller != null && controller.playbackState == Player.STATE_READY
                // The mini-player flag is kept only when the service still holds ready audio.
                if (!isPlaying) GlobalValues.isMiniPlayer = false
                mActivity?.finishAffinity()
            }

            view.findViewById<Button>(R.id.cancle).setOnClickListener {
                // Play Store installs open the rating flow here and post false; other installs
                // post true for whoever observes callTheRateUsPlease.
                if (AppPreference.isFromPlaystore == true){
                    AppUtils.rateus(requireContext())
                    viewModel.callTheRateUsPlease.postValue(false)
                    findNavController().popBackStack()
                }else{
                    viewModel.callTheRateUsPlease.postValue(true)
                    findNavController().popBackStack()
                }
            }

            // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                mActivity?.let {
                    // Skips loading the ad when the activity is already finishing, such as right
                    // after exit was tapped.
                    if (!it.isFinishing) {
                        AdUtils.refreshAd(
                            view,
                            view.findViewById(R.id.ourgraphic),
                            it,
                            isDetached,
                            this@ExitFragment
                        )
                    }
                }
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }
    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }
}
