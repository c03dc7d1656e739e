/*
 * Carries the folder screen's two string arguments in both directions, through a Bundle or a
 * SavedStateHandle. Both directions use the same keys, "name" and "bucketId", so values written by
 * toBundle or toSavedStateHandle read back unchanged. Reading throws IllegalArgumentException when
 * either key is missing or null.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the folder screen: the folder's name (header and player title) and its MediaStore
 * bucket id. Both are required.
 */
data class VideosFragmentArgs(
    val name: String,
    val bucketId: String
) : NavArgs {
    /**
     * Keys must match those read in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("bucketId", this.bucketId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["name"] = this.name
        result["bucketId"] = this.bucketId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideosFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = VideosFragmentArgs::class.java.classLoader
            // A missing or null value throws, naming the argument.
            val __name: String = bundle.getString("name")
                ?: throw IllegalArgumentException("Required argument \"name\" is missing or null")
            val __bucketId: String = bundle.getString("bucketId")
                ?: throw IllegalArgumentException("Required argument \"bucketId\" is missing or null")
            return VideosFragmentArgs(__name, __bucketId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideosFragmentArgs {
            // Same checks as fromBundle, reading from the handle instead.
            val __name: String = savedStateHandle["name"]
                ?: throw IllegalArgumentException("Required argument \"name\" is missing or null")
            val __bucketId: String = savedStateHandle["bucketId"]
                ?: throw IllegalArgumentException("Required argument \"bucketId\" is missing or null")
            return VideosFragmentArgs(__name, __bucketId)
        }
    }
}
