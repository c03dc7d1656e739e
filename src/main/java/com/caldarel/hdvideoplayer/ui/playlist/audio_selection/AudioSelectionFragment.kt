/*
 * Shows the user's audio playlists, opens a chosen one, creates new ones through a dialog, and
 * clears them all when the parent playlist screen asks. onCreateView starts loading the playlists
 * and registers this fragment as PlayListFragment's audio listener. onViewCreated then observes
 * three view-model streams: the playlist list rebuilds the header and adapter, an insert result
 * navigates to multi-select with the new id, and a delete result resets the view model. mActivity
 * is non-null only between onAttach and onDetach and guards navigation and UI updates. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentAudioSelectionBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.extension.nextNavigateWithId
import com.caldarel.hdvideoplayer.ui.playlist.PlayListFragment
import com.caldarel.hdvideoplayer.ui.playlist.PlayListFragmentDirections
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.adapter.AudioPlayListAdapter
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount
import com.caldarel.hdvideoplayer.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AudioSelectionFragment : Hilt_AudioSelectionFragment(), AudioPlayListAdapter.PlaylistClickListener,
    PlayListFragment.AudioListener {
    private var _binding: FragmentAudioSelectionBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null there.
     */
    val binding get() = _binding!!
    private var mActivity: FragmentActivity? = null


    private val mViewmodel: AudioSelectionViewmodel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAudioSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Loading starts before the observer is attached in onViewCreated. LiveData hands the
        // latest value to a new observer, so an early result still arrives.
        mViewmodel.getAllPlaylist()
        binding.addPlaylist?.setOnClickListener {
            openDialogue()
        }

        // After this registration, PlayListFragment's onAudioClick callback reaches this fragment
        // and deletes every playlist.
        PlayListFragment.setAudioListener(this)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewmodel.getPlaylist().observe(viewLifecycleOwner) {
            if (mActivity != null) {
                // A null list shows as "Playlist 0" and fills an empty adapter.
                binding.tvPlaylist.text = "Playlist ${it?.size ?: 0}"
                // Each emission builds a new adapter and layout manager instead of updating the
                // existing ones.
                val customAdapter = AudioPlayListAdapter(it.orEmpty(), this)
                binding.playlistRv.apply {
                    hasFixedSize()
                    layoutManager = LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    adapter = customAdapter
                }
            }
        }

        mViewmodel.getInsertplaylist().observe(viewLifecycleOwner, EventObserver { playlistId: Long ->
            mActivity?.let {
                val bundle = Bundle()
                // The multi-select destination reads the new playlist's id under the key
                // "playlistid".
                bundle.putLong("playlistid", playlistId)
                nextNavigateWithId(it,R.id.action_global_multiSelectAudioFragment,bundle)
            }
        })

        mViewmodel.getDeletePlaylists().observe(viewLifecycleOwner, EventObserver {
            // Runs after each delete result arrives.
            mViewmodel.setDefaultValue()
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep destroyed views alive.
        _binding = null
    }

    override fun onPlaylistClick(item: PlaylistwithAudioCount, position: Int) {
        mActivity?.let {
            it.nextNavigateTo(
                PlayListFragmentDirections.actionPlayListAudioFragmentToSinglePlaylistAudioFragment(
                    item.playlist.id.toLong(),
                    item.playlist.name
                )
            )
        }
    }

    private fun openDialogue() {
        val inflater = LayoutInflater.from(mActivity)
        val dialogView: View = inflater.inflate(R.layout.create_playlist_dialogue, null)
        val btnCancel: TextView = dialogView.findViewById(R.id.btn_cancels)
        val btnOk: TextView = dialogView.findViewById(R.id.btn_oks)
        val textView: EditText = dialogView.findViewById(R.id.playlist_name)

        // Create an AlertDialog
        val dialogBuilder = AlertDialog.Builder(mActivity)
        dialogBuilder.setView(dialogView)
        val myDialog = dialogBuilder.create()
        btnOk.setOnClickListener {
            val data = textView.text.toString()
            // Only an exactly empty name is rejected. The dialog closes in both cases, and the
            // toast explains the rejection.
            if (data != "") {
                mViewmodel.insertPlaylist(data)
            }
            myDialog.dismiss()
            if (data == "") {
                Toast.makeText(mActivity, "please enter name of playlist", Toast.LENGTH_SHORT).show()
            }
        }
        btnCancel.setOnClickListener {
            myDialog.dismiss()
        }
        // Removes the default window background so only the inflated layout is drawn.
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.setOnShowListener {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(myDialog.window?.attributes)
            // For example, a 1080 px wide screen gives a dialog width of 918 px. Only the width is
            // changed; the other copied attributes stay as they were.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            layoutParams.width = width
            myDialog.window?.attributes = layoutParams
        }
        myDialog.show()
    }

    override fun onAudioClick() {
        // This deletes all playlists, not only the visible or selected ones.
        mViewmodel.deleteAllPlaylist()
    }
}
