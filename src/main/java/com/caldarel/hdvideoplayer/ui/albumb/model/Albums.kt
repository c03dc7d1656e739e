/*
 * Holds an album's id, title, song count, Audio list and FrameDataType, all defaulted so an empty
 * instance can be built, and Serializable.
 */
package com.caldarel.hdvideoplayer.ui.albumb.model

import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.FrameDataType

import java.io.Serializable

/**
 * numberOfSongs is stored apart from list, so nothing here keeps it equal to list.size.
 */
data class Albums(
    val id: Long = 0,
    val title: String = "",
    val numberOfSongs: Long = 0,
    val list: List<Audio> = emptyList(),
    val type: FrameDataType = FrameDataType.FRAME,
) :Serializable
