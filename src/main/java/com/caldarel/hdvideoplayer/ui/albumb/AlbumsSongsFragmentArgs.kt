/*
 * Carries the single isfromplayer flag as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers fall back to false when the key is
 * absent, so a missing argument matches the data class default.
 */
package com.caldarel.hdvideoplayer.ui.albumb

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlbumsSongsFragmentArgs(
  val isfromplayer: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isfromplayer", this.isfromplayer)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isfromplayer", this.isfromplayer)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlbumsSongsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = AlbumsSongsFragmentArgs::class.java.classLoader
      val __isfromplayer : Boolean
      if (bundle.containsKey("isfromplayer")) {
        __isfromplayer = bundle.getBoolean("isfromplayer")
      } else {
        __isfromplayer = false
      }
      return AlbumsSongsFragmentArgs(__isfromplayer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlbumsSongsFragmentArgs {
      val __isfromplayer : Boolean?
      if (savedStateHandle.contains("isfromplayer")) {
        __isfromplayer = savedStateHandle["isfromplayer"]
        // A key that is present but holds null is rejected with an exception, unlike a missing
        // key, which yields false.
        if (__isfromplayer == null) {
          throw IllegalArgumentException("Argument \"isfromplayer\" of type boolean does not support null values")
        }
      } else {
        __isfromplayer = false
      }
      return AlbumsSongsFragmentArgs(__isfromplayer)
    }
  }
}
