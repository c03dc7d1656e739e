/*
 * Places the album name 12dp right of the thumbnail, stretched to the parent's end by
 * fillToConstraints, with its bottom tied to the count's top.
 */
package app.album

import androidx.compose.ui.unit.dp

internal object SubtitleConstraints {
    fun androidx.constraintlayout.compose.ConstrainScope.constrain(
        thumb: androidx.constraintlayout.compose.ConstrainedLayoutReference,
        count: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    ) {
        top.linkTo(parent.top)
        start.linkTo(thumb.end, 12.dp)
        end.linkTo(parent.end)
        bottom.linkTo(count.top)
        horizontalBias = 0f
        width = androidx.constraintlayout.compose.Dimension.fillToConstraints
    }
}
