/*
 * Gates audio work behind runtime permissions through EasyPermissions. getPermission() picks the
 * permission set for the SDK level. It then either calls onPermissionsGranted() at once, or sets
 * the AppOpenManager ad flag and requests the set under code 124. The forwarded result reaches the
 * granted and denied callbacks, and a full grant re-runs getPermission(). Subclasses see only the
 * two abstract hooks.
 */
package com.caldarel.hdvideoplayer.ui.basefragment

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import androidx.fragment.app.Fragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment : Fragment(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    var isRationaleDialogShown=false

    /**
     * EasyPermissions re-invokes this parameterless method once every permission for this request
     * code is granted. The granted callback therefore leaves a full grant to this re-run, so
     * onPermissionsGranted() runs once, and on a partial grant only with media access.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    fun getPermission() {
        // API 33 and up need the notification and media-audio pair; older levels need the two
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(requireContext(), *PERMISSIONS2)) {
                onPermissionsGranted()
            } else {
                AppOpenManager.setShowingAd(true)
                val rationale = getString(R.string.rationale_permissions)
                EasyPermissions.requestPermissions(this, rationale, PERMISSION_REQUEST_CODE, *PERMISSIONS2)
            }
        } else {
            if (EasyPermissions.hasPermissions(requireContext(),*PERMISSIONS)) {
                onPermissionsGranted()
            } else {
                AppOpenManager.setShowingAd(true)
                val rationale = getString(R.string.rationale_permissions)
                EasyPermissions.requestPermissions(this, rationale,PERMISSION_REQUEST_CODE, *PERMISSIONS)
            }
        }

    }
    /**
     * Receives the denied names; after a partial grant EasyPermissions calls both this and the
     * granted callback for the same request.
     */
    abstract fun onPermissionsDenied(deniedPermissions: List<String>)
    abstract fun onPermissionsGranted()
    companion object{
        // Must match the @AfterPermissionGranted value, or EasyPermissions will not re-run
        // getPermission() after a grant.
        const val PERMISSION_REQUEST_CODE = 124
    }
    private val PERMISSIONS = arrayOf(
        READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE
    )


    private val PERMISSIONS2 = arrayOf(
        POST_NOTIFICATIONS,
        READ_MEDIA_AUDIO
    )
    /**
     * Example on API 33: audio is granted and notifications are denied, so hasPermissions is false
     * and the hook runs here. With both granted, this skips and the re-run makes the call instead.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        val tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if ((if (tiramisu) READ_MEDIA_AUDIO else READ_EXTERNAL_STORAGE) in perms &&
            !EasyPermissions.hasPermissions(requireContext(), *(if (tiramisu) PERMISSIONS2 else PERMISSIONS))) onPermissionsGranted()

    }

    override fun onPermissionsDenied(requestCode: Int, perms:MutableList<String>) {
        onPermissionsDenied(perms)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Without this forward EasyPermissions never sees the result, so neither callback nor the
        // re-run happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }
}
