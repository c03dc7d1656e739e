/*
 * Shows the current song list in a bottom sheet, titled with a folder name read from the fragment
 * arguments. Callers assign the shared listAudio list, pass "folderName" and "position" arguments,
 * and register a receiver with setAudioPlayList. The adapter reports item clicks to this sheet,
 * and the sheet forwards them to that receiver. The shared list is reset when the sheet is
 * destroyed, unless the activity is only changing configuration.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caldarel.hdvideoplayer.databinding.AudioPlayerListBottomSheetBinding
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.adapter.PlayerListSongAdapter
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

class ListBottonSheetDialoge : BottomSheetDialogFragment(),
    PlayerListSongAdapter.OnPlayListItemClicked {

    companion object {
        // Songs shown in the sheet; cleared when the sheet is destroyed for good.
        var listAudio: List<Audio> = emptyList()
    }

    /**
     * This is the receiver that gets forwarded item clicks. It stays null until setAudioPlayList
     * is called.
     */
    private var listner: PlayerListSongAdapter.OnPlayListItemClicked? = null
    private var previousFragment: String = ""
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previousFragment = arguments?.getString("folderName", "").toString()
        // The position defaults to 0 when there is no arguments bundle, and getInt also returns 0
        // when the key is absent.
        currentPosition = arguments?.getInt("position") ?: 0
    }

    private lateinit var binding: AudioPlayerListBottomSheetBinding
    private var isFullScreen: Boolean = false
    private var adapter: PlayerListSongAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioPlayerListBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        binding.tvFolderName.text = previousFragment

        val layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets whatever listAudio holds at view creation, so assign the list before
        // the sheet is shown. This sheet is passed as the click callback, and currentPosition is
        // handed to the adapter as well.
        adapter = PlayerListSongAdapter(listAudio, this@ListBottonSheetDialoge, currentPosition)

        binding.songsRecyclerView.adapter = adapter

        binding.backButton.setOnClickListener {
            dismiss()
        }

        return binding.root

    }

    private fun makeBottomSheetRounded(view: View, dialog: Dialog) {
        // The lookup waits for the first global layout, when the sheet frame exists. The listener
        // removes itself, so the background is applied only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.bpva.video.player.free.R.id.design_bottom_sheet)
                // The `!!` throws if the dialog contains no view with that id.
                bottomSheet!!.setBackgroundResource(R.drawable.bg_rounded_cardview)

            }
        })
    }

    override fun onPlayListItemClicked(position: Int, list: ArrayList<Audio>) {
        // Each click is relayed unchanged, and it is silently dropped when no receiver has been
        // registered.
        listner?.onPlayListItemClicked(position, list = list)
    }

    /**
     * The receiver is held in a plain field, so it is lost when the fragment is recreated and must
     * be set again.
     */
    fun setAudioPlayList(listner: PlayerListSongAdapter.OnPlayListItemClicked) {
        this.listner = listner
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list (kept across configuration changes), so every new sheet needs listAudio assigned again.
        if (activity?.isChangingConfigurations != true) {
            listAudio = emptyList()
        }
    }
}
