/*
 * Bottom sheet that offers three actions for a video in a playlist and hands the tapped row's
 * position to an OptionSelectedListener, set by the caller through setOptionSelected. onAttach
 * stores the host activity, and onViewCreated builds the option list only while that activity is
 * stored, then gives it to VideoOptionPlaylistAdapter with this fragment as click listener.
 * onCreateView inflates the binding and, after the first layout, gives the sheet container a
 * rounded background. A tap before a listener is set is dropped.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.bottomsheet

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
import com.caldarel.hdvideoplayer.databinding.FragmentVideoOptionPlaylistBotomSheetBinding
import com.caldarel.hdvideoplayer.ui.allvideo.adapter.VideoOptions

class VideoOptionPlaylistBottomSheetFragment  :
    BottomSheetDialogFragment(),
    VideoOptionPlaylistAdapter.VideoOptionsClickListener
{

    private var mActivity: FragmentActivity?=null
    private var binding: FragmentVideoOptionPlaylistBotomSheetBinding?=null
    private var listener: OptionSelectedListener?=null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoOptionPlaylistBotomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding!!.lifecycleOwner = this

        // Rounding is applied only when the fragment has a dialog.
        dialog?.let { dialog ->
            binding?.root?.let {
                makeBottomSheetRounded(   it, dialog)

            }
        }
        return binding?.root
    }
    private fun makeBottomSheetRounded(view: View, dialog : Dialog){
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once, so the background is set only on the first layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds here.
                val bottomSheetDialog: BottomSheetDialog? =
                    dialog as BottomSheetDialog? // Tracking to the view under the root layout
                val bottomSheetBehavior: FrameLayout? =
                    bottomSheetDialog?.findViewById(com.bpva.video.player.free.R.id.design_bottom_sheet)
                // Replaces the sheet container's own background so the rounded drawable shows
                // around the content.
                bottomSheetBehavior?.setBackgroundResource(com.caldarel.hdvideoplayer.R.drawable.bg_rounded_cardview_transparent);
            }
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mActivity is set in onAttach, so without an attached activity no options are shown.
        mActivity?.let {


            // An option is added only if its drawable loads, so with all three icons, position 0
            // is remove, 1 is share and 2 is file info; a missing icon shifts the later positions
            // down.
            val videoOptions = mutableListOf<VideoOptions>().apply {
                ContextCompat.getDrawable(requireContext(), com.caldarel.hdvideoplayer.R.drawable.ic_delete_1)?.let {
                    VideoOptions(0, "Remove from playlist", it)
                }?.let { add(it) }
                ContextCompat.getDrawable(requireContext(), com.caldarel.hdvideoplayer.R.drawable.ic_share_1)?.let {
                    VideoOptions(1, "Share", it)
                }?.let { add(it) }
                ContextCompat.getDrawable(requireContext(), com.caldarel.hdvideoplayer.R.drawable.ic_playlist)?.let {
                    VideoOptions(2, "File Info", it)
                }?.let { add(it) }
            }

            val adapt =
                VideoOptionPlaylistAdapter(
                    it, videoOptions, this
                )
            binding?.rvVideoOption?.layoutManager =
                LinearLayoutManager(requireContext())
            binding?.rvVideoOption?.adapter = adapt
        }


    }
    // Only the position goes to the caller; the option's own id and name are not passed.
    override fun onVideoOptionClick(item: VideoOptions, position: Int) {

                   listener?.onOptionSelected(position)


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
       mActivity= requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment no longer keeps the activity once detached.
        mActivity =null
    }
    // Replaces any earlier listener; only one is kept.
    fun setOptionSelected(listener: OptionSelectedListener){
        this.listener = listener
    }
    interface OptionSelectedListener {
        fun onOptionSelected(position: Int)
    }
}
