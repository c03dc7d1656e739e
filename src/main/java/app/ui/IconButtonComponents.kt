/*
 * Draws a fixed-size tappable tile with a vertical gradient background, an icon at its top start
 * and a label at its bottom end, plus an optional premium badge. ConstraintLayout places the
 * children through references created together, so the badge can link to the label's edges.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bpva.video.player.free.R

@Composable
fun GradientIconButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    backgroundColors: List<Color>,
    showPremiumIcon: Boolean = false,
    isLocked: Boolean,
    onClick: () -> Unit,
) {
  // The clip comes before the background and the clickable, so both the gradient and the press
  // ripple are drawn inside the 32dp rounded corners.
  ConstraintLayout(
      modifier = modifier.size(width = 420.dp, height = 520.dp).clip(RoundedCornerShape(32.dp))
          .background(brush = Brush.verticalGradient(colors = backgroundColors.toList()))
          .clickable { onClick() }
  ) {
    // The premium reference is created even when no badge is drawn; a reference with no
    // constrained child does not affect the layout.
    val (iconRef, premiumIconRef, textRef) = createRefs()

    Image(painter = icon,
         contentDescription = text,
         modifier = Modifier.constrainAs(iconRef) {
           top.linkTo(anchor = parent.top, margin = 12.dp)
           start.linkTo(anchor = parent.start, margin = 12.dp)
         })

    // The badge needs both flags to agree: showPremiumIcon true with isLocked true draws no badge.
    if (showPremiumIcon && !isLocked) {
      Image(painter = painterResource(id = R.drawable.ic_menu_premium),
           contentDescription = text,
           modifier = Modifier.constrainAs(premiumIconRef) {
             // Sits just above the label, aligned to its end
             end.linkTo(textRef.end)
             // The badge links to the label's reference even though the label is declared below
             // it.
             bottom.linkTo(anchor = textRef.top, margin = 4.dp)
           })
    }

    Text(text = text,
         style = MaterialTheme.typography.bodyLarge,
         color = MaterialTheme.colorScheme.onSurface,
         modifier = Modifier.constrainAs(textRef) {
           end.linkTo(anchor = parent.end, margin = 16.dp)
           // With its top tied to the icon and its bottom to the parent, the label is centred
           // vertically between the icon and a point 16dp above the bottom edge.
           top.linkTo(iconRef.bottom)
           bottom.linkTo(anchor = parent.bottom, margin = 16.dp)
         })

  }
}
