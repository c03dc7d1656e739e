/*
 * Builds the navigation requests that leave the app vault screen, each pairing an action id with a
 * Bundle of arguments for the target screen. Callers use only the companion factory functions.
 * Screens that take no input get an ActionOnlyNavDirections, whose Bundle is empty. The video
 * detail request packs one VideoEntity, and the audio player request packs four primitive values.
 * The global audio player request is passed on to CreatePinFragmentDirections.
 */
package com.caldarel.hdvideoplayer.ui.app_vault

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.CreatePinFragmentDirections
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import java.io.Serializable

/**
 * The constructor is private, so the class is never created from outside; it only groups the
 * factory functions in its companion.
 */
class AppVaultFragmentDirections private constructor() {
    private data class ActionAppVaultFragmentToVideoDetailFragment(
        val videoEntity: VideoEntity,
    ) : NavDirections {
        /**
         * This id must name an action declared for the app vault screen, or navigation with it
         * fails.
         */
        override val actionId: Int = R.id.action_appVaultFragment_to_videoDetailFragment

        /**
         * The Bundle is built fresh each time this property is read, so changes made to a returned
         * Bundle never reach the directions object.
         */
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so an entity that implements both interfaces is
                // stored as a Parcelable. One that implements neither throws only when arguments
                // is read, not when the directions object is built.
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
    }

    /**
     * As a data class, two requests with equal arguments compare equal. The defaults match those
     * of the factory function below.
     */
    private data class ActionAppVaultFragmentToAudioPlayerFragment(
        val index: Int = 0,
        val new: Boolean = true,
        val vault: Boolean = false,
        val nameOfFolder: String = "no",
    ) : NavDirections {
        override val actionId: Int = R.id.action_appVaultFragment_to_audioPlayerFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The receiving screen must read these four keys with the same types, for example
                // getInt("index") and getBoolean("new").
                result.putInt("index", this.index)
                result.putBoolean("new", this.new)
                result.putBoolean("vault", this.vault)
                result.putString("nameOfFolder", this.nameOfFolder)
                return result
            }
    }

    companion object {
        /**
         * The entity is stored as given and is only packed into a Bundle when the navigation reads
         * arguments.
         */
        fun actionAppVaultFragmentToVideoDetailFragment(videoEntity: VideoEntity):
                NavDirections = ActionAppVaultFragmentToVideoDetailFragment(videoEntity)

        fun actionAppVaultFragmentToVideoPickerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appVaultFragment_to_videoPickerFragment)

        fun actionAppVaultFragmentToPinUnlockFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appVaultFragment_to_pinUnlockFragment)

        fun actionAppVaultFragmentToExitFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appVaultFragment_to_exitFragment)

        fun actionAppVaultFragmentToPermissionsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appVaultFragment_to_permissionsFragment)

        fun actionAppVaultFragmentToMusicPickerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appVaultFragment_to_musicPickerFragment)

        /**
         * For example, actionAppVaultFragmentToAudioPlayerFragment(3) yields index 3, new true,
         * vault false and nameOfFolder "no".
         */
        fun actionAppVaultFragmentToAudioPlayerFragment(
            index: Int = 0,
            new: Boolean = true,
            vault: Boolean = false,
            nameOfFolder: String = "no",
        ): NavDirections = ActionAppVaultFragmentToAudioPlayerFragment(index, new, vault,
                nameOfFolder)

        /**
         * Both the action id and the Bundle come from CreatePinFragmentDirections, so this screen
         * reuses that screen's global action with the same four arguments.
         */
        fun actionGlobalAudioPlayerFragment2(
            index: Int = 0,
            new: Boolean = true,
            vault: Boolean = false,
            nameOfFolder: String = "no",
        ): NavDirections =
            CreatePinFragmentDirections.actionGlobalAudioPlayerFragment2(index, new, vault,
                nameOfFolder)
    }
}
