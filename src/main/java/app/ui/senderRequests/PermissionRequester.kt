/*
 * Requests a set of runtime permissions each time askPermission turns true, then resets that flag
 * so it acts as a one-shot trigger. If media permissions are already granted it reports success at
 * once; otherwise it launches the system multi-permission prompt. A denial opens one of two
 * dialogs: a rationale dialog that relaunches the prompt, or a dialog that leads to app settings.
 * A full grant reports success. onResult is only called with true here, and denials surface
 * through the dialogs.
 */
package app.ui.senderRequests

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.media2.PermissionHelper
import app.media2.PremiumSetup
import app.media2.WindowInsetsHelper
import app.ui.ConfirmDialog
import com.bpva.video.player.free.R

@Composable
fun PermissionsRequester(
    askPermission: MutableState<Boolean>,
    permissions: Array<String>,
    rationaleText: String,
    deniedText: String,
    onResult: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // The composable must be hosted in an Activity context, because any other context makes this
    // cast throw.
    val activity = context as Activity

    var showRationaleDialog by remember { mutableStateOf(false) }
    var showSettingsDialog by remember { mutableStateOf(false) }

    val multiplePermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultPermissions ->
        if (resultPermissions.isNotEmpty()) {
            // A single false entry counts as denial, for example two permissions answered true and
            // false.
            val denied = resultPermissions.entries.any { !it.value }
            if (denied) {
                // If hasMediaPermissions still reports true, the rationale dialog is shown;
                // otherwise the user is steered toward settings.
                if (PermissionHelper.hasMediaPermissions(activity)) {
                    showRationaleDialog = true
                } else {
                    PremiumSetup.logEvent("permission_access_denied_main")
                    showSettingsDialog = true
                }
            } else {
                PremiumSetup.logEvent("permission_access_granted_main")
                onResult(true)
            }
        } else {
            PremiumSetup.logEvent("permission_access_granted_main")
            onResult(true)
        }
    }

    if (showRationaleDialog) {
        ConfirmDialog(
            onDismissRequest = { showRationaleDialog = false },
            title = stringResource(R.string.permission_required),
            text = rationaleText,
            confirmButtonText = stringResource(android.R.string.ok),
            onConfirmClicked = {
                multiplePermissionLauncher.launch(permissions)
            }
        )
    }

    if (showSettingsDialog) {
        ConfirmDialog(
            onDismissRequest = { showSettingsDialog = false },
            title = stringResource(R.string.permission_required),
            text = deniedText,
            confirmButtonText = stringResource(id = R.string.open_settings),
            dismissButtonText = stringResource(id = R.string.cancel),
            onConfirmClicked = {
                WindowInsetsHelper.openAppSettings(context)
            }
        )
    }

    // Because askPermission is reset to false below, the effect reruns with false and does
    // nothing, so the next true starts a new request.
    LaunchedEffect(askPermission.value) {
        if (askPermission.value) {
            if (PermissionHelper.isMediaPermissionGranted(context)) {
                onResult(true)
            } else {
                multiplePermissionLauncher.launch(permissions)
            }
            askPermission.value = false
        }
    }
}
