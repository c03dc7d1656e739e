/*
 * Shows the videos that sit under one folder path and lets the user move a chosen video into a
 * no-media folder. The activity is kept between onAttach and onDetach. onViewCreated registers the
 * result launcher, then loads the folder's video URIs on the IO dispatcher and binds them to a
 * list. Tapping a thumbnail stores the URI in pendingUri and asks VaultUtils for write access
 * through the launcher. An OK result copies that URI into the no-media folder; on success the
 * original is deleted, the screen navigates to the video fragment, an event is logged and the
 * premium screen opens.
 */
package cn.jzvd.demo.vault.foldergallery

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bpva.video.player.free.R
import com.kaopiz.kprogresshud.KProgressHUD
import app.ui.binding.FragmentFolderContentBinding
import folders.FolderContentArgs
import folders.FoldersContentFragmentDirections
import folders.VideoThumbnailAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.LoadingHudHelper
import app.media2.PermissionPrefs
import app.media2.PremiumSetup
import app.vault.VaultUtils
import app.vault.VideoStorageHelper

class FragmentFolderContent : Fragment() {

    /**
     * Assigned in initLauncher before any thumbnail exists, so addVideoAndNotify always finds it
     * set.
     */
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * The launcher callback carries no URI, so the clicked one is parked here until
     * handleActivityResult reads it.
     */
    private var pendingUri: Uri? = null
    private val args: FolderContentArgs by navArgs()
    /**
     * Null outside attach and detach; onViewCreated skips all setup when it is null.
     */
    private var activity: FragmentActivity? = null
    private lateinit var binding: FragmentFolderContentBinding

    /**
     * Lazy, so it is built on first show, when requireContext and the string resource are
     * available.
     */
    private val progressHud by lazy { createProgressHud() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFolderContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.activity)?.let { activity ->
            initLauncher(activity)
            initFolders(activity)
            binding.addButton.setOnClickListener { onAddClick(activity, it) }
        }
    }

    /**
     * A null folder argument loads nothing, and an empty result sets no adapter, so the list stays
     * blank in both cases.
     */
    private fun initFolders(activity: FragmentActivity) {
        val folderPath = args.folder
        folderPath?.let { path ->
            lifecycleScope.launch {
                val videos = getVideosFromFolder(path, activity)
                if (videos.isNotEmpty()) {
                    val adapter = VideoThumbnailAdapter(requireContext(), videos) { uri ->
                        addVideoAndNotify(activity, uri)
                    }
                    binding.recyclerView.adapter = adapter
                    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
            }
        }
    }

    private fun initLauncher(activity: FragmentActivity) {
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            handleActivityResult(activity, result)
        }
    }

    /**
     * Only RESULT_OK goes on; other result codes leave the video where it is.
     */
    private fun handleActivityResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            progressHud.show()
            pendingUri?.let { uri ->
                lifecycleScope.launch {
                    VideoStorageHelper.copyVideoToNoMediaFolder(requireContext(), uri) {
                        onConfirmResult(uri, activity, it)
                    }
                }
            }
        }
    }

    /**
     * The button does not add anything here; it only calls the VaultUtils navigateBack extension
     * on the activity.
     */
    private fun onAddClick(activity: FragmentActivity, view: View) {
        with(VaultUtils) { activity.navigateBack() }
    }

    /**
     * A false copy result does nothing; on true, the original is deleted before navigating away.
     */
    private fun onConfirmResult(uri: Uri, activity: FragmentActivity, result: Boolean) {
        if (result) {
            VaultUtils.deleteVideo(requireContext(), uri)
            progressHud.dismiss()

            PermissionPrefs.navigateTo(
                activity,
                FoldersContentFragmentDirections.actionFoldersContentFragmentToVideoFragment()
            )

            PremiumSetup.logEvent("secret_folder_video_added")
            (activity as? AppCompatActivity)?.let { appActivity ->
                PremiumSetup.openPremiumScreen(appActivity, 800)
            }
        }
    }

    private suspend fun getVideosFromFolder(
        folderPath: String,
        activity: FragmentActivity
    ): List<Uri> {
        val videos = mutableListOf<Uri>()
        return try {
            withContext(Dispatchers.IO) {
                val projection = arrayOf(MediaStore.Video.Media._ID)
                // Prefix match on the file path selects every video below the folder
                val selection = "${MediaStore.Video.Media.DATA} like ?"
                val selectionArgs = arrayOf("$folderPath%")
                // The newest modified videos come first in the list.
                val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

                // A null cursor leaves the list empty, and use closes the cursor when the loop
                // ends.
                activity.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        // Each row's ID is turned into a content URI under the external video
                        // collection, which is what the adapter and copy code receive.
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                        )
                        videos.add(contentUri)
                    }
                }
            }
            videos
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun createProgressHud(): KProgressHUD {
        return LoadingHudHelper.createLoadingHud(getString(R.string.locking_video), requireContext())
    }

    /**
     * The pending URI is stored before the request so that handleActivityResult can copy it. The
     * callback given here only logs and opens the premium screen; it does not copy anything.
     */
    private fun addVideoAndNotify(activity: FragmentActivity, uri: Uri) {
        setPendingUri(uri)
        VaultUtils.requestWriteAccess(
            clickedVideoUri = uri,
            context = requireContext(),
            intentSenderLauncher = intentSenderLauncher,
            activity = activity,
            isPressButton = true,
            callback = {
                notifyVideoAdded(activity)
            }
        )
    }

    private fun notifyVideoAdded(activity: FragmentActivity) {
        PremiumSetup.logEvent("secret_folder_video_added")
        (activity as? AppCompatActivity)?.let { appActivity ->
            PremiumSetup.openPremiumScreen(appActivity, 800)
        }
    }

    /**
     * Public, so code outside this fragment can also set or clear the URI that an OK result will
     * copy.
     */
    fun setPendingUri(uri: Uri?) {
        pendingUri = uri
    }
}
