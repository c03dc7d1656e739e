/*
 * Shows the device's videos as a list or grid once storage permission is granted, and reacts to
 * the shared SORT_TYPE and VIEW_TYPE values by re-sorting or rebuilding the adapter. Loading calls
 * getAllVideos and hands the result to collectVideosList; the first load stores it in myVideos
 * before sorting and showing it. A delete that needs user consent makes the view model emit an
 * IntentSender; the fragment launches it, and on RESULT_OK retries with the view model's saved
 * uri, after which isForDelete triggers a reload. mActivity lives from attach to detach and
 * binding from onCreateView to onDestroyView, so every use goes through null checks.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.databinding.FragmentAllVideoBinding
import com.caldarel.hdvideoplayer.ui.basefragment.BaseVideoFragment
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoAdapter
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Request code that onActivityResult uses to tell the delete-consent answer apart from the return
 * from app settings.
 */
private const val DELETE_PERMISSION_REQUEST = 0x1033

/**
 * The "All videos" tab of the video home: every video on the device, in list or grid form, sorted
 * by SORT_TYPE. Its steps live in the extension functions and callbacks of this package.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class AllVideoFragment : Hilt_AllVideoFragment(), VideoListner, VideoAdapter.MenuClickListener {

    /**
     * Null outside the view's lifetime, so every access uses safe calls.
     */
    var binding: FragmentAllVideoBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment's removal.
     */
    val mViewmodel: AllVideosViewModel by viewModels()
    var mActivity: FragmentActivity? = null
    var adaptervideo: VideoAdapter? = null
    var videosListReference: List<Video> = emptyList()

    /** Title of the video being deleted; its playlist rows go once the list reloads. */
    var tempTitle: String = ""
    /**
     * Written by setAdAvailable and read back by isAdAvailable.
     */
    private var adsInList = false

    /**
     * Receives the loaded video list in onPermissionsGranted.
     */
    @Inject
    lateinit var myVideos: WeakReferenceVideo

    @Inject
    lateinit var videoWeakrefrence: WeakReferenceVideo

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
        binding = FragmentAllVideoBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        // Opens the system app settings; coming back arrives in onActivityResult with
        // DEFAULT_SETTINGS_REQ_CODE, which asks for permission again.
        binding?.allow?.setOnClickListener { AppSettingsDialog.Builder(this).build().show() }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewmodel.isLoading.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Re-sorts only once an adapter exists, that is after a first load; a null sort type is
        // treated as 0.
        SORT_TYPE.observe(viewLifecycleOwner) { sortType ->
            if (adaptervideo != null) lifecycleScope.launch { sortAndSetVideos(sortType ?: 0) }
        }
        // Rebuilds the adapter with its current rows so setAdapter picks the layout for the new
        // VIEW_TYPE.
        VIEW_TYPE.observe(viewLifecycleOwner) {
            val act = mActivity
            val adapter = adaptervideo
            if (act != null && adapter != null) setAdapter(act, adapter.list)
        }
        mViewmodel.permissionNeededForDelete.observe(viewLifecycleOwner) { sender ->
            sender?.let {
                // Shows the system consent prompt for the delete; the answer returns under
                // DELETE_PERMISSION_REQUEST.
                startIntentSenderForResult(it, DELETE_PERMISSION_REQUEST, null, 0, 0, 0, null)
            }
        }
        // After a delete the list is read again; the observer drops the deleted title's playlist
        // rows and shows the new list.
        mViewmodel.isForDelete.observe(viewLifecycleOwner, observerOf { deleted ->
            val act = mActivity
            if (deleted && act != null) {
                lifecycleScope.launch {
                    collectVideosList(mViewmodel.getAllVideos(act), VideosListObserver(this@AllVideoFragment), act)
                }
            }
        })
        getPermission()
    }

    override fun onPermissionsGranted() {
        binding?.allow?.visibility = View.GONE
        // With no attached activity there is nothing to load into, so it returns without loading.
        val act = mActivity ?: return
        lifecycleScope.launch {
            // The loaded list is stored in myVideos first, then sorted and shown in a new
            // coroutine.
            collectVideosList(mViewmodel.getAllVideos(act), { list ->
                myVideos.objectvideo = list
                lifecycleScope.launch { sortAndShowVideos(list, act) }
            }, act)
        }
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        // Shows the empty state and the allow button, which leads to app settings.
        binding?.noVideos?.visibility = View.VISIBLE
        binding?.allow?.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DELETE_PERMISSION_REQUEST && resultCode == Activity.RESULT_OK) {
            // The user allowed the delete that needed consent: run it again.
            val act = mActivity ?: return
            mViewmodel.urinew?.let { uri -> lifecycleScope.launch { deleteVideoPermanently(uri, act) } }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getPermission()
        }
    }

    /**
     * Builds a fresh adapter on each call; VIEW_TYPE 1 gives a two-column grid, and any other
     * value, including null, gives a single column.
     */
    fun setAdapter(activity: FragmentActivity, list: List<Video>) {
        adaptervideo = VideoAdapter(activity, list, false, this)
        adaptervideo?.setOnClickListner(this)
        binding?.videoRv?.layoutManager =
            if (VIEW_TYPE.value == 1) GridLayoutManager(activity, 2) else LinearLayoutManager(activity)
        binding?.videoRv?.adapter = adaptervideo
    }

    suspend fun placeAdsInList(
        activity: FragmentActivity,
        list: MutableList<Video>,
        listWithAds: (Boolean, List<Video>) -> Unit
    ) {
        // placeAdsInListAction passes the list back unchanged with the ads flag false.
        placeAdsInListAction(listWithAds, list)
    }

    fun setAdAvailable(isAdAvailable: Boolean) {
        adsInList = isAdAvailable
    }

    fun isAdAvailable(): Boolean = adsInList

    /**
     * Maps an adapter position to a list index when every seventh row is an ad, e.g. 14 → 12.
     */
    fun divideAndSubtract(position: Int): Int? = position - position / 7

    /**
     * Sends the releaseMediaSession action only while the audio service is running; any exception
     * from starting the service is printed and swallowed.
     */
    fun releaseMediaSession() {
        try {
            if (AudioPlayerService.isServiceRunning) {
                val intent = Intent(context, AudioPlayerService::class.java)
                intent.action = "releaseMediaSession"
                mActivity?.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares through a FileProvider content uri with a temporary read grant; getUriForFile throws
     * IllegalArgumentException if the authority or path isn't declared for the provider. A missing
     * file only shows a toast.
     */
    fun shareVideo(videoFile: File) {
        if (videoFile.exists()) {
            mActivity?.let {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "video/mp4"
                val videoUri =
                    FileProvider.getUriForFile(it, "com.bpva.video.player.free.provider", videoFile)
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ContextCompat.startActivity(it, Intent.createChooser(shareIntent, "Share video"), null)
            }
        } else {
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onVideoClick(id: String, list: ArrayList<Video>) {
        // Hands the clicked id and list to addToRecents along with an AdClosedCallback bound to
        // this fragment, id and list.
        lifecycleScope.launch { addToRecents(list, id, AdClosedCallback(this@AllVideoFragment, id, list)) }
    }

    /** No row offers renaming; the adapter never calls this. */
    override fun reNameVideo(position: Int) {
    }

    override fun onVideoDelete(item: Video) {
        // Runs deleteVideoFromDb, which deletes the file and the matching database row.
        lifecycleScope.launch { deleteVideoFromDb(item, this@AllVideoFragment) }
    }

    /**
     * A new options sheet per click; show only commits a transaction, so the listener set right
     * after it is in place before the user can pick anything.
     */
    override fun onMenuClick(item: Video, position: Int) {
        val sheet = VideoOptionBottomSheetFragment()
        sheet.show(parentFragmentManager, "")
        sheet.setOptionSelected(VideoOptionListener(sheet, this, item))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view isn't held while the fragment itself lives
        // on.
        binding = null
    }
}
