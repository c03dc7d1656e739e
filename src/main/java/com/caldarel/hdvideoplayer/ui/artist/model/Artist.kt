/*
 * Serializable record of one artist: id, title, a song count stored apart from the Audio list, and
 * a type defaulting to FRAME.
 */
package com.caldarel.hdvideoplayer.ui.artist.model

import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.FrameDataType
import java.io.Serializable

data class Artist(
    val id:Long=0,
    val title: String,
    val numberOfSongs:Long=0,
    val list:List<Audio>,
    val type: FrameDataType=FrameDataType.FRAME,
):Serializable{}
