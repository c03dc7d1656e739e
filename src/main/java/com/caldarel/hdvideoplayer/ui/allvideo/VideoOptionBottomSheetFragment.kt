/*
 * Builds a fixed list of four option rows and passes the position of each tapped row to a listener
 * the caller sets after showing the sheet. The listener is read only at tap time, so setting it
 * after show still works, and taps made before it is set are ignored.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentVideoOptionBotomSheetBinding
import com.caldarel.hdvideoplayer.ui.allvideo.adapter.VideoOptionAdapter
import com.caldarel.hdvideoplayer.ui.allvideo.adapter.VideoOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Options for one video or song, by row: 0 Share, 1 Delete, 2 Add to playlist, 3 Info. The caller
 * shows the sheet and then sets the listener that acts on the chosen row.
 */
class VideoOptionBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentVideoOptionBotomSheetBinding? = null
    /**
     * Held only in memory, so a sheet the system recreates has no listener until the caller sets
     * one again.
     */
    private var listener: OptionSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoOptionBotomSheetBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // This order defines the positions the listener receives. Adding or reordering rows
        // changes what each position means to every caller.
        val options = listOf(
            VideoOptions(0, "Share", ContextCompat.getDrawable(ctx, R.drawable.ic_share_1)!!),
            VideoOptions(1, "Delete", ContextCompat.getDrawable(ctx, R.drawable.ic_delete_1)!!),
            VideoOptions(2, "Add to playlist", ContextCompat.getDrawable(ctx, R.drawable.ic_playlist)!!),
            VideoOptions(3, "Info", ContextCompat.getDrawable(ctx, android.R.drawable.ic_menu_info_details)!!)
        )
        binding?.rvVideoOption?.layoutManager = LinearLayoutManager(ctx)
        // The adapter reports bindingAdapterPosition, which equals each option's id here only
        // because the ids follow list order.
        binding?.rvVideoOption?.adapter = VideoOptionAdapter(options) { position ->
            listener?.onOptionSelected(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setOptionSelected(listener: OptionSelectedListener) {
        this.listener = listener
    }

    interface OptionSelectedListener {
        fun onOptionSelected(selectedPosition: Int)
    }
}
