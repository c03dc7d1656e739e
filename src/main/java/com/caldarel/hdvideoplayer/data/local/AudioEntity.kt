package com.caldarel.hdvideoplayer.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A song moved into the vault, keyed by its MediaStore id; folder is the path of the vault copy.
 */
@Entity(tableName = "private_audio")
data class AudioEntity(
    @PrimaryKey val id: Long = 0,
    val displayName: String = "",
    val originalPath: String = "",
    val newPath: String = "",
    val duration: Long = 0,
    val folderId: Long? = null,
    val added: Long? = null,
    val folder: String = "",
) : Serializable
