/*
 * Builds the navigation directions for the global action to the audio player fragment, packing
 * index, new, vault and nameOfFolder into a Bundle under keys equal to those names; the private
 * constructors leave the companion factory, with its defaults, as the only way to create them.
 */
package com.caldarel.hdvideoplayer

import android.os.Bundle

import androidx.navigation.NavDirections

class CreatePinFragmentDirections private constructor() {
  private data class ActionGlobalAudioPlayerFragment2(
    val index: Int = 0,
    val new: Boolean = true,
    val vault: Boolean = false,
    val nameOfFolder: String = "no"
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_audioPlayerFragment2

    /**
     * A fresh Bundle is built on each read of arguments, from the values fixed when the directions
     * were created.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        result.putBoolean("new", this.new)
        result.putBoolean("vault", this.vault)
        result.putString("nameOfFolder", this.nameOfFolder)
        return result
      }
  }

  companion object {
    fun actionGlobalAudioPlayerFragment2(
      index: Int = 0,
      new: Boolean = true,
      vault: Boolean = false,
      nameOfFolder: String = "no"
    ): NavDirections = ActionGlobalAudioPlayerFragment2(
        index,
        new,
        vault,
        nameOfFolder
    )
  }
}
