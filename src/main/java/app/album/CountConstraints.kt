/*
 * Places the song count 12dp after the thumbnail and 2dp below the title, with zero biases pinning
 * it to the top-start of its space.
 */
package app.album

import androidx.compose.ui.unit.dp

internal object CountConstraints {
    fun androidx.constraintlayout.compose.ConstrainScope.constrain(
        thumb: androidx.constraintlayout.compose.ConstrainedLayoutReference,
        title: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    ) {
        start.linkTo(thumb.end, 12.dp)
        top.linkTo(title.bottom, 2.dp)
        bottom.linkTo(parent.bottom)
        verticalBias = 0f
        horizontalBias = 0f
    }
}
