/*
 * Exposes the player screen's two global navigation actions by delegating to
 * HomeAudioFragmentDirections, so both screens share one definition of each action.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.HomeAudioFragmentDirections

class PlayerVideoActivityDirections private constructor() {
  companion object {
    fun actionGlobalMenuBottomDialoge(): NavDirections =
        HomeAudioFragmentDirections.actionGlobalMenuBottomDialoge()

    fun actionGlobalFileInfoBottomSheet(): NavDirections =
        HomeAudioFragmentDirections.actionGlobalFileInfoBottomSheet()
  }
}
