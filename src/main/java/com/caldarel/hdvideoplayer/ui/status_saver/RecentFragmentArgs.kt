/*
 * Converts the single boolean navigation argument fromToolsFragment between a typed object and
 * either a Bundle or a SavedStateHandle, defaulting to false when the key is absent. The to/from
 * pairs are inverses that share the literal key "fromToolsFragment", so all four methods must use
 * the same spelling or values silently fall back to false.
 */
package com.caldarel.hdvideoplayer.ui.status_saver

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecentFragmentArgs(
    val fromToolsFragment: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromToolsFragment", this.fromToolsFragment)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromToolsFragment"] = this.fromToolsFragment
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecentFragmentArgs {
            bundle.classLoader = RecentFragmentArgs::class.java.classLoader
            // A missing key yields false, which matches the constructor default, so a Bundle built
            // without this argument still parses.
            val fromToolsFragment = if (bundle.containsKey("fromToolsFragment")) {
                bundle.getBoolean("fromToolsFragment")
            } else {
                false
            }
            return RecentFragmentArgs(fromToolsFragment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecentFragmentArgs {
            val fromToolsFragment = if (savedStateHandle.contains("fromToolsFragment")) {
                // A key that is present but mapped to null is rejected here instead of defaulted,
                // unlike a missing key.
                savedStateHandle.get<Boolean>("fromToolsFragment") ?: throw IllegalArgumentException(
                    "Argument \"fromToolsFragment\" of type boolean does not support null values"
                )
            } else {
                false
            }

            return RecentFragmentArgs(fromToolsFragment)
        }
    }
}
