/*
 * Shows the shared listvideos list in a RecyclerView, with the header text taken from the
 * "previousFragment" argument. The list opens scrolled to the row given by "position", and that
 * row is highlighted. Row taps go through an inner listener object to whatever listener
 * setPlayItemClickListener stored; if none was set, taps do nothing. The back icon first calls
 * onbackpresscalled and then dismissFragment. dismissFragment hides the activity's container and
 * pops the parent back stack.
 */
package com.caldarel.hdvideoplayer.ui.player.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.databinding.BottomsheetPlaylistBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The list the player is playing, shown in the player's side panel (arguments "previousFragment",
 * "position", "isFullScreen"); a picked row goes to the listener.
 */
class PlaylistBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Because it lives in the companion object, the list is shared by every instance, and the
     * adapter holds this same ArrayList rather than a copy.
     */
    companion object {
        /** The list to show; the player sets it before adding the fragment. */
        var listvideos: ArrayList<Video> = ArrayList()
    }

    private var binding: BottomsheetPlaylistBinding? = null
    private var listener: PlaylistAdapter.PlayListItemClickListener? = null

    fun setPlayItemClickListener(listener: PlaylistAdapter.PlayListItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetPlaylistBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments are null or have no "position" key, the value is 0, so the first row
        // is highlighted and shown.
        val position = arguments?.getInt("position") ?: 0
        binding?.tvPlaylistFoldername?.text = arguments?.getString("previousFragment") ?: ""
        binding?.rvPlaylist?.layoutManager = LinearLayoutManager(requireContext())
        // The inner object forwards to the current listener field, so a listener set after the
        // adapter is built still receives taps.
        binding?.rvPlaylist?.adapter = PlaylistAdapter(listvideos, position, object : PlaylistAdapter.PlayListItemClickListener {
            override fun onPlayItemClicked(index: Int) {
                listener?.onPlayItemClicked(index)
            }

            override fun onItemClick(position: Int, list: MutableList<Video>) {
                listener?.onItemClick(position, list)
            }
        })
        binding?.rvPlaylist?.scrollToPosition(position)
        binding?.icPlaylistBack?.setOnClickListener {
            listener?.onbackpresscalled()
            dismissFragment()
        }
    }

    /** Closes the list and hides the panel that held it. */
    fun dismissFragment() {
        (activity as? PlayerVideoActivity)?.binding?.videoEqualizerContainer?.visibility = View.GONE
        // parentFragmentManager throws when the fragment is not attached, so the pop is skipped in
        // that case.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so that the destroyed view is not kept alive while the fragment
        // instance lives on.
        binding = null
    }
}
