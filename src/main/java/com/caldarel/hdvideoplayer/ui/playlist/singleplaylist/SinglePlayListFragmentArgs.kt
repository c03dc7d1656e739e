/*
 * Converts the single-playlist arguments between the data class, a Bundle and a SavedStateHandle,
 * using the keys "playlistid" and "foldername" in each. The two to-methods always write both keys.
 * The two from-methods read the keys back and throw IllegalArgumentException when a key is absent
 * or holds null.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the single-playlist video screen. Both values are required and neither
 * has a default, so a missing key throws instead of falling back.
 */
data class SinglePlayListFragmentArgs(
    val playlistid: Long,
    val foldername: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("playlistid", this.playlistid)
        result.putString("foldername", this.foldername)
        return result
    }

    /**
     * Uses the same keys as toBundle, for building a ViewModel's saved state directly.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["playlistid"] = this.playlistid
        result["foldername"] = this.foldername
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SinglePlayListFragmentArgs {
            // The class loader is set before any read, because unparcelling the bundle's values
            // uses it.
            bundle.classLoader = SinglePlayListFragmentArgs::class.java.classLoader
            val __playlistid : Long
            if (bundle.containsKey("playlistid")) {
                // getLong returns 0 for an absent key, so containsKey is checked first; a missing
                // key then throws instead of yielding playlist 0.
                __playlistid = bundle.getLong("playlistid")
            } else {
                throw IllegalArgumentException("Required argument \"playlistid\" is missing and does not have an android:defaultValue")
            }
            val __foldername : String?
            if (bundle.containsKey("foldername")) {
                __foldername = bundle.getString("foldername")
                // A key that is present with a null value still passes containsKey, so null is
                // rejected separately.
                if (__foldername == null) {
                    throw IllegalArgumentException("Argument \"foldername\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"foldername\" is missing and does not have an android:defaultValue")
            }
            return SinglePlayListFragmentArgs(__playlistid, __foldername)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same required keys.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SinglePlayListFragmentArgs {
            val __playlistid : Long?
            if (savedStateHandle.contains("playlistid")) {
                // The handle returns a boxed value, so a stored null Long is caught here instead
                // of being unboxed.
                __playlistid = savedStateHandle["playlistid"]
                if (__playlistid == null) {
                    throw IllegalArgumentException("Argument \"playlistid\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistid\" is missing and does not have an android:defaultValue")
            }
            val __foldername : String?
            if (savedStateHandle.contains("foldername")) {
                __foldername = savedStateHandle["foldername"]
                if (__foldername == null) {
                    throw IllegalArgumentException("Argument \"foldername\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"foldername\" is missing and does not have an android:defaultValue")
            }
            return SinglePlayListFragmentArgs(__playlistid, __foldername)
        }
    }
}
