/*
 * Builds the NavDirections for the three destinations reachable from the folder videos screen: the
 * player, the sorting dialog and rate-us. Each private data class pairs an action id with an
 * arguments Bundle that is built on each read. Companion factories return them only as
 * NavDirections, and the private constructor prevents instances of the outer class.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner
import java.io.Serializable

class VideosFragmentDirections private constructor() {
    private data class ActionVideosFragmentToPlayerVideoFragment(
        val id: String,
        val uri: String,
        val isliveuri: Boolean = false,
        val ishistory: Boolean = false,
        val isVault: Boolean = false,
        val playbackposition: Long = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_videosFragment_to_playerVideoFragment
        /**
         * The Bundle keys have to match the argument names the player destination declares, or
         * those arguments arrive with their defaults.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putBoolean("isliveuri", this.isliveuri)
                result.putString("uri", this.uri)
                result.putBoolean("ishistory", this.ishistory)
                result.putBoolean("isVault", this.isVault)
                result.putLong("playbackposition", this.playbackposition)
                return result
            }
    }

    private data class ActionVideosFragmentToVideosSortingDialog(
        val listener: OnSortChangedListner,
        val sortingType: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_videosFragment_to_videosSortingDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared interface type, not the object passed in, so a
                // listener that is itself Parcelable still throws unless OnSortChangedListner
                // extends Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(OnSortChangedListner::class.java)) {
                    result.putParcelable("listener", this.listener as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnSortChangedListner::class.java)) {
                    result.putSerializable("listener", this.listener as Serializable)
                } else {
                    // Thrown when arguments is read, not when the direction is created, so the
                    // failure shows up at navigation time.
                    throw UnsupportedOperationException(OnSortChangedListner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("sortingType", this.sortingType)
                return result
            }
    }

    companion object {
        /**
         * Only id and uri are required, and the remaining flags default to false and the position
         * to 0.
         */
        fun actionVideosFragmentToPlayerVideoFragment(
            id: String,
            uri: String,
            isliveuri: Boolean = false,
            ishistory: Boolean = false,
            isVault: Boolean = false,
            playbackposition: Long = 0
        ): NavDirections =
            ActionVideosFragmentToPlayerVideoFragment(
                id,
                uri,
                isliveuri,
                ishistory,
                isVault,
                playbackposition
            )

        fun actionVideosFragmentToVideosSortingDialog(
            listener: OnSortChangedListner,
            sortingType: Int = 0
        ): NavDirections =
            ActionVideosFragmentToVideosSortingDialog(listener, sortingType)

        /**
         * No arguments are passed, so ActionOnlyNavDirections carries just the action id.
         */
        fun actionVideosFragmentToRateUs(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videosFragment_to_rateUs)
    }
}
