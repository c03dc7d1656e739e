/*
 * Holds one boolean navigation argument for the status home screen and writes it to, or reads it
 * from, a Bundle or a SavedStateHandle under the same key. Both readers return false when the key
 * is missing, which matches the constructor default.
 */
package com.caldarel.hdvideoplayer.ui.status_saver.statusnew

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StatusHomeFragmentArgs(
    val fromToolsFragment: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // This key string must match the one the companion readers look up, or the flag always
            // reads back as false.
            putBoolean("fromToolsFragment", fromToolsFragment)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("fromToolsFragment", fromToolsFragment)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatusHomeFragmentArgs {
            bundle.setClassLoader(StatusHomeFragmentArgs::class.java.classLoader)
            val fromToolsFragment = if (bundle.containsKey("fromToolsFragment")) {
                bundle.getBoolean("fromToolsFragment")
            } else {
                false
            }
            return StatusHomeFragmentArgs(fromToolsFragment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StatusHomeFragmentArgs {
            val fromToolsFragment = if (savedStateHandle.contains("fromToolsFragment")) {
                // A key that is present but holds null throws instead of falling back to false;
                // only a missing key gives the default.
                savedStateHandle.get<Boolean>("fromToolsFragment") ?: throw IllegalArgumentException(
                    "Argument \"fromToolsFragment\" of type boolean does not support null values"
                )
            } else {
                false
            }
            return StatusHomeFragmentArgs(fromToolsFragment)
        }
    }
}
