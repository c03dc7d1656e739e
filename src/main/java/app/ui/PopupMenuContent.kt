/*
 * Shows the sample popup menu in a column, with both lambda arguments calling functions that do
 * nothing.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.data.samplePopupMenuData

object PopupMenuContent {
  @Composable
  fun drawPopupMenu() {
    Column {
      PopupMenu(samplePopupMenuData(), { doNothing() }, { doNothingOnClick() })
    }
  }

  private fun doNothing() {}

  private fun doNothingOnClick() {}
}
