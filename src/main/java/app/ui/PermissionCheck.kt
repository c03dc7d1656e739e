/*
 * On entering composition, checks once whether audio read access is granted. Only when it is not
 * granted does it start the system prompt through a remembered launcher.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Asks for read access to the device's audio once, when not yet granted; a refusal calls onDenied. */
@Composable
fun PermissionCheck(onDenied: () -> Unit) {
    val context = LocalContext.current
    // SDK 33 and later ask for READ_MEDIA_AUDIO. Older versions ask for READ_EXTERNAL_STORAGE.
    val permission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) onDenied()
    }
    // Keyed on Unit, this runs once per entry into composition, so a recomposition does not prompt
    // again.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(permission)
        }
    }
}
