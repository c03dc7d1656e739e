/*
 * Shows a bottom-sheet dialog with Play, Share and Delete rows and reports the tapped row's
 * position to a caller-supplied OptionSelectedListener. In onCreateView the sheet's container is
 * set to get a rounded background after the first layout pass. Once the view exists, and only
 * while the fragment is attached, the option list is built and handed to AudioOptionAdapter, which
 * calls back into onVideoOptionClick. Callers register their listener with setOptionSelected; with
 * none set, taps are ignored.
 */
package com.caldarel.hdvideoplayer.ui.songs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentAudioOptionBottomSheetBinding
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioOptionAdapter
import com.caldarel.hdvideoplayer.ui.songs.model.AudioOptionData

class AudioOptionBottomSheet : BottomSheetDialogFragment(),
    AudioOptionAdapter.VideoOptionsClickListener {

    private lateinit var binding: FragmentAudioOptionBottomSheetBinding
    /**
     * Set in onAttach and cleared in onDetach. onViewCreated builds the options only while it is
     * non-null, and it is the context passed to the adapter.
     */
    private var mActivity: FragmentActivity? = null
    /**
     * Receives only the row position, not the option id, and stays null until setOptionSelected is
     * called.
     */
    private var listener: OptionSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAudioOptionBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The rounding listener is attached only when a dialog is present; otherwise the sheet
        // keeps its default background.
        dialog?.let { dialog ->
            binding.root?.let { view ->
                makeBottomSheetRounded(view, dialog)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity?.let {
            // Each option is added only if its drawable loads. With all three present the
            // positions are Play 0, Share 1 and Delete 2; a missing icon shifts every later row up
            // by one.
            val videoOptions = mutableListOf<AudioOptionData>()
            ContextCompat.getDrawable(requireContext(), R.drawable.play_icon_round)?.let {
                videoOptions.add(
                    AudioOptionData(
                        id = 2,
                        "Play",
                        it
                    )
                )
            }
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_share_1)?.let {
                videoOptions.add(
                    AudioOptionData(
                        id = 0,
                        "Share",
                        it
                    )
                )
            }
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_1)?.let {
                videoOptions.add(
                    AudioOptionData(
                        id = 1,
                        "Delete",
                        it
                    )
                )
            }
            val videoOptionAdapter =
                AudioOptionAdapter(
                    context = it,
                    list = videoOptions,
                    listener = this
                )
            binding.rvAudioOption.layoutManager =
                LinearLayoutManager(requireContext())
            binding.rvAudioOption.adapter = videoOptionAdapter
        }
    }

    /**
     * Forwards the adapter position rather than item.id, so tapping Play reports 0 even though its
     * id is 2.
     */
    override fun onVideoOptionClick(item: AudioOptionData, position: Int) {
        listener?.onOptionSelected(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        this.mActivity = null
    }

    public interface OptionSelectedListener {
        fun onOptionSelected(position: Int)
    }

    fun setOptionSelected(listener: OptionSelectedListener) {
        this.listener = listener
    }

    // Applies the rounded background to the sheet container once the view has been laid out
    private fun makeBottomSheetRounded(view: View, dialog: Dialog) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes this run once; otherwise every later layout pass
                // would set the background again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheet =
                    (dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(com.bpva.video.player.free.R.id.design_bottom_sheet)
                // If findViewById finds no sheet container it returns null, and the background is
                // left unchanged.
                bottomSheet?.let {
                    it.setBackgroundResource(com.caldarel.hdvideoplayer.R.drawable.bg_rounded_cardview_transparent)
                }
            }
        })
    }
}
