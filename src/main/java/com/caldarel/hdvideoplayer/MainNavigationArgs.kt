/*
 * Carries an Albums value and two Boolean flags between navigation destinations and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "album", "isFromPlayerToAlbum" and
 * "isFromPlayerToArtist". The two writers and two readers must use the same key strings, so
 * changing a key on only one side breaks the round trip. Each reader needs all three keys and
 * throws IllegalArgumentException when one is missing or holds null. The album is stored as
 * Parcelable when Albums implements it, otherwise as Serializable, otherwise
 * UnsupportedOperationException is thrown.
 */
package com.caldarel.hdvideoplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import java.io.Serializable

/**
 * Every property is required and non-null, so none of the readers has a default value to fall back
 * on.
 */
data class MainNavigationArgs(
  public val album: Albums,
  public val isFromPlayerToAlbum: Boolean,
  public val isFromPlayerToArtist: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the class, not on the instance, so every call takes the same branch;
    // Parcelable wins when Albums implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(Albums::class.java)) {
      result.putParcelable("album", this.album as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Albums::class.java)) {
      result.putSerializable("album", this.album as Serializable)
    } else {
      throw UnsupportedOperationException(Albums::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flags are stored as primitive booleans, so fromBundle reads them back with getBoolean.
    result.putBoolean("isFromPlayerToAlbum", this.isFromPlayerToAlbum)
    result.putBoolean("isFromPlayerToArtist", this.isFromPlayerToArtist)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Albums::class.java)) {
      result.set("album", this.album as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Albums::class.java)) {
      result.set("album", this.album as Serializable)
    } else {
      throw UnsupportedOperationException(Albums::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromPlayerToAlbum", this.isFromPlayerToAlbum)
    result.set("isFromPlayerToArtist", this.isFromPlayerToArtist)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MainNavigationArgs {
      // Gives the Bundle this app's class loader so it can rebuild the Albums object when the
      // value is read.
      bundle.setClassLoader(MainNavigationArgs::class.java.getClassLoader())
      val __album : Albums?
      if (bundle.containsKey("album")) {
        if (Parcelable::class.java.isAssignableFrom(Albums::class.java) ||
            Serializable::class.java.isAssignableFrom(Albums::class.java)) {
          // The cast is to the nullable type, so a stored null gets through here and is rejected
          // by the check below instead of failing in the cast.
          __album = bundle.get("album") as Albums?
        } else {
          throw UnsupportedOperationException(Albums::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__album == null) {
          throw IllegalArgumentException("Argument \"album\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"album\" is missing and does not have an android:defaultValue")
      }
      val __isFromPlayerToAlbum : Boolean
      // containsKey is needed because getBoolean returns false for an absent key, which would hide
      // a missing argument as a false flag.
      if (bundle.containsKey("isFromPlayerToAlbum")) {
        __isFromPlayerToAlbum = bundle.getBoolean("isFromPlayerToAlbum")
      } else {
        throw IllegalArgumentException("Required argument \"isFromPlayerToAlbum\" is missing and does not have an android:defaultValue")
      }
      val __isFromPlayerToArtist : Boolean
      if (bundle.containsKey("isFromPlayerToArtist")) {
        __isFromPlayerToArtist = bundle.getBoolean("isFromPlayerToArtist")
      } else {
        throw IllegalArgumentException("Required argument \"isFromPlayerToArtist\" is missing and does not have an android:defaultValue")
      }
      return MainNavigationArgs(__album, __isFromPlayerToAlbum, __isFromPlayerToArtist)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainNavigationArgs {
      val __album : Albums?
      if (savedStateHandle.contains("album")) {
        if (Parcelable::class.java.isAssignableFrom(Albums::class.java) ||
            Serializable::class.java.isAssignableFrom(Albums::class.java)) {
          // get returns null both for a stored null and for a wrong key, but contains has already
          // ruled out the missing key.
          __album = savedStateHandle.get<Albums?>("album")
        } else {
          throw UnsupportedOperationException(Albums::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__album == null) {
          throw IllegalArgumentException("Argument \"album\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"album\" is missing and does not have an android:defaultValue")
      }
      val __isFromPlayerToAlbum : Boolean?
      if (savedStateHandle.contains("isFromPlayerToAlbum")) {
        // The value is read as a nullable Boolean because a SavedStateHandle can hold a null under
        // a key, which a primitive flag cannot accept.
        __isFromPlayerToAlbum = savedStateHandle["isFromPlayerToAlbum"]
        if (__isFromPlayerToAlbum == null) {
          throw IllegalArgumentException("Argument \"isFromPlayerToAlbum\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromPlayerToAlbum\" is missing and does not have an android:defaultValue")
      }
      val __isFromPlayerToArtist : Boolean?
      if (savedStateHandle.contains("isFromPlayerToArtist")) {
        __isFromPlayerToArtist = savedStateHandle["isFromPlayerToArtist"]
        if (__isFromPlayerToArtist == null) {
          throw IllegalArgumentException("Argument \"isFromPlayerToArtist\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromPlayerToArtist\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let both flags pass as non-null Booleans to the constructor.
      return MainNavigationArgs(__album, __isFromPlayerToAlbum, __isFromPlayerToArtist)
    }
  }
}
