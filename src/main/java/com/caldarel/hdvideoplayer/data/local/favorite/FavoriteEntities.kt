package com.caldarel.hdvideoplayer.data.local.favorite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.caldarel.hdvideoplayer.utils.FrameDataType

/**
 * Only id is unique here, so several rows may share a url.
 */
@Entity(tableName = "favorites")
data class FavoriteEntities(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "duration") var duration: Long? = null,
    @ColumnInfo(name = "url") val url: String? = null,
    @ColumnInfo(name = "timeStump") val timeStump: Long? = null,
    @ColumnInfo(name = "updatedTimeStump") val updatedTimeStump: Long? = null,
    @ColumnInfo(name = "type") val type: FrameDataType = FrameDataType.FRAME
)
