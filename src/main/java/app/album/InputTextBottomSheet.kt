/*
 * Shows a modal bottom sheet that asks the user for one line of text, with a title, a close icon,
 * a rounded text field, an error line and a confirm button. ModalInputTextBottomSheet builds the
 * sheet only while show is true and sends both confirm and close through closeBottomSheet together
 * with the caller's onDismissRequest. InputTextBottomSheetContent owns the text state and the
 * error message. Confirm passes the text to MediaFiles.validateFileName, shows any non-null result
 * as the error, and calls onConfirmClicked only when the result is null. Editing the text clears
 * the error again.
 */
package app.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.media2.MediaFiles
import app.media2.closeBottomSheet
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalInputTextBottomSheet(
    show: Boolean,
    onDismissRequest: () -> Unit,
    title: String,
    text: String = "",
    hint: String = "",
    confirmButtonText: String,
    onConfirmClicked: (String) -> Unit,
) {
    if (show) {
        // This state and the coroutine scope are remembered inside the show branch, so they are
        // dropped when show turns false and a fresh, fully expanded state is made each time the
        // sheet reopens.
        val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        // With dragHandle set to null no handle is drawn; a scrim tap or back press still reaches
        // the caller through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null,
        ) {
            // The close action passes an empty block, so only onDismissRequest runs and no text is
            // reported.
            InputTextBottomSheetContent(
                title = title,
                text = text,
                hint = hint,
                confirmButtonText = confirmButtonText,
                // Hide the sheet first, then pass the entered text on
                onConfirmClicked = {
                    sheetState.closeBottomSheet(coroutineScope, onDismissRequest) { onConfirmClicked(it) }
                },
                onCloseClicked = { sheetState.closeBottomSheet(coroutineScope, onDismissRequest) {} },
            )
        }
    }
}

/**
 * Takes no sheet state, so hiding the sheet is left entirely to the two callbacks.
 */
@Composable
fun InputTextBottomSheetContent(
    title: String,
    text: String = "",
    hint: String = "",
    confirmButtonText: String,
    onConfirmClicked: (String) -> Unit,
    onCloseClicked: () -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // A null value means the input is valid or has not been checked yet; a string is the message
    // shown under the field.
    var error by remember { mutableStateOf<String?>(null) }

    // Focus the input field and show the keyboard shortly after the sheet opens
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the content enters composition. If no keyboard
        // controller is available, only focus is requested.
        delay(400)
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both sides of the centred title are balanced. On the left, 52dp plus 16dp gives
            // 68dp. On the right, 16dp plus the icon's 40dp and its 12dp end padding also gives
            // 68dp, so the text sits at the row's true centre.
            Text(
                modifier = Modifier
                    .padding(start = 52.dp)
                    .padding(16.dp)
                    .weight(1f),
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            // Clip and clickable come before the inner 4dp padding, so the touch ripple covers the
            // whole 40dp circle while the grey disc behind the icon is only 32dp wide.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onCloseClicked() }
                    .padding(4.dp)
                    .background(MaterialTheme.colorScheme.outline, CircleShape),
                contentScale = ContentScale.Inside,
            )
        }

        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.outline),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            var isFocused by remember { mutableStateOf(false) }
            // The cursor starts collapsed at the end of the initial text. Because the state is
            // remembered, later changes to the text parameter do not replace what the user has
            // typed.
            val textState = rememberTextFieldState(text, TextRange(text.length))

            // Clear the previous error whenever the text changes
            LaunchedEffect(textState.text) {
                error = null
            }

            // The field is 48dp tall, so any corner radius above 24dp gives fully round ends. That
            // is why the border's 62dp and the shape's 100dp look the same.
            TextField(
                state = textState,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        isFocused = focusState.isFocused
                    }
                    .height(48.dp)
                    .border(
                        1.dp,
                        if (isFocused) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(62.dp),
                    ),
                textStyle = MaterialTheme.typography.bodyLarge,
                placeholder = {
                    Text(
                        text = hint,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                },
                shape = RoundedCornerShape(100.dp),
                colors = TextFieldDefaults.colors().copy(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            )

            // Shown with an empty string when there is no error, so this line keeps its height and
            // the button below does not move when a message appears.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 1.dp),
                text = error ?: "",
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )

            // error is set before it is checked, so a failed attempt shows its message and a valid
            // attempt clears any earlier one in the same click.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    // Validate immediately when confirm button is clicked
                    error = MediaFiles.validateFileName(context, textState.text.toString())

                    if (error == null) {
                        // Sends exactly the string that was just validated.
                        onConfirmClicked(textState.text.toString())
                    }
                },
            ) {
                Text(text = confirmButtonText)
            }
        }
    }
}
