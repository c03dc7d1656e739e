/*
 * Wraps action_foldersContentFragment_to_videoFragment as argument-free NavDirections for
 * navigate().
 */
package folders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bpva.video.player.free.R

class FoldersContentFragmentDirections private constructor() {
  companion object {
    fun actionFoldersContentFragmentToVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_foldersContentFragment_to_videoFragment)
  }
}
