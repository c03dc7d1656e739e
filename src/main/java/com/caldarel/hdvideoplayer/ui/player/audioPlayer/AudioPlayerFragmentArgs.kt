/*
 * Carries the four navigation arguments of the audio player screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. The constructor defaults are repeated
 * in both readers, so a missing key yields index 0, new true, vault false and folder "no". Both
 * readers throw on a key that is present but holds null instead of falling back to the default.
 * The writers and readers must keep their key names in step, or a round trip will silently return
 * defaults.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AudioPlayerFragmentArgs(
  val index: Int = 0,
  val new: Boolean = true,
  val vault: Boolean = false,
  val nameOfFolder: String = "no"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("index", this.index)
    __result.putBoolean("new", this.new)
    __result.putBoolean("vault", this.vault)
    __result.putString("nameOfFolder", this.nameOfFolder)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("index", this.index)
    __result.set("new", this.new)
    __result.set("vault", this.vault)
    __result.set("nameOfFolder", this.nameOfFolder)
    return __result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): AudioPlayerFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents; each
      // absent key then falls back to the matching constructor default.
      bundle.setClassLoader(AudioPlayerFragmentArgs::class.java.classLoader)
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = 0
      }
      val __new : Boolean
      if (bundle.containsKey("new")) {
        __new = bundle.getBoolean("new")
      } else {
        __new = true
      }
      val __vault : Boolean
      if (bundle.containsKey("vault")) {
        __vault = bundle.getBoolean("vault")
      } else {
        __vault = false
      }
      val __nameOfFolder : String?
      if (bundle.containsKey("nameOfFolder")) {
        __nameOfFolder = bundle.getString("nameOfFolder")
        if (__nameOfFolder == null) {
          throw IllegalArgumentException("Argument \"nameOfFolder\" is marked as non-null but was passed a null value.")
        }
      } else {
        __nameOfFolder = "no"
      }
      return AudioPlayerFragmentArgs(__index, __new, __vault, __nameOfFolder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AudioPlayerFragmentArgs {
      val __index : Int?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
        }
      } else {
        __index = 0
      }
      val __new : Boolean?
      if (savedStateHandle.contains("new")) {
        __new = savedStateHandle["new"]
        if (__new == null) {
          throw IllegalArgumentException("Argument \"new\" of type boolean does not support null values")
        }
      } else {
        __new = true
      }
      val __vault : Boolean?
      if (savedStateHandle.contains("vault")) {
        __vault = savedStateHandle["vault"]
        if (__vault == null) {
          throw IllegalArgumentException("Argument \"vault\" of type boolean does not support null values")
        }
      } else {
        __vault = false
      }
      val __nameOfFolder : String?
      if (savedStateHandle.contains("nameOfFolder")) {
        __nameOfFolder = savedStateHandle["nameOfFolder"]
        if (__nameOfFolder == null) {
          throw IllegalArgumentException("Argument \"nameOfFolder\" is marked as non-null but was passed a null value")
        }
      } else {
        __nameOfFolder = "no"
      }
      // Every value is non-null here, since each branch either assigned a default or threw on
      // null, which lets the nullable locals pass as non-null constructor arguments.
      return AudioPlayerFragmentArgs(__index, __new, __vault, __nameOfFolder)
    }
  }
}
