package com.caldarel.hdvideoplayer.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.caldarel.hdvideoplayer.utils.FrameDataType

/**
 * A watch-history row: one played video, keyed by its content URL. timeStump is when it was first
 * played, updatedTimeStump when it was played last.
 */
@Entity(tableName = "history")
data class Entities(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "duration") var duration: Long? = null,
    @ColumnInfo(name = "url") val url: String? = null,
    @ColumnInfo(name = "timeStump") val timeStump: Long? = null,
    @ColumnInfo(name = "updatedTimeStump") val updatedTimeStump: Long? = null,
    @ColumnInfo(name = "type") val type: FrameDataType? = FrameDataType.FRAME
)
