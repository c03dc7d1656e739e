/*
 * Shows the videos of a single folder as a list or a two-column grid, with sorting, searching,
 * playback, sharing and deleting. The folder is read only from onPermissionsGranted, and the items
 * then pass to package functions that take this fragment, such as loadInitialVideos. The shared
 * SORT_TYPE and VIEW_TYPE values are written from the header and observed here, which re-sorts the
 * items or rebuilds the adapter. A delete that needs user consent comes back through
 * onActivityResult and is retried, and a finished delete reloads the folder through
 * showReloadedVideos.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.databinding.FragmentVideosBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.allvideo.VideoOptionBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.basefragment.BaseVideoFragment
import com.caldarel.hdvideoplayer.ui.dialoges.videossorting.SortTypeListener
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoAdapter
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Links the consent IntentSender launched for a delete to its result in onActivityResult.
 */
private const val DELETE_PERMISSION_REQUEST = 4147

/**
 * The videos of one folder, opened from the Folders tab with the folder's name and bucket id. Its
 * steps live in the functions and callbacks of this package.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class VideosFragment : Hilt_VideosFragment(), VideoListner, VideoAdapter.MenuClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, and every use goes through ?., so
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentVideosBinding? = null
    internal val mViewmodel: VideosViewModel by viewModels()
    internal val args: VideosFragmentArgs by navArgs()
    /**
     * Set in onAttach and cleared in onDetach, and callers copy it into a local and skip their
     * work while it is null.
     */
    var mActivity: FragmentActivity? = null
    /**
     * Each setAdapter call replaces this with a new instance, and filtering and re-sorting act on
     * whichever one is current.
     */
    var adapterfolder: VideoAdapter? = null
    var videosListReference: List<Video> = emptyList()
    var adAvailable: Boolean = false

    /** Title of the video being deleted; its playlist rows go once the list reloads. */
    var tempTitle: String = ""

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
        binding = FragmentVideosBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        // Hides the main activity's bottom bar while this folder screen is open.
        mActivity?.let { AppUtils.getMain(it).hidebottombar() }
        binding?.appHeader?.apply {
            startname.text = args.name
            back.setOnClickListener { findNavController().popBackStack() }
            gridImg.setOnClickListener {
                // Toggles between 1 (grid) and 0 (list), and an unset or any other value goes to
                // 1. Writing VIEW_TYPE fires its observer, which rebuilds the adapter, and the
                // preference keeps the choice.
                val viewType = if (VIEW_TYPE.value == 1) 0 else 1
                VIEW_TYPE.value = viewType
                AppPreference.setViewType(requireContext(), viewType)
            }
            sortVideos.setOnClickListener {
                // Opens the sorting dialog with the current sort type, or 0 when SORT_TYPE is
                // unset.
                mActivity?.nextNavigateTo(
                    VideosFragmentDirections.actionVideosFragmentToVideosSortingDialog(
                        SortTypeListener, SORT_TYPE.value ?: 0
                    )
                )
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false
                // Filters on every keystroke, and a null query becomes "", which clears the
                // filter.
                override fun onQueryTextChange(newText: String?): Boolean {
                    adapterfolder?.filter(newText.orEmpty())
                    return true
                }
            })
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emissions that arrive before the first load has built an adapter are ignored, and a null
        // sort type is treated as 0.
        SORT_TYPE.observe(viewLifecycleOwner) { sortType ->
            if (adapterfolder != null) lifecycleScope.launch { sortAndSetAdapterData(sortType ?: 0) }
        }
        // Rebuilds the adapter from its current items so the layout manager follows the new view
        // type, and does nothing before the first load.
        VIEW_TYPE.observe(viewLifecycleOwner) {
            val act = mActivity
            val adapter = adapterfolder
            if (act != null && adapter != null) setAdapter(act, adapter.list)
        }
        // A non-null sender means the system needs the user's consent before deleting, and its
        // answer returns with DELETE_PERMISSION_REQUEST.
        mViewmodel.permissionNeededForDelete.observe(viewLifecycleOwner) { sender ->
            sender?.let {
                startIntentSenderForResult(it, DELETE_PERMISSION_REQUEST, null, 0, 0, 0, null)
            }
        }
        // After a delete the folder is read again; showReloadedVideos drops the deleted title's
        // playlist rows and shows the new list.
        mViewmodel.isForDelete.observe(viewLifecycleOwner, FunctionObserver<Boolean> { deleted ->
            val act = mActivity
            // False or null leaves the list unchanged, and the reload is skipped once the fragment
            // is detached.
            if (deleted == true && act != null) {
                lifecycleScope.launch {
                    collectVideosList(mViewmodel.getFolderVideos(act, args.bucketId), this@VideosFragment,
                        { showReloadedVideos(this@VideosFragment, it) }, act)
                }
            }
        })
        // Nothing loads here, because the folder is read only once onPermissionsGranted runs.
        getPermission()
    }

    override fun onPermissionsGranted() {
        val act = mActivity ?: return
        lifecycleScope.launch {
            // The collector's callback starts loadInitialVideos in its own coroutine.
            collectVideosList(mViewmodel.getFolderVideos(act, args.bucketId), this@VideosFragment,
                { lifecycleScope.launch { loadInitialVideos(it, act) } }, act)
        }
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        // Without permission, only the empty-state view is shown.
        binding?.noVideos?.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled consent matches neither branch, so urinew is left unused.
        if (requestCode == DELETE_PERMISSION_REQUEST && resultCode == Activity.RESULT_OK) {
            // The user allowed the delete that needed consent: run it again.
            val act = mActivity ?: return
            mViewmodel.urinew?.let { deleteVideoPermanently(it, act) }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // On return from the app settings screen, permission is requested again, so a grant
            // made there leads to the list loading.
            getPermission()
        }
    }

    /**
     * Takes the layout from VIEW_TYPE: 1 gives two columns, and any other value gives a single
     * column.
     */
    fun setAdapter(activity: FragmentActivity, list: List<Video>) {
        adapterfolder = VideoAdapter(activity, list, false, this)
        adapterfolder?.setOnClickListner(this)
        binding?.videoRv?.layoutManager =
            if (VIEW_TYPE.value == 1) GridLayoutManager(activity, 2) else LinearLayoutManager(activity)
        binding?.videoRv?.adapter = adapterfolder
    }

    fun placeAdsInList(
        activity: FragmentActivity,
        list: MutableList<Video>,
        listWithAds: (Boolean, List<Video>) -> Unit
    ) {
        // Builds the action from the callback and the list, then calls it at once.
        PlaceAdsInListAction(listWithAds, list)()
    }

    fun isAdAvailable(): Boolean = adAvailable

    /**
     * Maps an adapter position to a list index when every seventh row is an ad, e.g. 14 → 12.
     */
    fun divideAndSubtract(position: Int): Int = position - position / 7

    /** Starts the delete; the view model reports the result or asks for consent. */
    fun deleteVideoPermanently(uri: Uri, context: Context) {
        // Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch { requestVideoDelete(this@VideosFragment, uri, context) }
    }

    fun releaseMediaSession() {
        try {
            // Signals the audio service only while it is running, and any exception from
            // startService is printed rather than thrown.
            if (AudioPlayerService.isServiceRunning) {
                val intent = Intent(context, AudioPlayerService::class.java)
                intent.action = "releaseMediaSession"
                mActivity?.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareVideo(videoFile: File) {
        // For a missing file, a toast is shown instead of the share chooser.
        if (videoFile.exists()) {
            mActivity?.let {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "video/mp4"
                val videoUri =
                    FileProvider.getUriForFile(it, "com.bpva.video.player.free.provider", videoFile)
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
                // Grants the receiving app read access to the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ContextCompat.startActivity(it, Intent.createChooser(shareIntent, "Share video"), null)
            }
        } else {
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onVideoClick(id: String, list: ArrayList<Video>) {
        // Records the clicked video in recents, and ReleaseAndOpenCallback then continues with the
        // same id and list.
        lifecycleScope.launch { addToRecents(list, id, this@VideosFragment, ReleaseAndOpenCallback(this@VideosFragment, id, list)) }
    }

    /** No row offers renaming; the adapter never calls this. */
    override fun reNameVideo(position: Int) {
    }

    override fun onVideoDelete(item: Video) {
        // Hands the row's video to removeVideo.
        removeVideo(item)
    }

    override fun onMenuClick(item: Video, position: Int) {
        val sheet = VideoOptionBottomSheetFragment()
        sheet.show(parentFragmentManager, "")
        // The listener receives the option picked in the sheet, together with this fragment and
        // the row's video.
        sheet.setOptionSelected(VideoOptionListener(sheet, this, item))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops it from holding the destroyed view hierarchy.
        binding = null
    }
}
