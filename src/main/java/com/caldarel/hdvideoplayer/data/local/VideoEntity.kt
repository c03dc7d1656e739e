package com.caldarel.hdvideoplayer.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments; only newPath is
 * mutable. A vault row, keyed by the video's MediaStore id.
 */
@Entity(tableName = "private_videos")
data class VideoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val displayName: String? = "",
    val originalPath: String? = "",
    val contentUri: String? = "",
    val duration: Long? = 0,
    val size: Int?=0,
    val date: Long? = 0,
    var newPath: String? = "",
) : Serializable
