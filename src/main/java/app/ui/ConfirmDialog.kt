/*
 * Shows a Material 3 alert dialog with a title, body text, a confirm button and an optional
 * dismiss button. Every way out ends in onDismissRequest, whether it is confirm, the dismiss
 * button or a system dismiss request, so the caller hides the dialog in one place.
 */
package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    onConfirmClicked: () -> Unit,
    onDismissClicked: (() -> Unit)? = null,
) {
    fun dismiss() {
        onDismissRequest()
    }

    // Each button handler runs its own callback first and dismiss() second, while outside taps and
    // back presses only call dismiss().
    AlertDialog(
        onDismissRequest = { dismiss() },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmClicked()
                    dismiss()
                }
            ) {
                Text(confirmButtonText)
            }
        },
        // The slot is always supplied; the button only appears when a label is given.
        dismissButton = {
            if (dismissButtonText != null) {
                // If onDismissClicked is null, this button only closes the dialog.
                TextButton(
                    onClick = {
                        onDismissClicked?.invoke()
                        dismiss()
                    }
                ) {
                    Text(dismissButtonText)
                }
            }
        },
        title = { Text(title) },
        text = { Text(text) }
    )
}
