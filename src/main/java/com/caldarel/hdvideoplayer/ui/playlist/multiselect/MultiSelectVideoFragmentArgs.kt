/*
 * Converts the single required playlistid navigation argument between a typed object and either a
 * Bundle or a SavedStateHandle. The two to-methods write it under the key "playlistid", and the
 * two from-methods read it back under that same key, so the key string has to stay identical in
 * all four places. Both readers throw IllegalArgumentException when the argument is absent rather
 * than falling back to a default.
 */
package com.caldarel.hdvideoplayer.ui.playlist.multiselect

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MultiSelectVideoFragmentArgs(
    val playlistid: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("playlistid", this.playlistid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("playlistid", this.playlistid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiSelectVideoFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(MultiSelectVideoFragmentArgs::class.java.getClassLoader())
            val __playlistid : Long
            // The key is checked first because getLong returns 0 for a missing key, which could
            // not be told apart from a real playlist id of 0.
            if (bundle.containsKey("playlistid")) {
                __playlistid = bundle.getLong("playlistid")
            } else {
                throw IllegalArgumentException("Required argument \"playlistid\" is missing and does not have an android:defaultValue")
            }
            return MultiSelectVideoFragmentArgs(__playlistid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MultiSelectVideoFragmentArgs {
            val __playlistid : Long?
            if (savedStateHandle.contains("playlistid")) {
                __playlistid = savedStateHandle["playlistid"]
                // Values in a SavedStateHandle are untyped, so a key that is present but holds
                // null is rejected separately from a key that is missing.
                if (__playlistid == null) {
                    throw IllegalArgumentException("Argument \"playlistid\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistid\" is missing and does not have an android:defaultValue")
            }
            return MultiSelectVideoFragmentArgs(__playlistid)
        }
    }
}
