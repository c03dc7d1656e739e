/*
 * Holds the required playlistid navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "playlistid". Both factory methods throw IllegalArgumentException
 * when the key is absent because the argument has no default. For example, playlistid 7 goes
 * through toBundle and fromBundle and comes back as an equal instance.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class MultiSelectAudioFragmentArgs(
  val playlistid: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("playlistid", this.playlistid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("playlistid", this.playlistid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MultiSelectAudioFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(MultiSelectAudioFragmentArgs::class.java.classLoader)
      val __playlistid : Long
      if (bundle.containsKey("playlistid")) {
        // containsKey is checked first because getLong returns 0 for a missing key, which cannot
        // be told apart from a real id.
        __playlistid = bundle.getLong("playlistid")
      } else {
        throw IllegalArgumentException("Required argument \"playlistid\" is missing and does not have an android:defaultValue")
      }
      return MultiSelectAudioFragmentArgs(__playlistid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultiSelectAudioFragmentArgs {
      val __playlistid : Long?
      if (savedStateHandle.contains("playlistid")) {
        // The value is read as nullable because the handle can hold null under a present key, and
        // the check below rejects that case.
        __playlistid = savedStateHandle["playlistid"]
        if (__playlistid == null) {
          throw IllegalArgumentException("Argument \"playlistid\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistid\" is missing and does not have an android:defaultValue")
      }
      return MultiSelectAudioFragmentArgs(__playlistid)
    }
  }
}
