package com.caldarel.hdvideoplayer.ui.folder

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.databinding.FragmentFolderBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateWithId
import com.caldarel.hdvideoplayer.ui.basefragment.BaseVideoFragment
import com.caldarel.hdvideoplayer.ui.folder.adapter.FolderAdapter
import com.caldarel.hdvideoplayer.ui.folder.model.Folder
import com.caldarel.hdvideoplayer.ui.videos.VideosFragmentArgs
import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * The "Folders" tab of the video home: every folder holding videos; a tap opens its videos.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class FolderFragment : Hilt_FolderFragment() {

    var binding: FragmentFolderBinding? = null
    private val mViewmodel: FolderViewModel by viewModels()
    private var mActivity: FragmentActivity? = null
    private var folderAdapter: FolderAdapter? = null

    @Inject
    lateinit var myFolders: WeakReferenceVideo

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
        binding = FragmentFolderBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.allow?.setOnClickListener { AppSettingsDialog.Builder(this).build().show() }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VIEW_TYPE.observe(viewLifecycleOwner) { setLayoutManager() }
        getPermission()
    }

    override fun onPermissionsGranted() {
        binding?.allow?.visibility = View.GONE
        val act = mActivity ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            mViewmodel.getFolders(act).collectLatest { folders ->
                myFolders.objectfolder = folders
                binding?.noVideos?.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
                folderAdapter = FolderAdapter(folders) { openFolder(it) }
                setLayoutManager()
                binding?.folderRv?.adapter = folderAdapter
            }
        }
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        binding?.noVideos?.visibility = View.VISIBLE
        binding?.allow?.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) getPermission()
    }

    private fun setLayoutManager() {
        val ctx = context ?: return
        binding?.folderRv?.layoutManager =
            if (VIEW_TYPE.value == 1) GridLayoutManager(ctx, 2) else LinearLayoutManager(ctx)
        binding?.folderRv?.adapter = folderAdapter
    }

    private fun openFolder(folder: Folder) {
        mActivity?.nextNavigateWithId(
            R.id.action_global_videosFragment,
            VideosFragmentArgs(folder.name, folder.bucketId).toBundle()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Read permissions asked before Android 13. */
        val PERMISSIONS_Folder = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

        /** Android 13 and later: the notification and video permissions. */
        val PERMISSIONS2_Folder = arrayOf(POST_NOTIFICATIONS, READ_MEDIA_VIDEO)
    }
}
