/*
 * Builds the player menu sheet. Each of five rows is found by id in a fixed order and gets a click
 * handler. The handler closes the sheet and passes the row's 1-based place in that order to the
 * shared listener.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer.menuBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentMenuBottomDialogeBinding

/**
 * The audio player's menu sheet. A pick closes the sheet and goes to the listener set with
 * setlistner, as its item number.
 */
class MenuBottomDialoge : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMenuBottomDialogeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        val items = listOf(R.id.album, R.id.artist, R.id.setAsRingtone, R.id.share, R.id.showDetails)
        items.forEachIndexed { index, id ->
            binding.root.findViewById<View>(id).setOnClickListener {
                dismiss()
                listener?.menuItemClicked(index + 1)
            }
        }
        return binding.root
    }

    companion object {
        /**
         * One listener serves the whole process, kept in the companion. Each setlistner call
         * replaces it, and until one is set, a pick only closes the sheet.
         */
        private var listener: OnMenuItemClickListner? = null

        fun setlistner(listener: OnMenuItemClickListner) {
            this.listener = listener
        }
    }
}
