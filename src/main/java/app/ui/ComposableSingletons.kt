/*
 * Holds composable lambdas in shared values, each forwarding to one drawing object.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object ComposableSingletons {
  val surfaceLambda: @Composable () -> Unit = { SurfaceContent.drawSurface() }

  /**
   * Passes the receiving BoxScope on as an explicit argument.
   */
  val artistThumbnailLambda: @Composable BoxScope.() -> Unit =
      { ArtistThumbnailContent.drawArtistThumbnail(this) }

  val popupMenuLambda: @Composable () -> Unit = { PopupMenuContent.drawPopupMenu() }
}
