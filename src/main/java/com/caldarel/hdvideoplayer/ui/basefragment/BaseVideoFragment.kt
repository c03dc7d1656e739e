/*
 * Gates video work behind runtime permissions through EasyPermissions, taking its permission sets
 * from FolderFragment. getPermission() picks the set by SDK level. It then either calls
 * onPermissionsGranted() or sets the AppOpenManager ad flag and requests the set under code 124.
 * The forwarded result reaches the granted and denied callbacks, and a full grant re-runs
 * getPermission(). Subclasses see only the two abstract hooks.
 */
package com.caldarel.hdvideoplayer.ui.basefragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.os.Build
import androidx.fragment.app.Fragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.folder.FolderFragment
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseVideoFragment : Fragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    var isRationaleDialogShown=false

    /**
     * Re-run by EasyPermissions after a full grant for this code; the granted callback leaves a
     * full grant to this re-run.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    fun getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(
                    requireContext(), *FolderFragment.PERMISSIONS2_Folder
                )
            ) {
                onPermissionsGranted()
            } else {
                AppOpenManager.setShowingAd(true)
                val rationale = getString(R.string.rationale_permissions)
                // EasyPermissions may show the rationale string first; the answer returns through
                // onRequestPermissionsResult below.
                EasyPermissions.requestPermissions(
                    this, rationale, PERMISSION_REQUEST_CODE, *FolderFragment.PERMISSIONS2_Folder
                )
            }
        } else {
            if (EasyPermissions.hasPermissions(
                    requireContext(), *FolderFragment.PERMISSIONS_Folder
                )
            ) {
                onPermissionsGranted()
            } else {
                AppOpenManager.setShowingAd(true)
                val rationale = getString(R.string.rationale_permissions)
                EasyPermissions.requestPermissions(
                    this,
                    rationale,
                    PERMISSION_REQUEST_CODE,
                    *FolderFragment.PERMISSIONS_Folder
                )
            }
        }

    }

    abstract fun onPermissionsDenied(deniedPermissions: List<String>)
    /**
     * For one completed request this runs at most once: from the partial-grant branch or from the
     * full-grant re-run.
     */
    abstract fun onPermissionsGranted()

    companion object {
        // Must match the @AfterPermissionGranted value for the re-run to happen.
        const val PERMISSION_REQUEST_CODE = 124
    }


    /**
     * Example on API 33: perms holds READ_MEDIA_VIDEO but a set member is still denied, so
     * hasPermissions is false and the hook runs. Once every member is held, this skips.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        val tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val required = if (tiramisu) FolderFragment.PERMISSIONS2_Folder else FolderFragment.PERMISSIONS_Folder
        // A partial grant goes on only with media access.
        if ((if (tiramisu) READ_MEDIA_VIDEO else READ_EXTERNAL_STORAGE) in perms &&
            !EasyPermissions.hasPermissions(requireContext(), *required)) {
            onPermissionsGranted()
        }
    }

    /**
     * The request code is dropped, so subclasses cannot tell requests apart.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        onPermissionsDenied(perms)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions needs the raw result to call the callbacks above and re-run
        // getPermission(); without it the dialog's answer is lost.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }
}
