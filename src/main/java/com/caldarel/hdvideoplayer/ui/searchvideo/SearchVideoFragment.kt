/*
 * Shows a single searchable list, either folders or videos depending on the isFolder navigation
 * argument, and filters it as the query text changes. onViewCreated builds only one of the two
 * adapters, so the other stays null. That is why the query listener can call filter on both and
 * read the item count from whichever one exists. Tapping a video copies the current matches as a
 * play queue, adds the tapped video to recents through the view model, stores the queue with
 * setVideolistglobal and then starts the player activity.
 */
package com.caldarel.hdvideoplayer.ui.searchvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.setVideolistglobal
import com.caldarel.hdvideoplayer.databinding.FragmentSearchVideoBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateWithId
import com.caldarel.hdvideoplayer.ui.folder.adapter.FolderAdapter
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.videos.VideosFragmentArgs
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoAdapter
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

private const val DELETE_PERMISSION_REQUEST = 4147

/**
 * Searches the lists the video tabs loaded: folders when opened from the Folders tab (isFolder),
 * videos otherwise. A video plays with the matches as its queue; a folder opens its videos.
 */
@AndroidEntryPoint(Fragment::class)
class SearchVideoFragment : Hilt_SearchVideoFragment(), VideoListner {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is gone.
     */
    var binding: FragmentSearchVideoBinding? = null
    private val args: SearchVideoFragmentArgs by navArgs()
    private val mViewmodel: SearchVideoViewModel by viewModels()
    /**
     * Held only between onAttach and onDetach; onViewCreated and the click coroutine stop or skip
     * their work when it is null.
     */
    private var mActivity: FragmentActivity? = null
    private var videoAdapter: VideoAdapter? = null
    private var folderAdapter: FolderAdapter? = null

    @Inject
    lateinit var myWeakRefrence: WeakReferenceVideo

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
    ): View? {
        binding = FragmentSearchVideoBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up if the activity or the binding is already gone.
        val act = mActivity ?: return
        val b = binding ?: return
        AppUtils.getMain(act).hidebottombar()
        b.searchRv.layoutManager = LinearLayoutManager(act)
        // Exactly one adapter is created here; the query listener below depends on the other one
        // staying null.
        if (args.isFolder) {
            folderAdapter = FolderAdapter(myWeakRefrence.objectfolder) { folder ->
                act.nextNavigateWithId(
                    R.id.action_global_videosFragment, VideosFragmentArgs(folder.name, folder.bucketId).toBundle()
                )
            }
            b.searchRv.adapter = folderAdapter
        } else {
            videoAdapter = VideoAdapter(act, myWeakRefrence.objectvideo)
            videoAdapter?.setOnClickListner(this)
            b.searchRv.adapter = videoAdapter
        }
        b.appHeader.startname.text = if (args.isFolder) "Search folders" else "Search videos"
        b.appHeader.gridImg.visibility = View.GONE
        b.appHeader.sortVideos.visibility = View.GONE
        b.appHeader.back.setOnClickListener { findNavController().popBackStack() }
        // Opening the search view expanded lets the user type at once, without tapping the search
        // icon first.
        b.appHeader.searchView.isIconified = false
        b.appHeader.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView; filtering happens on every
            // text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                val query = newText.orEmpty()
                videoAdapter?.filter(query)
                folderAdapter?.filter(query)
                // The Elvis chain takes the count from whichever adapter exists, for example the
                // folder count when videoAdapter is null, and falls back to 0 when neither exists.
                val count = videoAdapter?.itemCount ?: folderAdapter?.itemCount ?: 0
                b.noVideo.visibility = if (count == 0) View.VISIBLE else View.GONE
                // The image follows the text, so both empty-state views appear and hide together.
                b.imageView11.visibility = b.noVideo.visibility
                return true
            }
        })
    }

    override fun onVideoClick(id: String, list: ArrayList<Video>) {
        // The id is the row index as text, so toInt throws NumberFormatException on non-numeric
        // input; an id of "5" on a three-item list is dropped by the range check.
        val position = id.toInt()
        if (position !in list.indices) return
        // The copy keeps the queue's contents fixed even if the list passed in changes after this
        // call.
        val queue = ArrayList(list)
        // Recents and the global queue are both set before the player is started.
        lifecycleScope.launch {
            mViewmodel.addToRecents(queue[position])
            setVideolistglobal(queue)
            // If the fragment has detached by the time the coroutine runs, the player is not
            // started.
            mActivity?.let { activity ->
                val bundle = Bundle()
                // The id extra repeats the row index, uri is empty with isliveuri false, and
                // fragmentName marks the launch as coming from search.
                bundle.putString("id", id)
                bundle.putBoolean("isliveuri", false)
                bundle.putString("uri", "")
                bundle.putString("fragmentName", "Search")
                startActivity(Intent(activity, PlayerVideoActivity::class.java).putExtras(bundle))
            }
        }
    }

    /** Search rows have no menu, so neither call comes. */
    override fun reNameVideo(position: Int) {
    }

    override fun onVideoDelete(item: Video) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters keep their data, but views must not be touched after this.
        binding = null
    }
}
