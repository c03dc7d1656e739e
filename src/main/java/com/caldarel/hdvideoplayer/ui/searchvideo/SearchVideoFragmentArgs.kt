/*
 * Holds the single isFolder navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the "isFolder" key. In both readers a missing key gives false, the
 * declared default.
 */
package com.caldarel.hdvideoplayer.ui.searchvideo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchVideoFragmentArgs(
  val isFolder: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFolder", this.isFolder)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFolder", this.isFolder)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchVideoFragmentArgs {
      // The class loader is set on the bundle before its values are read.
      bundle.setClassLoader(SearchVideoFragmentArgs::class.java.classLoader)
      val __isFolder : Boolean
      if (bundle.containsKey("isFolder")) {
        __isFolder = bundle.getBoolean("isFolder")
      } else {
        __isFolder = false
      }
      return SearchVideoFragmentArgs(__isFolder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchVideoFragmentArgs {
      val __isFolder : Boolean?
      if (savedStateHandle.contains("isFolder")) {
        __isFolder = savedStateHandle["isFolder"]
        // A key that is present but holds null is rejected, because the Boolean field cannot hold
        // null.
        if (__isFolder == null) {
          throw IllegalArgumentException("Argument \"isFolder\" of type boolean does not support null values")
        }
      } else {
        __isFolder = false
      }
      return SearchVideoFragmentArgs(__isFolder)
    }
  }
}
