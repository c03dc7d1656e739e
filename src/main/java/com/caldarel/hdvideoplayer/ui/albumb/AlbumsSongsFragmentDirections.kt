/*
 * Builds the navigation actions that leave the albums songs screen. A private data class packs the
 * audio player's five arguments into a Bundle under fixed keys, and the companion returns it as
 * NavDirections. The two global actions are delegated unchanged to HomeAudioFragmentDirections.
 */
package com.caldarel.hdvideoplayer.ui.albumb

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.HomeAudioFragmentDirections
import com.caldarel.hdvideoplayer.R

class AlbumsSongsFragmentDirections private constructor() {
  private data class ActionAlbumsSongsFragmentToAudioPlayerFragment(
    val index: Int = 0,
    val new: Boolean = true,
    val vault: Boolean = false,
    val nameOfFolder: String = "no",
    val isfromplayer: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_albumsSongsFragment_to_audioPlayerFragment

    /**
     * A new Bundle is built on every read; with all defaults it holds index 0, new true, vault
     * false, nameOfFolder "no" and isfromplayer false.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        result.putBoolean("new", this.new)
        result.putBoolean("vault", this.vault)
        result.putString("nameOfFolder", this.nameOfFolder)
        result.putBoolean("isfromplayer", this.isfromplayer)
        return result
      }
  }

  companion object {
    /**
     * These defaults mirror the data class, so omitting an argument puts the same value in the
     * bundle.
     */
    fun actionAlbumsSongsFragmentToAudioPlayerFragment(
      index: Int = 0,
      new: Boolean = true,
      vault: Boolean = false,
      nameOfFolder: String = "no",
      isfromplayer: Boolean = false
    ): NavDirections =
        ActionAlbumsSongsFragmentToAudioPlayerFragment(index, new, vault, nameOfFolder,
        isfromplayer)

    fun actionGlobalMenuBottomDialoge(): NavDirections =
        HomeAudioFragmentDirections.actionGlobalMenuBottomDialoge()

    fun actionGlobalFileInfoBottomSheet(): NavDirections =
        HomeAudioFragmentDirections.actionGlobalFileInfoBottomSheet()
  }
}
