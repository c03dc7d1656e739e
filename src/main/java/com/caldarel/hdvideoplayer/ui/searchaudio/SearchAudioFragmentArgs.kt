/*
 * Holds four boolean navigation arguments for the audio search screen and converts them to and
 * from a Bundle and a SavedStateHandle. Each flag is written and read under a key equal to its
 * property name. A missing key reads back as false, which matches the constructor defaults. So
 * toBundle followed by fromBundle, or toSavedStateHandle followed by fromSavedStateHandle, returns
 * an equal object. Reading from a SavedStateHandle throws when a key is present but holds null.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The four flags are independent; nothing here stops several of them being true at once.
 */
data class SearchAudioFragmentArgs(
    val isSong: Boolean = false,
    val isAlbum: Boolean = false,
    val isArtist: Boolean = false,
    val isFavourite: Boolean = false
) : NavArgs {
    /**
     * Writes all four flags, including false ones, so every key is present in the result.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSong", this.isSong)
        result.putBoolean("isAlbum", this.isAlbum)
        result.putBoolean("isArtist", this.isArtist)
        result.putBoolean("isFavourite", this.isFavourite)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isSong"] = this.isSong
        result["isAlbum"] = this.isAlbum
        result["isArtist"] = this.isArtist
        result["isFavourite"] = this.isFavourite
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchAudioFragmentArgs {
            // The class loader is set on the bundle before any reads; the four values read here
            // are all primitives.
            bundle.classLoader = SearchAudioFragmentArgs::class.java.classLoader
            val __isSong : Boolean
            // An absent key falls back to false, the same default as the constructor.
            if (bundle.containsKey("isSong")) {
                __isSong = bundle.getBoolean("isSong")
            } else {
                __isSong = false
            }
            val __isAlbum : Boolean
            if (bundle.containsKey("isAlbum")) {
                __isAlbum = bundle.getBoolean("isAlbum")
            } else {
                __isAlbum = false
            }
            val __isArtist : Boolean
            if (bundle.containsKey("isArtist")) {
                __isArtist = bundle.getBoolean("isArtist")
            } else {
                __isArtist = false
            }
            val __isFavourite : Boolean
            if (bundle.containsKey("isFavourite")) {
                __isFavourite = bundle.getBoolean("isFavourite")
            } else {
                __isFavourite = false
            }
            return SearchAudioFragmentArgs(__isSong, __isAlbum, __isArtist, __isFavourite)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchAudioFragmentArgs {
            val __isSong : Boolean?
            if (savedStateHandle.contains("isSong")) {
                // The indexed getter returns the stored value as Boolean?, so a key stored with
                // null reaches the check below.
                __isSong = savedStateHandle["isSong"]
                if (__isSong == null) {
                    // A key that exists with a null value is rejected rather than replaced by the
                    // default.
                    throw IllegalArgumentException("Argument \"isSong\" of type boolean does not support null values")
                }
            } else {
                __isSong = false
            }
            val __isAlbum : Boolean?
            if (savedStateHandle.contains("isAlbum")) {
                __isAlbum = savedStateHandle["isAlbum"]
                if (__isAlbum == null) {
                    throw IllegalArgumentException("Argument \"isAlbum\" of type boolean does not support null values")
                }
            } else {
                __isAlbum = false
            }
            val __isArtist : Boolean?
            if (savedStateHandle.contains("isArtist")) {
                __isArtist = savedStateHandle["isArtist"]
                if (__isArtist == null) {
                    throw IllegalArgumentException("Argument \"isArtist\" of type boolean does not support null values")
                }
            } else {
                __isArtist = false
            }
            val __isFavourite : Boolean?
            if (savedStateHandle.contains("isFavourite")) {
                __isFavourite = savedStateHandle["isFavourite"]
                if (__isFavourite == null) {
                    throw IllegalArgumentException("Argument \"isFavourite\" of type boolean does not support null values")
                }
            } else {
                __isFavourite = false
            }
            // After the checks every value is non-null, so all four can be passed to the
            // constructor's non-null parameters.
            return SearchAudioFragmentArgs(__isSong, __isAlbum, __isArtist, __isFavourite)
        }
    }
}
