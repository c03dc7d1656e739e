package com.caldarel.hdvideoplayer.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionsUtils {

    /** Whether the app may read the device's videos (READ_MEDIA_VIDEO from Android 13 on). */
    fun hasPermissions(activity: FragmentActivity): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** Opens the system screen where the user lets the app change settings (the ringtone). */
    fun requestWriteSettingsPermission(activity: FragmentActivity) {
        try {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:" + activity.packageName))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
