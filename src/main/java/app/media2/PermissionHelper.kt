/*
 * Picks the runtime permissions to use for each Android API level and drives permission requests
 * through PermissionsRequester. The getters return arrays that depend on the version, and the
 * check functions pass those arrays to PermissionUtils. requestPermissions attaches handlers for
 * grant, denial, rationale and permanent denial, then starts the request, and it logs analytics
 * events on grant and on permanent denial.
 */
package app.media2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.bpva.video.player.free.R
import com.zipoapps.permissions.PermissionUtils
import com.zipoapps.permissions.PermissionsRequester

object PermissionHelper {

    @JvmStatic
    fun getNotificationPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyArray()
        }

    @JvmStatic
    fun getMediaPermissions(): Array<String> = when {
        // API 33+ asks for separate video and audio read permissions. API 30–32 asks only for read
        // storage. Below 30, it asks for both read and write storage.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        else -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @JvmStatic
    fun getStoragePermissions(): Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    } else {
        emptyArray()
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { PermissionUtils.isGranted(context, it) }

    @JvmStatic
    fun requestPermissions(
        context: Context,
        permissionsRequester: PermissionsRequester,
        @StringRes messageRes: Int,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // All handlers are registered before the final request() call, which starts the flow. The
        // rationale handler shows an explanation dialog using messageRes as its body.
        permissionsRequester
            .onGranted {
                PremiumSetup.logEvent("permission_access_granted_main")
                onGranted()
            }
            .onDenied { _, _ ->
                onDenied()
            }
            .onRationale { _, _ ->
                PermissionUtils.showRationale(
                    context,
                    permissionsRequester,
                    context.getString(R.string.permission_required),
                    context.getString(messageRes),
                    context.getString(R.string.ok),
                )
            }
            .onPermanentlyDenied { _, _, barrier ->
                PremiumSetup.logEvent("permission_access_denied_main")
                // The analytics event is logged on every permanent denial. The dialog that offers
                // to open settings appears only when the barrier flag is true.
                if (barrier) {
                    PermissionUtils.showPermanentlyDenied(
                        context,
                        context.getString(R.string.permission_required),
                        context.getString(R.string.str_request_permissions_permanently_denied),
                        context.getString(R.string.open_settings),
                        context.getString(R.string.cancel)
                    )
                }
            }
            .request()
    }

    /**
     * isMediaPermissionGranted and hasMediaPermissions check the same version-dependent array
     * through different PermissionUtils calls.
     */
    fun isMediaPermissionGranted(context: Context): Boolean =
        getMediaPermissions().all { PermissionUtils.isGranted(context, it) }

    fun hasMediaPermissions(activity: Activity): Boolean =
        PermissionUtils.allGranted(activity, getMediaPermissions())
}
