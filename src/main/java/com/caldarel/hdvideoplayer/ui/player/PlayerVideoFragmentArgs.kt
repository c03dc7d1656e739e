/*
 * Holds the arguments for the video player screen and converts them to and from a Bundle and a
 * SavedStateHandle. Both the writers and the readers use the same six string keys, so renaming a
 * key on one side breaks the other side. Only id and uri are required: if either is missing or
 * stored as null, the reader throws IllegalArgumentException. The flags default to false and
 * playbackposition defaults to 0L when their keys are absent.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * id and uri have no defaults, so every caller must supply them. The three flags and the start
 * position can be omitted.
 */
data class PlayerVideoFragmentArgs(
    val id: String,
    val uri: String,
    val isliveuri: Boolean = false,
    val ishistory: Boolean = false,
    val isVault: Boolean = false,
    val playbackposition: Long = 0L
) : NavArgs {
    /**
     * The Bundle contains every key, including flags left at their defaults, so fromBundle
     * rebuilds an equal object.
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
     * This mirrors toBundle with the same keys, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["isliveuri"] = this.isliveuri
        result["uri"] = this.uri
        result["ishistory"] = this.ishistory
        result["isVault"] = this.isVault
        result["playbackposition"] = this.playbackposition
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerVideoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PlayerVideoFragmentArgs::class.java.classLoader
            // A missing key and a present key with a null value both throw, but with different
            // messages, so the caller can tell which case occurred.
            val __id: String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to the constructor's default. For example, a bundle with
            // only id "7" and uri "v.mp4" yields isliveuri false, ishistory false, isVault false
            // and playbackposition 0L.
            val __isliveuri: Boolean = if (bundle.containsKey("isliveuri")) bundle.getBoolean("isliveuri") else false
            val __uri: String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val __ishistory: Boolean = if (bundle.containsKey("ishistory")) bundle.getBoolean("ishistory") else false
            val __isVault: Boolean = if (bundle.containsKey("isVault")) bundle.getBoolean("isVault") else false
            // Like the flags, the position is read with a containsKey check, so a value that was
            // never written comes back as 0L.
            val __playbackposition: Long =
                if (bundle.containsKey("playbackposition")) bundle.getLong("playbackposition") else 0L
            return PlayerVideoFragmentArgs(__id, __uri, __isliveuri, __ishistory, __isVault, __playbackposition)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerVideoFragmentArgs {
            // This follows the same required-key rules as fromBundle, reading values through the
            // handle's typed get.
            val __id: String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, a flag key that is present but holds null throws here
            // instead of becoming false.
            val __isliveuri: Boolean? = if (savedStateHandle.contains("isliveuri")) {
                savedStateHandle["isliveuri"]
                    ?: throw IllegalArgumentException("Argument \"isliveuri\" of type boolean does not support null values")
            } else {
                false
            }
            val __uri: String?
            if (savedStateHandle.contains("uri")) {
                __uri = savedStateHandle["uri"]
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val __ishistory: Boolean? = if (savedStateHandle.contains("ishistory")) {
                savedStateHandle["ishistory"]
                    ?: throw IllegalArgumentException("Argument \"ishistory\" of type boolean does not support null values")
            } else {
                false
            }
            val __isVault: Boolean? = if (savedStateHandle.contains("isVault")) {
                savedStateHandle["isVault"]
                    ?: throw IllegalArgumentException("Argument \"isVault\" of type boolean does not support null values")
            } else {
                false
            }
            // A stored null Long is rejected in the same way as the flags, while a missing key
            // gives 0L.
            val __playbackposition: Long? = if (savedStateHandle.contains("playbackposition")) {
                savedStateHandle["playbackposition"]
                    ?: throw IllegalArgumentException("Argument \"playbackposition\" of type long does not support null values")
            } else {
                0L
            }
            // Each branch above either throws or produces a value, so these elvis fallbacks only
            // satisfy the nullable declared types.
            return PlayerVideoFragmentArgs(
                __id, __uri,
                __isliveuri ?: false,
                __ishistory ?: false,
                __isVault ?: false,
                __playbackposition ?: 0L
            )
        }
    }
}
