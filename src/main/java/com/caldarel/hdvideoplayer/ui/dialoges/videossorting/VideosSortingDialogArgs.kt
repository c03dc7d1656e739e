/*
 * Passes the videos sorting dialog's two arguments, a sort-change listener and an integer sorting
 * type, between this data class and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write both values under the keys "listener" and "sortingType". The
 * companion's fromBundle and fromSavedStateHandle read the same keys back, so the keys must match
 * in both directions. The listener is required, while a missing sortingType falls back to 0.
 */
package com.caldarel.hdvideoplayer.ui.dialoges.videossorting

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner

import java.io.Serializable

data class VideosSortingDialogArgs(
    val listener: OnSortChangedListner,
    val sortingType: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        when {
            // OnSortChangedListner extends only Serializable, so this Parcelable test is false and
            // the listener goes through the Serializable branch below.
            Parcelable::class.java.isAssignableFrom(OnSortChangedListner::class.java) -> {
                result.putParcelable("listener", this.listener as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(OnSortChangedListner::class.java) -> {
                result.putSerializable("listener", this.listener as Serializable)
            }
            else -> throw UnsupportedOperationException(OnSortChangedListner::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // sortingType is always written, so a Bundle built here never needs fromBundle's default
        // of 0.
        result.putInt("sortingType", this.sortingType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        when {
            Parcelable::class.java.isAssignableFrom(OnSortChangedListner::class.java) -> {
                result.set("listener", this.listener as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(OnSortChangedListner::class.java) -> {
                result.set("listener", this.listener as Serializable)
            }
            else -> throw UnsupportedOperationException(OnSortChangedListner::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromSavedStateHandle reads these values back under the same two keys.
        result.set("sortingType", this.sortingType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideosSortingDialogArgs {
            // The bundle gets this class's loader so it can resolve the app's listener class when
            // it unpacks the stored value.
            bundle.setClassLoader(VideosSortingDialogArgs::class.java.classLoader)
            val __listener : OnSortChangedListner?
            if (bundle.containsKey("listener")) {
                // This throws UnsupportedOperationException only if the listener type is neither
                // Parcelable nor Serializable; with the current interface the check passes.
                if (Parcelable::class.java.isAssignableFrom(OnSortChangedListner::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnSortChangedListner::class.java)) {
                    // The key is known to be present here, so a null result means a null was
                    // stored, which the next check rejects.
                    __listener = bundle.get("listener") as OnSortChangedListner?
                } else {
                    throw UnsupportedOperationException(OnSortChangedListner::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            val __sortingType : Int
            // A missing key gives 0, matching the constructor default; for example, a bundle
            // holding only "listener" yields sortingType 0.
            if (bundle.containsKey("sortingType")) {
                __sortingType = bundle.getInt("sortingType")
            } else {
                __sortingType = 0
            }
            return VideosSortingDialogArgs(__listener, __sortingType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideosSortingDialogArgs  {
            val __listener : OnSortChangedListner?
            if (savedStateHandle.contains("listener")) {
                if (Parcelable::class.java.isAssignableFrom(OnSortChangedListner::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnSortChangedListner::class.java)) {
                    __listener = savedStateHandle.get<OnSortChangedListner?>("listener")
                } else {
                    throw UnsupportedOperationException(OnSortChangedListner::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            // This is nullable because a stored null comes back as null and is rejected rather
            // than defaulted; only an absent key gives 0.
            val __sortingType : Int?
            if (savedStateHandle.contains("sortingType")) {
                __sortingType = savedStateHandle["sortingType"]
                if (__sortingType == null) {
                    throw IllegalArgumentException("Argument \"sortingType\" of type integer does not support null values")
                }
            } else {
                __sortingType = 0
            }
            return VideosSortingDialogArgs(__listener, __sortingType)
        }
    }
}
