/*
 * Lets the user set playback speed from a horizontal list or in quarter steps, and keeps the value
 * in the shared playBackSpeed so it outlasts the sheet. Every path (list tap, minus, plus and
 * reset) ends in changeSpeed. That method clamps the value, redraws the label and highlight
 * through showSpeed, and tells the activity if the activity implements the listener.
 */
package com.caldarel.hdvideoplayer.ui.playbackspeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.databinding.FragmentPlaybackSpeedBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The playback speed panel: a list of speeds, minus/plus steps and reset. Each change is kept in
 * [playBackSpeed] and told to the host activity, which implements [PlaybackSpeedListener].
 */
class BottomSheetPlaybackSpeed : BottomSheetDialogFragment(), PlayBackSpeedButtonListener {

    interface PlaybackSpeedListener {
        fun onPlaybackSpeedChange(playbackSpeedValue: Float)
    }

    companion object {
        /** The chosen speed; every player the screen builds starts at it. */
        var playBackSpeed: Float = 1.0f

        private const val STEP = 0.25f
        private const val MIN_SPEED = 0.25f
        private const val MAX_SPEED = 4.0f
    }

    private var binding: FragmentPlaybackSpeedBinding? = null
    private var adapter: PlayBackSpeedAdapter? = null

    /**
     * Ids are list positions and labels print the float, so 1.0f shows as "1.0x".
     */
    private val speeds = listOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f, 4.0f)
        .mapIndexed { index, speed -> ModelPlayBackSpeed(index, speed, "${speed}x") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlaybackSpeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PlayBackSpeedAdapter(speeds, this)
        binding?.rvPlaybackSpeed?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvPlaybackSpeed?.adapter = adapter
        // Draws the stored speed before any tap, so reopening the sheet shows and highlights the
        // last choice.
        showSpeed()
        binding?.minusPlayBackSpeed?.setOnClickListener { changeSpeed(playBackSpeed - STEP) }
        binding?.plusPlayBackSpeed?.setOnClickListener { changeSpeed(playBackSpeed + STEP) }
        binding?.resetPlayBackSpeed?.setOnClickListener { changeSpeed(1.0f) }
        binding?.playBackArrow?.setOnClickListener {
            // Hides the activity view whose id equals this fragment's id, then pops the back
            // stack.
            activity?.findViewById<View>(id)?.visibility = View.GONE
            parentFragmentManager.popBackStack()
        }
    }

    override fun onPlayBackButtonClick(position: Int, modelPlayBackSpeed: ModelPlayBackSpeed) {
        changeSpeed(modelPlayBackSpeed.speed)
    }

    private fun changeSpeed(speed: Float) {
        // Clamped to 0.25–4.0. Minus at 0.25 gives 0.0, which is stored as 0.25. Plus from 3.0
        // gives 3.25, which is kept even though no list item matches it.
        playBackSpeed = speed.coerceIn(MIN_SPEED, MAX_SPEED)
        showSpeed()
        (activity as? PlaybackSpeedListener)?.onPlaybackSpeedChange(playBackSpeed)
    }

    private fun showSpeed() {
        binding?.textPlayBackSpeed?.text = "${playBackSpeed}x"
        adapter?.selectedSpeed = playBackSpeed
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
