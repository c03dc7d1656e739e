package com.caldarel.hdvideoplayer.ui.songs.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.caldarel.hdvideoplayer.utils.FrameDataType
import java.io.Serializable

/**
 * Serializable so an Audio can be put into a Bundle or Intent extra; every field type must also be
 * Serializable. As a row of table audios it is a song in an audio playlist.
 */
@Entity(tableName = "audios")
data class Audio(@PrimaryKey(autoGenerate = true) val autoId: Long = 0, val id:Int, var title: String ="",
      val artist: String = "", val artistId : Long = 0, val duration: Long= 0, var path:String="",
      var albumName: String = "", val albumId: Long = 0, var isFavourite: Boolean=false,
      var playlist_id:Long? = 0, val type:FrameDataType = FrameDataType.FRAME,
    var isChecked: Boolean =false):
    Serializable
