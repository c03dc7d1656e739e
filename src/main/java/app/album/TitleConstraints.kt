/*
 * Positions the thumbnail 16dp from the parent's start, centred vertically between the parent's
 * top and bottom.
 */
package app.album

import androidx.compose.ui.unit.dp

internal object TitleConstraints {
    fun androidx.constraintlayout.compose.ConstrainScope.constrain() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start, 16.dp)
    }
}
