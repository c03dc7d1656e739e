/*
 * Lets the user add the video passed in the arguments to a playlist, either one picked from a list
 * or a new one named in a dialog. The view model's playlistVideosCount fills the list, and tapping
 * a row inserts the video into that playlist. Creating a playlist asks the view model to insert
 * it, and its insertPlaylist event then adds the video using the view model's playListId. Every
 * insert reports back through insertedMsg, which closes the sheet. Observers are registered only
 * when onAttach has already stored the activity.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.CreateNewPlaylistBottomsheetBinding
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.EventObserver

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the base class this extends, and it performs the injection.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CreateNewPlaylistBottomsheet : Hilt_CreateNewPlaylistBottomsheet(),
    CreateNewPlaylistAdapter.PlaylistVideoClickListener {

    /**
     * Set in onCreateView; every use goes through safe calls, so a null binding just skips the UI
     * update.
     */
    private var binding: CreateNewPlaylistBottomsheetBinding? = null
    val mViewModel: PlayListSelectionViewModel by viewModels()
    /**
     * Held from onAttach to onDetach and used as the context for the dialog and toasts.
     */
    private var mActivity: FragmentActivity? = null
    /**
     * Null when the arguments lack "video", in which case insertVideoToPlaylists builds no entity
     * and inserts nothing.
     */
    private var video: Video? = null
    private var listener: PlaylistSavedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast to Video? makes a missing key give null instead of throwing.
            video = it.getSerializable("video") as Video?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CreateNewPlaylistBottomsheetBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        // If the dialog is null here, no rounding hook is attached and the sheet keeps its default
        // background.
        dialog?.let { binding?.root?.let { it1 -> makeBottomSheetRounded(it1, it) } }

        binding?.clCreateNew?.setOnClickListener {
            openDialogue()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mActivity != null) {

            // A new adapter and layout manager are set on every non-empty emission; an empty list
            // leaves whatever adapter was there before.
            mViewModel.playlistVideosCount.observe(viewLifecycleOwner) { list ->
                if (list.isNotEmpty()) {
                    val adapter = CreateNewPlaylistAdapter(requireContext(), list, this)
                    binding?.rvPlaylist?.layoutManager = LinearLayoutManager(requireContext())
                    binding?.rvPlaylist?.adapter = adapter
                }
            }


            // On a true event, the video goes into the newly created playlist, whose id the view
            // model holds; toLong matches the Long parameter.
            mViewModel.insertPlaylist.observe(viewLifecycleOwner, EventObserver { it ->
                if (it) {
                    insertVideoToPlaylists(mViewModel.playListId.toLong())
                }
            })

            // Both branches close the sheet; an empty message is ignored, and any text other than
            // "inserted" is also shown as a toast.
            mViewModel.insertedMsg.observe(viewLifecycleOwner) { msg ->
                if (msg.isNotEmpty()) {
                    if (msg == "inserted") {
                        dismiss()
                    } else {
                        dismiss()
                        Toast.makeText(
                            mActivity,
                            "$msg",
                            Toast.LENGTH_SHORT
                        ).show()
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

    fun setPlaylistSaved(listener: PlaylistSavedListener) {
        this.listener = listener
    }

    /**
     * Builds the name dialog by hand; the video is not inserted here but later, when the
     * insertPlaylist event arrives.
     */
    private fun openDialogue() {
        var dialogView: View? = null
        var dialog: AlertDialog? = null
        dialogView = LayoutInflater.from(mActivity).inflate(R.layout.create_playlist_dialogue, null)

        val btnCancel: TextView = dialogView.findViewById<TextView>(R.id.btn_cancels)
        val btnOk: TextView = dialogView.findViewById<TextView>(R.id.btn_oks)
        val playlistName: EditText = dialogView.findViewById<EditText>(R.id.playlist_name)
        val builder = AlertDialog.Builder(
            mActivity
        )
        // Set the view to the custom layout

        builder.setView(dialogView)
        dialog = builder.create()
        // Handle the OK button click
        btnOk.setOnClickListener {
            // An empty field shows a toast and leaves the dialog open so the user can type a name.
            if (playlistName.text.toString().isEmpty()) {
                Toast.makeText(mActivity, "Please enter playlist name", Toast.LENGTH_SHORT).show()
            } else {
                mViewModel.insertPlaylist(playlistName.text.toString().trim())
                dialog.dismiss()
            }
        }

// Handle the Cancel button click
        btnCancel.setOnClickListener {
            dialog.dismiss() // Dismiss the dialog
        }
        // Transparent window background so only the custom layout's own shape is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is set once the dialog shows; for example, a 1080 px wide screen gives 1080 ×
        // 0.85 = 918 px.
        dialog.setOnShowListener {
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window?.attributes)

            // Set the width to 85% of the screen width
            params.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            dialog.window?.attributes = params
        }
        dialog.show()

    }

    /**
     * A row tap adds the video to that row's existing playlist.
     */
    override fun onPlaylistVideoClick(item: PlaylistWithVideos, position: Int) {
        insertVideoToPlaylists(item.playlist.id)
    }

    /**
     * Copies the video's fields into a VideoEntityPlayList bound to playListId. Exceptions thrown
     * synchronously by the view model call are printed, and the sheet stays open; success or
     * failure otherwise comes back through insertedMsg.
     */
    private fun insertVideoToPlaylists(playListId: Long) {
        try {
            val ve = video?.let {
                VideoEntityPlayList(
                    id = it.id, contentUri = it.contentUri.toString(), title = it.title,
                    duration = it.duration, date = it.date, size = it.size,
                    orignalpath = it.orignalpath, type = it.type, playlist_id = playListId
                )
            }
            ve?.let { mViewModel.insertVideoToPlayList(it) }
        } catch (e: SQLiteConstraintException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Handling bottom sheet corners to be rounded
    private fun makeBottomSheetRounded(view: View, dialog: Dialog) {
        // The listener removes itself on the first layout pass, so the background is replaced
        // once, once the dialog's bottom sheet container has been laid out.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(com.bpva.video.player.free.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(R.drawable.bg_rounded_cardview_transparent)
            }
        })
    }

    /**
     * Callback contract a caller can register through setPlaylistSaved.
     */
    interface PlaylistSavedListener {
        fun onPlaylistSaved(isSaved: Boolean)
    }

}
