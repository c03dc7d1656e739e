/*
 * Gathers the app's navigation actions in one place, with each function wrapping one action id
 * from the R.id resources in an ActionOnlyNavDirections that carries no arguments. The result is
 * meant for NavController.navigate, and the destination must define that action id or navigation
 * fails at run time.
 */
package com.caldarel.hdvideoplayer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means callers use only the companion functions and never create an
 * instance.
 */
public class MainNavigationDirections private constructor() {
  public companion object {
    public fun actionGlobalPlayerVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_playerVideoFragment)

    public fun actionGlobalAudioPlayerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_audioPlayerFragment)

    public fun actionGlobalMultiSelectVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_multiSelectVideoFragment)

    public fun actionGlobalMultiSelectAudioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_multiSelectAudioFragment)

    public fun actionGlobalAlbumsSongsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_albumsSongsFragment)

    public fun actionGlobalArtistSongsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_artistSongsFragment)

    /**
     * Its id is not named as a global action, so it resolves only from a destination that declares
     * it.
     */
    public fun actionCreatePinFragmentToUnlockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createPinFragment_to_unlockFragment)

    public fun actionGlobalVideoPickerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videoPickerFragment)

    public fun actionGlobalVideosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videosFragment)
  }
}
