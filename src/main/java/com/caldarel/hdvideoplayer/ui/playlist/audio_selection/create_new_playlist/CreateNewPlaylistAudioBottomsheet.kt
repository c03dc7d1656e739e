/*
 * Adds one Audio, read from the fragment arguments under "audio", to a playlist. The playlist is
 * either an existing one picked from a list or a new one named in a dialog. Existing playlists
 * come from the view model's playlistVideosCount LiveData and fill CreateNewPlaylistAudioAdapter,
 * which calls back into onPlaylistVideoClick. A new playlist goes through insertPlaylist, and when
 * that event reports true the audio is copied with the new playlist id and inserted. The view
 * model's insertedMsg then closes the sheet, showing a toast for any message other than
 * "inserted".
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist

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
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.EventObserver

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CreateNewPlaylistAudioBottomsheet : Hilt_CreateNewPlaylistAudioBottomsheet(),
    CreateNewPlaylistAudioAdapter.PlaylistVideoClickListener {
    /**
     * Scoped to this fragment through viewModels(). It holds the playlist list, the
     * playlist-created event and the result message.
     */
    val mViewModel : PlayListSelectionAudioViewModel by viewModels()
    private var mActivity: FragmentActivity? = null
    /**
     * Stays null when the arguments carry no "audio" entry, and in that case
     * insertAudioToPlaylists inserts nothing.
     */
    private var audio : Audio ? = null

    private var binding: CreateNewPlaylistBottomsheetBinding? = null

    private var listener: PlaylistSavedListener? =  null

    interface PlaylistSavedListener {
        fun onPlaylistSaved(isSaved : Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable Audio, so a missing key leaves audio null instead of
            // throwing.
            audio = it.getSerializable("audio") as Audio?
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= CreateNewPlaylistBottomsheetBinding.inflate(
            inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding?.lifecycleOwner=this


        // Ensure the dialog is set up properly
        dialog?.let { dialog ->
            binding?.root?.let { rootView ->
                makeBottomSheetRounded(rootView, dialog)
            }
        }


       // Tapping this row only opens the naming dialog. The playlist is created later, after the
       // user confirms a name.
       binding?.clCreateNew?.setOnClickListener {
           openDialogue()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered only when onAttach has set mActivity. They are bound to
        // viewLifecycleOwner, so they stop with the view.
        if (mActivity!=null){

            /*    observing  list of playlists songs*/
            mViewModel.playlistVideosCount.observe(viewLifecycleOwner){ list->
                if(list.isNotEmpty()){
                    // A fresh adapter is built for every non-empty emission. An empty list leaves
                    // whatever adapter was set before.
                    val adapter= CreateNewPlaylistAudioAdapter(requireContext(), list, this)
                    binding?.rvPlaylist?.layoutManager= LinearLayoutManager(requireContext())

                    binding?.rvPlaylist?.adapter=adapter

                }

            }

            // Only a true value triggers the insert, using the id the view model reports for the
            // playlist it just created.
            mViewModel.insertPlaylist.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    insertAudioToPlaylists(mViewModel.getPlayListId().toLong())

                }
            })

            mViewModel.insertedMsg.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    // "inserted" means success and closes the sheet silently. Any other non-empty
                    // text is treated as a message and also shown, while empty text is ignored.
                    if (it == "inserted") {

                        dismiss()
                    }
                    else{

                        dismiss()
                        // The toast uses mActivity as its context because the fragment has just
                        // been dismissed.
                        Toast.makeText(mActivity, it, Toast.LENGTH_SHORT).show()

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
    private fun openDialogue() {
        val mDialogView =
            LayoutInflater.from(mActivity).inflate(R.layout.create_playlist_dialogue, null)
        val mBtnCancel = mDialogView.findViewById<TextView>(R.id.btn_cancels)
        val mBtnOk = mDialogView.findViewById<TextView>(R.id.btn_oks)
        val editText = mDialogView.findViewById<EditText>(R.id.playlist_name)


        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(mActivity)
            .setView(mDialogView)

        //create dialog
        val mAlertDialog = mBuilder.create()
        // An empty name keeps the dialog open and shows a toast. Otherwise the trimmed name is
        // sent to the view model before the dialog closes.
        mBtnOk.setOnClickListener {
            //dismiss dialog
            if (editText.text.toString()
                    .isEmpty()
            ) Toast.makeText(mActivity, "Please enter playlist name", Toast.LENGTH_SHORT).show()
            else {

              mViewModel.insertPlaylist(editText.text.toString().trim())


                mAlertDialog.dismiss()
            }
        }
        mBtnCancel.setOnClickListener { //dismiss dialog
            mAlertDialog.dismiss()
        }
        // A transparent window background lets the inflated layout's own shape show.
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is applied once the dialog is showing: a 1080-pixel-wide display gives 1080 × 0.85
        // = 918 pixels.
        mAlertDialog.setOnShowListener {
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first keeps height, gravity and the other settings,
            // so only the width changes.
            layoutParams.copyFrom(mAlertDialog.window?.attributes)
            layoutParams.width = width
            mAlertDialog.window?.attributes = layoutParams
        }
        mAlertDialog.show()
    }

    /**
     * Builds a copy of the held audio that points at playListId and passes it to the view model
     * for insertion.
     */
    private fun insertAudioToPlaylists(playListId: Long) {

        try {
            val item = audio

            if (item != null) {

                // Any null title, artist, path, albumName or type returns from the method without
                // inserting. The first argument is 0 rather than the source item's value.
                val audio = Audio(
                    0,
                    item.id,
                    item.title?:return,
                    item.artist?:return,
                    item.artistId,
                    item.duration,
                    item.path?:return,
                    item.albumName?:return,
                    item.albumId,
                    item.isFavourite,
                    playListId,
                    item.type?:return,
                    item.isChecked

                )
                // The catch blocks only see exceptions thrown synchronously by this call.
                mViewModel.insertAudioPlayList(
                    audio
                )

            }


        } catch (ex: SQLiteConstraintException) {
            ex.printStackTrace()
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun makeBottomSheetRounded(dialogView: View, dialog: Dialog) {
        dialogView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the background is
                // replaced only once.
                dialogView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // BottomSheetDialogFragment creates a BottomSheetDialog, which this cast relies
                // on.
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.bpva.video.player.free.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(R.drawable.bg_rounded_cardview_transparent)
            }
        })
    }

    override fun onPlaylistVideoClick(item: PlaylistwithAudioCount, position: Int) {

        // Choosing an existing playlist inserts straight away without any dialog. The sheet closes
        // when insertedMsg reports the result.
        insertAudioToPlaylists(item.playlist.id.toLong())


    }


}
