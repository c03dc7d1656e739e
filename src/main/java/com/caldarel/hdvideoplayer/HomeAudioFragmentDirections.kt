/*
 * Gives two argument-free global actions, each wrapping only its action id in
 * ActionOnlyNavDirections, so navigation carries no Bundle values.
 */
package com.caldarel.hdvideoplayer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeAudioFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuBottomDialoge(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_menuBottomDialoge)

    fun actionGlobalFileInfoBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fileInfoBottomSheet)
  }
}
