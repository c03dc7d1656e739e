/*
 * Shows short toasts, either with a given message or with the app's generic error text.
 */
package app.media2

import android.content.Context
import android.widget.Toast
import com.bpva.video.player.free.R

/**
 * Helper class for showing toast notifications
 */
object ToastHelper {

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    
    /**
     * The text comes from the toast_error string resource.
     */
    fun showErrorToast(context: Context) {
        Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_SHORT).show()
    }
}
