/*
 * Shows the device's videos in a list or grid and lets the user pick one to move into the app's
 * vault, then hands the picked Video back through a fragment result and leaves the screen. When
 * permission is granted, onPermissionsGranted collects the view model's video flow into a
 * VideoAdapter that reports clicks to onVideoClick. On Android Q and later a click stores the
 * video in videolist with its duration and original path, moves the file through the view model
 * and then asks it to delete the media item. The answer to that delete arrives either as an
 * IntentSender, launched with request 4147 and finished in onActivityResult, or through
 * isForDelete; both rebuild videolist[0] before posting it under videoData2. Below Q the clicked
 * video is posted under videoData straight away, with no move.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos.video_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.constent.setIsvideo
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.databinding.FragmentVideoPickerBinding
import com.caldarel.hdvideoplayer.ui.allvideo.AllVideosViewModel
import com.caldarel.hdvideoplayer.ui.app_vault.model.VideoProperty
import com.caldarel.hdvideoplayer.ui.basefragment.BaseVideoFragment
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoAdapter
import com.caldarel.hdvideoplayer.ui.videos.adapter.VideoListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.getVideoDuration

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Hilt generates Hilt_VideoPickerFragment as a subclass of BaseVideoFragment, so this fragment
 * gets BaseVideoFragment's permission callbacks through it.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class VideoPickerFragment : Hilt_VideoPickerFragment(), VideoListner  {
    /**
     * Assigned in onCreateView and unbound in onDestroy; reading it before onCreateView throws
     * because it is lateinit.
     */
    lateinit var binding: FragmentVideoPickerBinding
    /**
     * Set in onAttach and cleared in onDetach; the null checks on it below skip work once the
     * fragment has been detached.
     */
    var mActivity: FragmentActivity? = null
    private val mViewModel: AllVideosViewModel by activityViewModels()
    /**
     * Stays null until onPermissionsGranted runs, and also stays null if mActivity was null at
     * that moment.
     */
    var flow: Flow<List<Video>>? = null
    var adapterVideo: VideoAdapter? = null
    /**
     * On the Q+ path it holds just the picked video at index 0, which the delete handlers replace
     * with a copy carrying duration and original path.
     */
    var videolist= ArrayList<Video>()
    /**
     * Read from the content URI at click time; null when the URI or the activity is missing.
     */
    var duration: Long? = null
    /**
     * Key for the result posted below Q, where the video is sent without being moved.
     */
    private val videoDataKey = "videoData"
    /**
     * Key for the result posted only after the move-and-delete sequence succeeds.
     */
    private val videoDataKey2 = "videoData2"
    /**
     * Holds the result of getOriginalImagePath as a string, and is later parsed as the move source
     * URI.
     */
    var originalPath= ""

    /**
     * Left empty: the picker only selects videos and never deletes from the list.
     */
    override fun onVideoDelete(item: Video) {

    }

    /**
     * Left empty, as the picker offers no renaming.
     */
    override fun reNameVideo(position: Int) {

    }


        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Not attached to the container here; the fragment manager attaches the returned root
            // itself.
            binding = FragmentVideoPickerBinding.inflate(inflater, container, false)
            // Lets LiveData bound in the layout follow this fragment's lifecycle.
            binding.lifecycleOwner = this

            // The same setIsvideo(true) then getPermission pair runs again when the settings
            // screen returns in onActivityResult.
            setIsvideo(true)
            getPermission()
            // onAttach runs before onCreateView, so mActivity is already set when the bottom bar
            // is hidden.
            AppUtils.getMain(mActivity).hidebottombar()

            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            AppUtils.firebaseUserAction("onViewCreated_VideoPickerFragment", "VideoPickerFragment")
            binding.videoRv.setHasFixedSize(true)

            // VIEW_TYPE 0 gives a single vertical column; any other value, such as 1, gives a
            // two-column grid.
            binding.videoRv.layoutManager =
                when (VIEW_TYPE.value) {
                    0 -> {
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    }
                    else -> {
                        GridLayoutManager(requireContext(), 2)
                    }
                }

            binding.backNavigation.setOnClickListener {
                backNavigation()
            }
            // Each IntentSender the view model posts is launched with request code 4147, which
            // onActivityResult matches to finish the pick.
            mViewModel.permissionNeededForDelete.observe(viewLifecycleOwner) {
                it?.let {
                    startIntentSenderForResult(
                        it,
                        4147,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                }
            }
            // Only a true value acts; false or null does nothing.
            mViewModel.isForDelete.observe(viewLifecycleOwner) {
                it?.let {
                    if (it == true) {
                        // Scans the external storage root so the media store reflects the move
                        // before the result is sent.
                        MediaScannerConnection.scanFile(context, arrayOf(
                            Environment.getExternalStorageDirectory().toString()), null, null)
                        try {
                            if (videolist.isNotEmpty()) {
                                val video = videolist[0]
                                // Built from the head entry plus the duration and originalPath
                                // captured in onVideoClick, not recomputed here.
                                val videoProperty = VideoProperty(
                                    video.id,
                                    video.title,
                                    duration,
                                    originalPath,
                                    video.contentUri,
                                    video.date,
                                    null,
                                    video.size.toInt()
                                )
                                // The head entry is removed and a rebuilt copy is put back at the
                                // head, so videolist[0] below refers to the rebuilt copy.
                                videolist.removeAt(0)
                                duration?.let {
                                    val video1 = Video(
                                        id= videoProperty.id!!,
                                        title= videoProperty.displayName,
                                        date = videoProperty.dateAdded!!,
                                        contentUri = videoProperty.contentUri,
                                        size= videoProperty.size!!.toLong(),
                                        duration= it,
                                        orignalpath = originalPath
                                    )
                                    videolist.add(0, video1)
                                }

                                val bundle = Bundle()
                                // "extra_long_value" is the same string as EXTRA_LONG_VALUE, so
                                // receivers can read it through that constant.
                                bundle.putSerializable("extra_long_value", videolist[0])
                                // Posted on the activity's fragment manager, so a listener
                                // registered there for videoData2 gets the rebuilt Video.
                                mActivity?.supportFragmentManager?.setFragmentResult(videoDataKey2, bundle)
                                Log.d("HD_VIDEO_PLAYER_TAG", "onViewCreated: $bundle")
                                // The entity is identified by the content URI string, title and
                                // duration of the rebuilt head entry.
                                val entitie = Entities(
                                    url = videolist[0].contentUri.toString(),
                                    name = videolist[0].title,
                                    duration = videolist[0].duration
                                )
                                mViewModel.deleteSongFromDb(entitie)
                                // Leaves the picker once the result has been posted and the
                                // database removal requested.
                                findNavController().popBackStack()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }


        private fun backNavigation() {
            findNavController().popBackStack()
        }

        /**
         * id is the position as a string: "3" picks list[3]. A non-numeric id or an out-of-range
         * position is caught by the generic handler, and nothing is selected.
         */
        override fun onVideoClick(id: String, list: ArrayList<Video>) {
            try {
                AppUtils.firebaseUserAction("onVideoClick_VaultVideoFragment", "VaultVideoFragment")
                val video = list[id.toInt()]
                // Q (API 29) and later take the move-then-delete path; earlier versions post the
                // result at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Cleared first so the picked video is always at index 0 for the later
                    // handlers.
                    videolist.clear()
                    videolist.add(video)
                    val uri = video.contentUri
                    duration = if (uri != null && mActivity != null) {
                        getVideoDuration(mActivity!!, uri)
                    } else {
                        null
                    }
                    originalPath = if (uri != null && mActivity != null) {
                        AppUtils.getOriginalImagePath(mActivity!!.contentResolver, uri)
                    } else {
                        null
                    }.toString()
                    // The destination is a vault directory inside the app's private files
                    // directory, and the file is named after the video title.
                    val file = File(mActivity?.filesDir, "NormeliaVault")
                    val fileName = File(file, video.title.toString())
                    mActivity?.let { activity ->
                        val originalPathUri = Uri.parse(originalPath)
                        video.contentUri?.let { uri ->
                            mViewModel.moveFile(activity, originalPathUri, uri, fileName) { isMoved ->
                                if (isMoved) {
                                    // Once moved into the vault, remove the original from the media store
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        video.contentUri?.let { uri ->
                                            mActivity?.let { activity ->
                                                mViewModel.performDeleteImage(uri, activity)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Below Q the tapped entry from list is used directly, and videolist is left
                    // unchanged.
                    val bundle = Bundle()
                    bundle.putSerializable("extra_long_value", list[id.toInt()])
                    mActivity?.supportFragmentManager?.setFragmentResult(videoDataKey, bundle)

                    val entitie = Entities(
                        url = list[id.toInt()].contentUri.toString(),
                        name = list[id.toInt()].title,
                        duration = list[id.toInt()].duration
                    )

                    mViewModel.deleteSongFromDb(entitie)
                    findNavController().popBackStack()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Each emission of the flow replaces the adapter and wires clicks back to this fragment
         * again, so a refreshed list stays clickable.
         */
        override fun onPermissionsGranted() {
            flow = mActivity?.let {
                mViewModel.getAllVideos(it)
            }
            lifecycleScope.launch {
                flow?.collect {
                    // A null emission is not treated as empty, so the "no videos" view stays
                    // hidden for it.
                    if (it?.isEmpty() == true) {
                        binding.noVideos.visibility = View.VISIBLE
                    } else {
                        binding.noVideos.visibility = View.GONE
                    }
                    adapterVideo = mActivity?.let { activity -> VideoAdapter(activity, it, true) }
                    binding.videoRv.adapter = adapterVideo

                    adapterVideo?.setOnClickListner(this@VideoPickerFragment)
                }
            }
            // Hidden at once, without waiting for the first emission of the flow.
            binding.permission.visibility = View.GONE
        }

        /**
         * Shows the permission panel and hides the "no videos" message so the two never appear
         * together.
         */
        override fun onPermissionsDenied(deniedPermissions: List<String>) {
            AppOpenManager.setShowingAd(false)
            binding.noVideos.visibility = View.GONE
            binding.permission.visibility = View.VISIBLE
        }

        companion object {
            const val EXTRA_LONG_VALUE = "extra_long_value"
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Stays null unless the view model has a urinew; at the check further down, null
            // counts the same as false.
            var isFileDeleted: Boolean?  = null

            // Only an approved 4147 request continues. DEFAULT_SETTINGS_REQ_CODE restarts the
            // permission flow; any other code is ignored.
            if (resultCode == Activity.RESULT_OK && requestCode == 4147) {
                    if (videolist.isNotEmpty()) {
                        val video = videolist[0]
                        val uri = video.contentUri
                        // Recomputed from the head entry's URI here instead of reusing the
                        // duration and originalPath fields.
                        val duration: Long? = if (uri != null && mActivity != null) {
                            getVideoDuration(mActivity!!, uri)
                        } else {
                            null
                        }
                        val originalUri: String? = if (uri != null && mActivity != null) {
                            AppUtils.getOriginalImagePath(mActivity!!.contentResolver, uri)
                        } else {
                            null
                        }

                        val videoProperty = VideoProperty(
                            video.id,
                            video.title,
                            duration,
                            originalUri,
                            video.contentUri,
                            video.date,
                            null,
                            video.size.toInt()
                        )

                        // All of these must be non-null before the head entry is replaced;
                        // otherwise nothing is posted and the screen stays open.
                        if (videoProperty.id != null &&
                            videoProperty.duration != null &&
                            videoProperty.dateAdded != null &&
                            videoProperty.size != null &&
                            originalUri != null
                        ){
                            videolist.removeAt(0)
                            duration?.let {
                                val video1 = videoProperty.size?.let {
                                    Video(
                                        id= videoProperty.id!!,
                                        title= videoProperty.displayName,
                                        date = videoProperty.dateAdded!!,
                                        contentUri = videoProperty.contentUri,
                                        size= videoProperty.size!!.toLong(),
                                        duration= duration!!,
                                        orignalpath = originalUri
                                    )
                                }
                                video1?.let {
                                    videolist.add(0, video1)
                                }
                            }
                            // The URI to delete comes from the view model, not from the picked
                            // video.
                            val originalVideoUri= mViewModel.urinew
                            if(originalVideoUri!=null){
                                 // Any exception counts as not deleted, and then no result is
                                 // posted and nothing is removed from the database.
                                 isFileDeleted = try {
                                     if (mActivity != null)
                                     AppUtils.deleteVideoFile(mActivity!!, originalVideoUri)
                                     else
                                         false
                                } catch (e: SecurityException) {
                                    // Handle exception, e.g., permission issues
                                    e.printStackTrace()
                                    false
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                }
                            }
                            if (isFileDeleted==true) {
                                val bundle = Bundle()
                                // Posted under the same videoData2 key as the isForDelete path, so
                                // both paths finish the same way.
                                bundle.putSerializable("extra_long_value", videolist[0])
                                mActivity?.supportFragmentManager?.setFragmentResult(videoDataKey2, bundle)
                                val entitie = Entities(
                                    url = videolist[0].contentUri.toString(),
                                    name = videolist[0].title,
                                    duration = videolist[0].duration
                                )
                                mViewModel.deleteSongFromDb(entitie)
                                findNavController().popBackStack()
                            }
                        }


                    }

            }else if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
                setIsvideo(true)
                getPermission()
            }
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // requireActivity cannot fail here, because the fragment is attached at this point.
            mActivity = requireActivity()
        }

        override fun onDetach() {
            super.onDetach()
            mActivity = null
        }

        override fun onDestroy() {
            // Unbound before super.onDestroy, once the binding is no longer needed.
            binding.unbind()
            super.onDestroy()
        }

}
