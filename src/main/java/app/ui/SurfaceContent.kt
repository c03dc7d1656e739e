/*
 * Places the shared popup menu lambda inside a Material Surface; the public entry point reaches it
 * through a chain of private calls that only forward.
 */
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object SurfaceContent {
  @Composable
  fun drawSurface() {
    drawSurfaceWithColors()
  }

  @Composable
  private fun drawSurfaceWithColors() {
    drawSurfaceContent()
  }

  @Composable
  private fun drawSurfaceContent() {
    val contentLambda = ComposableSingletons.popupMenuLambda
    drawSurfaceLambda(contentLambda)
  }

  @Composable
  private fun drawSurfaceLambda(lambda: @Composable () -> Unit) {
    Surface(content = lambda)
  }
}
