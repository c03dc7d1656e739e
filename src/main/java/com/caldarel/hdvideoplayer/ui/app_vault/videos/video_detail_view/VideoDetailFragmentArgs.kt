/*
 * Moves the single required VideoEntity argument of the video detail screen between a typed object
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store it under the
 * key "videoEntity", and fromBundle and fromSavedStateHandle read it back under that same key, so
 * all four strings must stay identical. Each path tries Parcelable first, then Serializable, and
 * throws UnsupportedOperationException if VideoEntity implements neither.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos.video_detail_view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import java.io.Serializable

data class VideoDetailFragmentArgs(
    val videoEntity: VideoEntity
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the VideoEntity class, not on the instance, so every call takes the same
        // branch; if VideoEntity implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(VideoEntity::class.java)) {
            result.putParcelable("videoEntity", this.videoEntity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoEntity::class.java)) {
            result.putSerializable("videoEntity", this.videoEntity as Serializable)
        } else {
            throw UnsupportedOperationException(VideoEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VideoEntity::class.java)) {
            // The branch order matches toBundle, so a Bundle and a SavedStateHandle hold the value
            // in the same form.
            result.set("videoEntity", this.videoEntity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoEntity::class.java)) {
            result.set("videoEntity", this.videoEntity as Serializable)
        } else {
            throw UnsupportedOperationException(VideoEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
            // The bundle needs a class loader that can find the app's classes before it can
            // unparcel a VideoEntity; without it, reading a bundle that crossed process state can
            // fail to find the class.
            bundle.classLoader = VideoDetailFragmentArgs::class.java.classLoader
            val __videoEntity : VideoEntity?
            if (bundle.containsKey("videoEntity")) {
                if (Parcelable::class.java.isAssignableFrom(VideoEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoEntity::class.java)) {
                    // bundle.get returns whatever object is stored there, so a value of another
                    // type under this key fails here with ClassCastException, not with the
                    // IllegalArgumentException below.
                    __videoEntity = bundle.get("videoEntity") as VideoEntity?
                    if (__videoEntity == null) {
                        throw IllegalArgumentException("Argument \"videoEntity\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(VideoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoEntity\" is missing and does not have an android:defaultValue")
            }
            // Every path that leaves __videoEntity null throws above, so it is smart-cast to
            // non-null here.
            return VideoDetailFragmentArgs(__videoEntity)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoDetailFragmentArgs {
            val __videoEntity : VideoEntity?
            if (savedStateHandle.contains("videoEntity")) {
                if (Parcelable::class.java.isAssignableFrom(VideoEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoEntity::class.java)) {
                    __videoEntity = savedStateHandle.get<VideoEntity?>("videoEntity")
                    if (__videoEntity == null) {
                        throw IllegalArgumentException("Argument \"videoEntity\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(VideoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoEntity\" is missing and does not have an android:defaultValue")
            }
            return VideoDetailFragmentArgs(__videoEntity)
        }
    }
}
