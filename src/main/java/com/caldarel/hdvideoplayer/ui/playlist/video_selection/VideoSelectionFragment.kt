/*
 * Lists the user's playlists, lets them create a new one through a dialog, and responds to
 * playlist events from the view model. onCreateView inflates the binding, asks the view model to
 * load every playlist, wires the add button and registers this fragment as PlayListFragment's
 * overflow listener. onViewCreated observes three view-model streams. The playlist list rebuilds
 * the RecyclerView, an inserted playlist id navigates to multi-select, and a delete event resets
 * the view model. The activity is held from onAttach to onDetach, and the binding from
 * onCreateView to onDestroyView.
 */
package com.caldarel.hdvideoplayer.ui.playlist.video_selection

import androidx.fragment.app.Fragment
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentVideoSelectionBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.extension.nextNavigateWithId
import com.caldarel.hdvideoplayer.ui.playlist.PlayListFragment
import com.caldarel.hdvideoplayer.ui.playlist.PlayListFragmentDirections
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos
import com.caldarel.hdvideoplayer.ui.playlist.video_selection.adapter.PlaylistSelectionAdapter
import com.caldarel.hdvideoplayer.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VideoSelectionFragment : Hilt_VideoSelectionFragment(),
    PlaylistSelectionAdapter.PlaylistClickListener, PlayListFragment.PlaylistOverflowListener {

    private var _binding: FragmentVideoSelectionBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    val binding get() = _binding!!
    val mViewModel: VideoSelectionViewModel by viewModels()
    /**
     * Callbacks check this for null so they do nothing while the fragment is detached.
     */
    private  var  mActivity : FragmentActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
      mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Runs on every view creation, so returning to this screen reloads the list.
        mViewModel.getAllPlaylist()

        binding.addPlaylist?.setOnClickListener {
            openDialogue()
        }

        // Menu overflow clicks from PlayListFragment then reach onOverflowMenuClickVideo below.
        PlayListFragment.setOverflowListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.playlist.observe(viewLifecycleOwner) {values ->

            if (mActivity != null){
                // For example, three playlists show "Playlist 3".
                binding.tvPlaylist.text ="Playlist ${values.size}"
                // Each emission builds a fresh adapter instead of updating the existing one.
                val playlistSelectionAdapter = PlaylistSelectionAdapter(values, this)
                binding.playlistRv.apply {
                    hasFixedSize()
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    adapter = playlistSelectionAdapter
                }
           }
        }

        mViewModel.insertplaylist.observe(viewLifecycleOwner, EventObserver { id: Long ->
            mActivity?.let {
                val bundle = Bundle()
                // The multi-select destination receives the new playlist's id under the key
                // "playlistid".
                bundle.putLong("playlistid", id)
                it.nextNavigateWithId(R.id.action_global_multiSelectVideoFragment,bundle)
            }
        })
        // The event's Int payload is ignored; only the fact of deletion matters here.
        mViewModel.deletePlaylists.observe(viewLifecycleOwner, EventObserver { _: Int ->
            mViewModel.setDefaultValue()
        })
          }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * The dialog's buttons handle their own dismissal, so the builder sets no positive or negative
     * buttons.
     */
    private fun openDialogue() {
        val addfavdialog =
            LayoutInflater.from(mActivity!!).inflate(R.layout.create_playlist_dialogue, null, false)
        val cancelbtn: TextView = addfavdialog.findViewById(R.id.btn_cancels)
        val okbtn: TextView = addfavdialog.findViewById(R.id.btn_oks)
        val playlistname = addfavdialog.findViewById<EditText>(R.id.playlist_name)
        playlistname.requestFocus()
        val mbuilder = AlertDialog.Builder(mActivity!!)
        mbuilder.setView(addfavdialog)
        val mdialog = mbuilder.create()

        okbtn.setOnClickListener {
            val favval = playlistname.text.toString()
            // An empty name is skipped but still closes the dialog; a name of only spaces is not
            // empty and is inserted.
            if (favval != "")
                mViewModel.insertPlaylist(favval)
            mdialog.dismiss()
        }

        cancelbtn.setOnClickListener {
            mdialog.dismiss()
        }
        // A transparent window background lets only the inflated layout's own drawing show.
        mdialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is applied once the window is shown. For example, a 1080 px wide screen gives
        // 918 px, which is 85%.
        mdialog.setOnShowListener {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(mdialog.window?.attributes)
            val percentWidth = 0.85
            lp.width = (resources.displayMetrics.widthPixels * percentWidth).toInt()
            mdialog.window?.attributes = lp
        }

        mdialog.show()

    }

    /**
     * Asks the input method service to show the soft keyboard for this field with SHOW_IMPLICIT.
     */
    fun EditText.showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The playlist's id and name are passed through PlayListFragment's generated directions to the
     * single playlist screen.
     */
    override fun onPlaylistClick(item: PlaylistWithVideos, position: Int) {
        mActivity?.let {
            it.nextNavigateTo(PlayListFragmentDirections.actionPlayListFragmentToSinglePlaylistFragment(item.playlist.id
             , item.playlist.name ))
        }
    }

    /**
     * The name argument is not used; every overflow click asks the view model to delete all
     * playlists.
     */
    override fun onOverflowMenuClickVideo(name: String) {
        mViewModel.deleteAllPlaylist()
    }


}
