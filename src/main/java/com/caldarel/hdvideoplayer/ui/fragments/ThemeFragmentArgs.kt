/*
 * Carries the theme screen's one navigation flag to and from a Bundle under the key
 * "isFromSplash", with false as the default both when constructed and when read.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ThemeFragmentArgs(
  public val isFromSplash: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromSplash", this.isFromSplash)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ThemeFragmentArgs {
      bundle.setClassLoader(ThemeFragmentArgs::class.java.classLoader)
      val __isFromSplash : Boolean
      // A bundle without the key gives false instead of an error, matching the constructor
      // default.
      if (bundle.containsKey("isFromSplash")) {
        __isFromSplash = bundle.getBoolean("isFromSplash")
      } else {
        __isFromSplash = false
      }
      return ThemeFragmentArgs(__isFromSplash)
    }
  }
}
