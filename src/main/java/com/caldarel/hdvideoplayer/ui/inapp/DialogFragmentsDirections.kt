/*
 * Forwards the two global navigation actions to
 * com.caldarel.hdvideoplayer.HomeAudioFragmentDirections. The private constructor leaves only the
 * companion functions usable.
 */
package com.caldarel.hdvideoplayer.ui.inapp

import androidx.navigation.NavDirections

 class DialogFragmentsDirections private constructor() {
  companion object {
    public fun actionGlobalMenuBottomDialoge(): NavDirections =
        com.caldarel.hdvideoplayer.HomeAudioFragmentDirections.actionGlobalMenuBottomDialoge()

    public fun actionGlobalFileInfoBottomSheet(): NavDirections =
        com.caldarel.hdvideoplayer.HomeAudioFragmentDirections.actionGlobalFileInfoBottomSheet()
  }
}
