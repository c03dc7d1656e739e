/*
 * Deletes media rows, guards fragment navigation and handles write access to a video. Navigation
 * runs on the activity's fragmentContainerView only while its fragment is resumed. On Android 10
 * and lower, requestWriteAccess passes the video to VideoStorageHelper.copyVideoToNoMediaFolder.
 * If that reports success, it deletes the original and then either navigates or shows a toast
 * before invoking the callback. On newer versions it launches a MediaStore write request through
 * the given launcher instead.
 */
package app.vault

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.login.LoginFragmentDirections
import app.media2.PermissionPrefs
import app.media2.ToastHelper
import com.bpva.video.player.free.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object VaultUtils {


    /**
     * Returns true when the resolver reports at least one deleted row; zero rows, for example for
     * a uri already gone, gives false. Provider exceptions are not caught here.
     */
    fun deleteVideo(context: Context, videoUri: Uri): Boolean {
        val resolver = context.contentResolver
        val deletedRows = resolver.delete(videoUri, null, null)
        return deletedRows > 0
    }




    /**
     * Does nothing when the activity is finishing or the container's fragment is missing or not
     * resumed, so navigate is never called on a stopped fragment. Any exception is logged and
     * swallowed.
     */
    fun FragmentActivity.navigateSafely(navDirections: NavDirections) {
        if (isFinishing) return
        try {
            val fragmentContainer = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
            if (fragmentContainer != null && fragmentContainer.isResumed) {
                findNavController(R.id.fragmentContainerView).navigate(navDirections)
            }
        } catch (_: Exception) {
            Log.e("TAG", "nextNavigateTo: ", )
        }
    }


    /**
     * With no destination this pops one entry; otherwise it pops down to destinationId and keeps
     * it on the stack because inclusive is false. It uses the same finishing and resumed guards as
     * navigateSafely.
     */
    fun FragmentActivity.navigateBack(destinationId: Int? = null) {
        if (isFinishing) return
        try {
            val fragmentContainer = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
            if (fragmentContainer != null && fragmentContainer.isResumed) {
                val navController = findNavController(R.id.fragmentContainerView)
                if (destinationId == null) {
                    navController.popBackStack()
                } else {
                    navController.popBackStack(destinationId, false)
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "Error during back navigation: ${e.message}", e)
        }
    }


    fun requestWriteAccess(
        clickedVideoUri: Uri,
        context: Context,
        intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
        activity: FragmentActivity,
        isPressButton: Boolean,
        callback: () -> Unit
    ) {
        // Build.VERSION_CODES.Q is API 29, so this branch covers Android 10 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // The new Main-thread scope has no owner, so the copy is not tied to the activity's
            // lifecycle.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                VideoStorageHelper.copyVideoToNoMediaFolder(context, clickedVideoUri) { isUnlocked ->
                   handleUnlockResult(context,clickedVideoUri,isPressButton,activity, callback,isUnlocked)
                }
            }
        } else {
            try {
                // createWriteRequest needs API 30. The user's answer arrives through
                // intentSenderLauncher's own result callback, and callback is not invoked on this
                // path.
                val writeRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaStore.createWriteRequest(activity.contentResolver, listOf(clickedVideoUri))
                } else null
                writeRequest?.let {
                    intentSenderLauncher.launch(IntentSenderRequest.Builder(it.intentSender).build())
                }
            } catch (_: SecurityException) {
            }
        }
    }
    /**
     * Handles the result of the unlock operation.
     */
    private fun handleUnlockResult(
        context: Context,
        uri: Uri,
        isPressButton: Boolean,
        activity: FragmentActivity,
        callback: () -> Unit,
        isUnlocked: Boolean
    ) {
        // Nothing happens when isUnlocked is false, and callback is not invoked in that case.
        if (isUnlocked) {
            // The result of deleteVideo is ignored, so navigation or the toast follows even if no
            // row was deleted.
            deleteVideo(context, uri)
            if (isPressButton) {
                PermissionPrefs.navigateTo(
                    activity,
                    LoginFragmentDirections.actionLoginFragmentToVideoFragment()
                )
                callback() // Notify navigation happened
            } else {
                // The toast is shown from a fresh Main scope, and callback runs after it on the
                // main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    ToastHelper.showToast(
                        activity,
                        context.getString(R.string.video_locked)
                    )
                    callback() // Notify Toast was shown
                }
            }
        }
    }
}
