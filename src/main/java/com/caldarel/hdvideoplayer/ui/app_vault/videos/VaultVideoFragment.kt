/*
 * Lists the videos hidden in the vault and adds newly picked videos to it. A picked video arrives
 * as a fragment result on the activity's fragment manager under one of two keys. It becomes a
 * VideoProperty, and hideVideo stores it as a VideoEntity through AppVaultViewModel; below Android
 * 10 the file is moved first. The list follows viewModel.videos and swaps to an empty-state view
 * when nothing is hidden. onPause and onResume share notRunAdFOrThisTime and
 * AppVaultFragment.ischildFragment to decide whether leaving the screen opens the PIN unlock
 * screen.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos

import android.app.AlertDialog
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import com.caldarel.hdvideoplayer.databinding.FragmentVaultVideoBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultFragment
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultFragmentDirections
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel
import com.caldarel.hdvideoplayer.ui.app_vault.adapter.AppVaultVideoAdapter
import com.caldarel.hdvideoplayer.ui.app_vault.adapter.OnVideoItemClickListener
import com.caldarel.hdvideoplayer.ui.app_vault.model.VideoProperty
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import com.caldarel.hdvideoplayer.utils.formatVideoSize
import com.caldarel.hdvideoplayer.utils.getVideoDuration
import com.caldarel.hdvideoplayer.utils.getVideoResolution
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class VaultVideoFragment : Hilt_VaultVideoFragment(), OnVideoItemClickListener, ExitDialogListener {

    /**
     * Cleared in onDestroy, not onDestroyView; every use goes through ?. so calls after that do
     * nothing.
     */
    var binding: FragmentVaultVideoBinding? = null
    private lateinit var adapter: AppVaultVideoAdapter
    private val viewModel: AppVaultViewModel by viewModels()

    /**
     * Set in onAttach and cleared in onDetach; all uses are null-safe, so callbacks arriving after
     * detach skip their work.
     */
    var mActivity: FragmentActivity? = null
    /**
     * When true, the next onPause does not navigate to the PIN screen. selectVideo and onPause set
     * it, and onResume clears it.
     */
    private var notRunAdFOrThisTime: Boolean = false
    /**
     * Keys of the two result channels: the first carries a Video whose duration and path are still
     * looked up, the second one that already has them.
     */
    private val videoDataKey = "videoData"
    private val videoDataKey2 = "videoData2"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }


    /**
     * Set to true in onItemClick and back to false in onResume.
     */
    var isAd: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment is the binding's lifecycle owner so expressions bound to viewModel refresh
        // as it changes.
        binding = FragmentVaultVideoBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@VaultVideoFragment
        }
        binding?.viewModel = viewModel
        // Must be created before setupRecyclerView, which attaches it; the lateinit would throw
        // otherwise.
        adapter = AppVaultVideoAdapter(this)
        setupRecyclerView()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_VaultVideoFragment", "VaultVideoFragment")
        gettingSelectedVideoData()
        binding?.btnSelectVideo?.setOnClickListener{
            selectVideo()
        }
    }



    /**
     * Both listeners sit on the activity's fragment manager with this fragment as lifecycle owner,
     * so results posted there by the picker reach this tab and the listeners are dropped when the
     * fragment is destroyed.
     */
    private fun gettingSelectedVideoData(){
        // Video picked from the device gallery: resolve its duration and file path from the content URI
        mActivity?.supportFragmentManager?.setFragmentResultListener(videoDataKey, this) { key, bundle ->
            if (key == videoDataKey) {
                // The safe cast yields null for a missing or differently typed value, and then
                // nothing is hidden.
                val result = bundle.getSerializable("extra_long_value") as? Video
                result?.let {
                    // Duration is read from the content URI through the activity; it is null when
                    // the URI or activity is null.
                    VideoProperty(
                        id = result.id,
                        displayName = result.title,
                        duration = result.contentUri?.let { uri ->
                            mActivity?.getVideoDuration(uri)
                        },
                        contentUri = result.contentUri,
                        dateAdded = result.date,
                        size = result.size.toInt(),
                        videoPath = result.contentUri?.let {
                            // The file path is resolved from the content URI via the content
                            // resolver and stays null if either is missing.
                            mActivity?.contentResolver?.let { it1 ->
                                AppUtils.getOriginalImagePath(
                                    it1,
                                    it
                                )
                            }
                        }

                    ).let { hideVideo(it) }
                }
            }
        }

        // Video that already carries its duration and original path
        mActivity?.supportFragmentManager?.setFragmentResultListener(videoDataKey2, this) { key, bundle ->
            val result = bundle.getSerializable("extra_long_value") as? Video
            // Logs the value read before the key is checked.
            Log.d("HD_VIDEO_PLAYER_TAG", result.toString())
            if (key == videoDataKey2) {
                val result = bundle.getSerializable("extra_long_value") as? Video
                result?.let {
                    VideoProperty(
                        id = result.id,
                        displayName = result.title,
                        duration = result.duration,
                        contentUri = result.contentUri,
                        dateAdded = result.date,
                        size = result.size.toInt(),
                        videoPath = result.orignalpath
                    ).let { hideVideo(it) }
                }
            }
        }
    }

    /**
     * The flag is raised before the picker opens so the pause caused by that navigation does not
     * lock the vault. An exception is logged and swallowed, and the flag then stays true until the
     * next onResume.
     */
    private fun selectVideo() {
        try {
            mActivity?.let {
                notRunAdFOrThisTime = true
                AdUtils.showInterstitialAd(it,
                    AppVaultFragmentDirections.actionAppVaultFragmentToVideoPickerFragment()
                )
            }
        } catch (e: Exception) {
            Log.e("TAG", "nextNavigateTo: ")
        }

    }

    private fun setupRecyclerView() {
        binding?.rvPrivateVideos?.adapter = adapter
        // Collection is tied to the view lifecycle and stops when the view is destroyed; each
        // emission replaces the adapter's list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.videos.collect { videos ->
                adapter.submitList(videos)
                updateRecyclerViewVisibility(videos.isNotEmpty())
            }
        }
    }

    /**
     * Exactly one of the list and the noVideo view is visible: an empty list shows noVideo.
     */
    private fun updateRecyclerViewVisibility(hasItems: Boolean) {
        binding?.rvPrivateVideos?.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding?.noVideo?.visibility = if (hasItems) View.GONE else View.VISIBLE
    }


    /**
     * Below Android 10 the record is written only after a move succeeds, and only when both
     * videoPath and contentUri are non-null. From Android 10 on the record is written at once and
     * no file is moved here. A null contentUri is stored as the text "null".
     */
    private fun hideVideo(videoData: VideoProperty) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The target is filesDir/NormeliaVault/<displayName>. Videos with the same display name
            // get the same file, and a null name becomes the file name "null".
            val newFile = File(
                mActivity?.filesDir, "NormeliaVault"
            ).let {
                File(
                    it,
                    videoData.displayName.toString()
                )
            }
            // Before Android 10 the file is moved into the app's private vault folder first
            videoData.videoPath?.toUri()?.let { originalFilePath ->
                videoData.contentUri?.let {
                    // Arguments are the source as a URI, the content URI and the target file; the
                    // callback reports whether the move succeeded.
                    viewModel.moveFile(
                        originalFilePath, it, newFile
                    ) { isMove ->
                        if (isMove) {
                            try {
                                newFile.absolutePath.let {
                                    Log.d("HD_VIDEO_PLAYER_TAG", "itemDetailMenu: $it")
                                    // newPath is set to the vault location before the entity is
                                    // built. originalPath keeps the original path, which a
                                    // later restore can use.
                                    videoData.newPath = it
                                    // Inserting only inside the success branch means a failed move
                                    // leaves no database row.
                                    viewModel.insertVideoDataIntoDB(
                                        VideoEntity(
                                            id = videoData.id,
                                            displayName = videoData.displayName,
                                            originalPath = videoData.videoPath,
                                            contentUri = videoData.contentUri.toString(),
                                            duration = videoData.duration,
                                            size = videoData.size,
                                            date = videoData.dateAdded,
                                            newPath = videoData.newPath
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                Log.d("HD_VIDEO_PLAYER_TAG", e.message.toString())
                            }
                        }
                    }
                }
            }
        } else {
            // Same target path as above, but here it is only recorded as newPath.
            val newFile = File(
                mActivity?.filesDir, "NormeliaVault"
            ).let {
                File(
                    it,
                    videoData.displayName.toString()
                )
            }
            newFile.absolutePath.let {
                Log.d("HD_VIDEO_PLAYER_TAG", "itemDetailMenu: $it")
                videoData.newPath = it
                viewModel.insertVideoDataIntoDB(
                    VideoEntity(
                        id = videoData.id,
                        displayName = videoData.displayName,
                        originalPath = videoData.videoPath,
                        contentUri = videoData.contentUri.toString(),
                        duration = videoData.duration,
                        size = videoData.size,
                        date = videoData.dateAdded,
                        newPath = videoData.newPath
                    )
                )
            }
        }
    }


    /**
     * Opens the detail screen through the interstitial helper. notRunAdFOrThisTime is not set
     * here, so whether the resulting pause locks depends on ischildFragment.
     */
    override fun onItemClick(videoEntity: VideoEntity) {
        AppUtils.firebaseUserAction("onItemClick_VaultVideoFragment", "VaultVideoFragment")
        isAd = true
        mActivity?.let {
            AdUtils.showInterstitialAd(
                it,AppVaultFragmentDirections.actionAppVaultFragmentToVideoDetailFragment(videoEntity)


            )
        }

    }

    override fun onResume() {
        // The flag is cleared on an IO coroutine after 500 ms, so a pause inside that window still
        // sees the earlier value.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            AppVaultFragment.ischildFragment = false
        }
        super.onResume()
        // Back on the tab (from the picker or a vault screen), so leaving the app locks it again.
        notRunAdFOrThisTime = false
        isAd = false
    }


    // Leaving the vault (not into one of its own screens) sends the user to the PIN lock screen
    override fun onPause() {
        // Trace: home pressed with the flag false and ischildFragment false navigates to the PIN
        // screen and sets the flag; a second pause before any resume then does nothing.
        super.onPause()
        // The picker flow sets notRunAdFOrThisTime before it leaves, so that pause does not lock
        // the vault. The first lock also sets it; onResume sets it back to false.
        if (!notRunAdFOrThisTime) {
            notRunAdFOrThisTime = true
            try {
                if(!AppVaultFragment.ischildFragment){
                    // Uses the activity's nav host controller. A navigate call that fails, such as
                    // an action not valid from the current destination, is caught and only logged.
                    mActivity?.findNavController(R.id.nav_host)?.navigate(
                        R.id.action_appVaultFragment_to_pinUnlockFragment
                    )
                }
            } catch (e: Exception) {
                Log.e("TAG", "nextNavigateTo: ")
            }
        }
    }

    /**
     * Unknown menu ids are ignored. "Play" navigates directly with nextNavigateTo rather than
     * through the interstitial helper used by item clicks.
     */
    override fun onMenuItemClick(videoEntity: VideoEntity, menuItemId: Int) {
        when (menuItemId) {
            R.id.details -> showItemInfoDialog(videoEntity)
            R.id.play -> {
                mActivity?.let {
                    nextNavigateTo(
                        it,
                        AppVaultFragmentDirections.actionAppVaultFragmentToVideoDetailFragment(
                            videoEntity
                        )
                    )
                }
            }

            R.id.unLock -> restoreVideo(videoEntity)
        }
    }

    /**
     * Builds a file URI from newPath, which becomes the path "null" when unset, and lets the view
     * model restore it; nothing happens here on failure.
     */
    private fun restoreVideo(
        videoEntity: VideoEntity,
    ) {
        val newClass =
            File(videoEntity.newPath.toString())
        val newUri: Uri = Uri.fromFile(newClass)
        viewModel.restoreVideo(videoEntity, newUri) { isSuccess ->
            if (isSuccess) {
                Log.d("HD_VIDEO_PLAYER_TAG", "Restore to: ${videoEntity.originalPath}")
                // Scans the external storage root with no MIME types and no callback, so the media
                // store picks up the restored file.
                MediaScannerConnection.scanFile(
                    this.context,
                    arrayOf(Environment.getExternalStorageDirectory().toString()),
                    null,
                    null
                )
            }
        }
    }



    /**
     * Fills the dialog from the entity; size text is null when size is null, and resolution is
     * read from the file at newPath.
     */
    private fun showItemInfoDialog(videoEntity: VideoEntity) {
        val dialogView =
            LayoutInflater.from(mActivity).inflate(R.layout.item_detail_dialog, null)

        dialogView.findViewById<TextView>(R.id.tvName).text =
            videoEntity.displayName
        dialogView.findViewById<TextView>(R.id.tvPath).text =
            videoEntity.newPath
        dialogView.findViewById<TextView>(R.id.tvSize).text =
            videoEntity.size?.let { formatVideoSize(it) }
        dialogView.findViewById<TextView>(R.id.tvResolution).text =
            mActivity?.let {
                getVideoResolution(it, videoEntity.newPath.toString())
            }

        // Built with the activity; the layout's own OK button dismisses it.
        val dialog = AlertDialog.Builder(mActivity)
            .setView(dialogView)
            .create()

        dialogView.findViewById<TextView>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * Clearing the activity here turns later null-safe calls into no-ops.
     */
    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Handles the exit request by navigating to the exit screen when still attached.
     */
    override fun showExitDialog() {
        mActivity?.let {
            nextNavigateTo(it,AppVaultFragmentDirections.actionAppVaultFragmentToExitFragment())
        }
    }
}
