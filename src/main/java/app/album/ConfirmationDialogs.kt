package app.album

import androidx.compose.runtime.Composable
import app.ui.ConfirmDialog

/**
 * The in-app question asked before a delete where the system asks none (below Android 11).
 */
object ConfirmationDialogs {
    @Composable
    fun showConfirmBottomSheet(
        show: Boolean,
        onDismiss: () -> Unit,
        title: String,
        text: String,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
    ) {
        if (show) {
            ConfirmDialog(
                onDismissRequest = onDismiss,
                title = title,
                text = text,
                confirmButtonText = confirmText,
                dismissButtonText = cancelText,
                onConfirmClicked = onConfirm,
            )
        }
    }
}
