/*
 * Collects small Compose and configuration helpers: a lifecycle-aware collector for one-off event
 * flows, a ripple click modifier, a routine that hides a bottom sheet and then runs callbacks, a
 * padding modifier built from PaddingValues, and orientation and dialog-width properties on
 * Configuration. The helpers share no state and can be called in any order.
 */
package app.media2

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun <T> SingleEventEffect(
    sideEffectFlow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    collector: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on the flow restarts collection when a different flow instance is passed.
    // repeatOnLifecycle cancels collection whenever the lifecycle falls below lifecycleState and
    // starts a fresh collect when it returns.
    LaunchedEffect(sideEffectFlow) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state = lifecycleState) {
            sideEffectFlow.collect {
                collector.invoke(it)
            }
        }
    }
}
/**
 * The interaction source is remembered so the same instance is kept across recompositions of the
 * caller.
 */
@Composable
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier =
    this.clickable(remember { MutableInteractionSource() }, ripple(), onClick = onClick)

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.closeBottomSheet(scope: CoroutineScope, onDismiss: () -> Unit, action: () -> Unit){
    // The completion handler runs whether hide() finished or was cancelled. action always runs,
    // and onDismiss runs only if the sheet is no longer visible afterwards.
    scope.launch { hide() }.invokeOnCompletion { e ->
        action()
        if (!this.isVisible) {
            onDismiss()
        }
    }
}

@Composable
fun Modifier.paddingValuesModifier(
    paddingValues: PaddingValues,
): Modifier {
    val layoutDirection = LocalLayoutDirection.current
    // Only start, top and end are applied, so any bottom padding in paddingValues is ignored.
    return this.padding(
        start = paddingValues.calculateStartPadding(layoutDirection),
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(layoutDirection),
    )
}

val Configuration.isLandscape: Boolean
    get() = orientation == Configuration.ORIENTATION_LANDSCAPE

val Configuration.dialogWidth: Dp
    get() = (screenWidthDp.dp * 0.7f).coerceIn(100.dp, 280.dp)
