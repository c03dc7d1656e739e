package com.caldarel.hdvideoplayer.ui.songs.model

import com.caldarel.hdvideoplayer.utils.FrameDataType
import java.io.Serializable

/**
 * Serializable so an Audio can be put into a Bundle or Intent extra; every field type must also be
 * Serializable.
 */
data class Audio(val autoId: Long = 0, val id:Int, var title: String ="",
      val artist: String = "", val artistId : Long = 0, val duration: Long= 0, var path:String="",
      var albumName: String = "", val albumId: Long = 0, var isFavourite: Boolean=false,
      var playlist_id:Long = 0, val type:FrameDataType = FrameDataType.FRAME,
    var isChecked: Boolean =false):
    Serializable
