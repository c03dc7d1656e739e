/*
 * Reports picture-in-picture support only on API 26+ when the device declares the PiP feature. The
 * version check short-circuits, so older devices never query the package manager.
 */
package app.media2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.isPictureInPictureSupported(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}
