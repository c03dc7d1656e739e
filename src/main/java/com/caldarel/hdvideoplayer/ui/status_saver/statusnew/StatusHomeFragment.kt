/*
 * Shows the saved statuses in a two-column grid. It has its own StatusViewModel instance, so its
 * statuses LiveData is separate from the recent screen's. onResume calls loadSaved, and every
 * emission rebuilds the StatusAdapter with the save button hidden. Playing and sharing use the
 * helpers shared with RecentFragment.
 */
package com.caldarel.hdvideoplayer.ui.status_saver.statusnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.caldarel.hdvideoplayer.databinding.FragmentSavedBinding
import com.caldarel.hdvideoplayer.ui.status_saver.StatusAdapter
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel
import com.caldarel.hdvideoplayer.ui.status_saver.playStatus
import com.caldarel.hdvideoplayer.ui.status_saver.shareStatus
import dagger.hilt.android.AndroidEntryPoint

/**
 * The statuses saved so far, from the saved folder; the folder picture and text show while there
 * are none.
 */
@AndroidEntryPoint(Fragment::class)
class StatusHomeFragment : Hilt_StatusHomeFragment() {

    private var binding: FragmentSavedBinding? = null
    private val viewModel: StatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSavedBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        // The grid has two columns.
        binding?.recyclerViewVideo?.layoutManager = GridLayoutManager(requireContext(), 2)
        // An empty or null list shows the folder picture and text; the recycler gets an empty
        // adapter either way.
        viewModel.statuses.observe(viewLifecycleOwner) { items ->
            val binding = binding ?: return@observe
            val empty = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.savedFolder.visibility = empty
            binding.savedText.visibility = empty
            // Saved statuses can't be saved again, so the save button is hidden and onSave does
            // nothing.
            binding.recyclerViewVideo.adapter = StatusAdapter(
                items.orEmpty(), false,
                onPlay = { playStatus(viewModel, items.orEmpty(), it) },
                onSave = {},
                onShare = { shareStatus(it) },
            )
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume lists statuses saved from the other screen.
        viewModel.loadSaved()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view is not kept alive.
        binding = null
    }
}
