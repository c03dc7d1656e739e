/*
 * Supplies fixed composable lambdas that app bar code can pass wherever a slot needs content but
 * nothing should appear. Each value is built once when the object initializes, so every read
 * returns the same lambda instance instead of a new one.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas for the app bars. Every lambda here is empty and draws nothing.
 */
object AppBarComposables {

    /**
     * The types switch between plain and RowScope receivers, and a lambda only fits a slot whose
     * receiver type matches.
     */
    private val AppBarLambda1: @Composable () -> Unit = {}

    private val AppBarLambda2: @Composable RowScope.() -> Unit = {}

    /**
     * Public plain slot filler, and because its reference is stable, passing it does not by itself
     * change a composable's inputs between recompositions.
     */
    val AppBarLambda3: @Composable () -> Unit = {}

    /**
     * Public RowScope variant for slots whose content runs inside a Row, and since it emits no
     * children, the row gets no items from it.
     */
    val AppBarLambda4: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda5: @Composable () -> Unit = {}

    private val AppBarLambda6: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda7: @Composable () -> Unit = {}

    private val AppBarLambda8: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda9: @Composable () -> Unit = {}

    private val AppBarLambda10: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda11: @Composable () -> Unit = {}

    private val AppBarLambda12: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda13: @Composable () -> Unit = {}

    private val AppBarLambda14: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda15: @Composable () -> Unit = {}

    private val AppBarLambda16: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda17: @Composable () -> Unit = {}

    private val AppBarLambda18: @Composable () -> Unit = {}

    private val AppBarLambda19: @Composable () -> Unit = {}

    private val AppBarLambda20: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda21: @Composable () -> Unit = {}

    private val AppBarLambda22: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda23: @Composable () -> Unit = {}

    private val AppBarLambda24: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda25: @Composable () -> Unit = {}

    private val AppBarLambda26: @Composable () -> Unit = {}

    private val AppBarLambda27: @Composable () -> Unit = {}

    private val AppBarLambda28: @Composable RowScope.() -> Unit = {}

    private val AppBarLambda29: @Composable () -> Unit = {}

    private val AppBarLambda30: @Composable () -> Unit = {}
}
