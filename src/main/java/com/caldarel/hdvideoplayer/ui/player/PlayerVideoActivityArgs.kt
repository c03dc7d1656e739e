/*
 * Carries the player screen's navigation arguments, which are a required id and uri plus three
 * optional flags and a start position, and converts them to and from a Bundle and a
 * SavedStateHandle. Each to-method writes every field under a fixed string key. The matching
 * from-method reads those same keys back, so renaming a key on one side alone breaks the round
 * trip. On reading, a missing id or uri throws IllegalArgumentException, while a missing flag
 * becomes false and a missing position becomes 0L.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Parameter order is id, uri, then the flags and position. Both from-methods pass values by
 * position in that order, so reordering same-typed parameters would silently swap values.
 */
data class PlayerVideoActivityArgs(
  val id: String,
  val uri: String,
  val isliveuri: Boolean = false,
  val ishistory: Boolean = false,
  val isVault: Boolean = false,
  val playbackposition: Long = 0L
) : NavArgs {
  /**
   * Writes all six fields, defaults included, so fromBundle never falls back to a default for a
   * bundle made here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putBoolean("isliveuri", this.isliveuri)
    result.putString("uri", this.uri)
    result.putBoolean("ishistory", this.ishistory)
    result.putBoolean("isVault", this.isVault)
    result.putLong("playbackposition", this.playbackposition)
    return result
  }

  /**
   * Uses the same keys as toBundle, and fromSavedStateHandle reads them back by name.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("isliveuri", this.isliveuri)
    result.set("uri", this.uri)
    result.set("ishistory", this.ishistory)
    result.set("isVault", this.isVault)
    result.set("playbackposition", this.playbackposition)
    return result
  }

  companion object {
    /**
     * Needs id and uri present and non-null; every other key is optional. For example, a bundle
     * holding only id "7" and uri "a" yields false for all three flags and 0L for
     * playbackposition.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerVideoActivityArgs {
      // Sets the class loader the bundle uses to unparcel its contents, before any key is read.
      bundle.classLoader = PlayerVideoActivityArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null is rejected separately from an absent key, with its
        // own message.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __isliveuri : Boolean
      __isliveuri = if (bundle.containsKey("isliveuri")) {
        bundle.getBoolean("isliveuri")
      } else {
        false
      }
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      val __ishistory : Boolean
      __ishistory = if (bundle.containsKey("ishistory")) {
        bundle.getBoolean("ishistory")
      } else {
        false
      }
      val __isVault : Boolean
      __isVault = if (bundle.containsKey("isVault")) {
        bundle.getBoolean("isVault")
      } else {
        false
      }
      val __playbackposition : Long
      __playbackposition = if (bundle.containsKey("playbackposition")) {
        bundle.getLong("playbackposition")
      } else {
        0L
      }
      return PlayerVideoActivityArgs(__id, __uri, __isliveuri, __ishistory, __isVault, __playbackposition)
    }

    /**
     * Follows the same rules as fromBundle, except that a present but null optional value throws
     * instead of becoming false or 0L.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerVideoActivityArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __isliveuri : Boolean?
      __isliveuri = if (savedStateHandle.contains("isliveuri")) {
        // The elvis turns a stored null into an exception, because the Boolean field cannot hold
        // null.
        savedStateHandle["isliveuri"]
        ?: throw IllegalArgumentException("Argument \"isliveuri\" of type boolean does not support null values")
      } else {
        false
      }
      val __uri : String?
      if (savedStateHandle.contains("uri")) {
        __uri = savedStateHandle["uri"]
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      val __ishistory : Boolean?
      __ishistory = if (savedStateHandle.contains("ishistory")) {
        savedStateHandle["ishistory"]
        ?: throw IllegalArgumentException("Argument \"ishistory\" of type boolean does not support null values")
      } else {
        false
      }
      val __isVault : Boolean?
      __isVault = if (savedStateHandle.contains("isVault")) {
        savedStateHandle["isVault"]
        ?: throw IllegalArgumentException("Argument \"isVault\" of type boolean does not support null values")
      } else {
        false
      }
      val __playbackposition : Long?
      __playbackposition = if (savedStateHandle.contains("playbackposition")) {
        savedStateHandle["playbackposition"]
        ?: throw IllegalArgumentException("Argument \"playbackposition\" of type long does not support null values")
      } else {
        0L
      }
      // The optional locals are declared nullable but cannot be null here, since every null path
      // above throws. That lets them fill the non-null constructor parameters.
      return PlayerVideoActivityArgs(__id, __uri, __isliveuri, __ishistory, __isVault, __playbackposition)
    }
  }
}
