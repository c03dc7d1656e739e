/*
 * One video inside one playlist: autoid keys the row while id names the video, so a video in
 * several playlists has a row for each.
 */
package com.caldarel.hdvideoplayer.ui.playlist.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.caldarel.hdvideoplayer.utils.FrameDataType
import java.io.Serializable

/**
 * The index on playlist_id lets per-playlist lookups and foreign-key checks avoid scanning the
 * whole table.
 */
@Entity(
    tableName = "videos",
    foreignKeys = [ForeignKey(
        entity = PlaylistModel::class,
        parentColumns = ["id"],
        childColumns = ["playlist_id"],
        onDelete = ForeignKey.NO_ACTION
    )],
    indices = [Index(value = ["playlist_id"])]
)
data class VideoEntityPlayList(
    @PrimaryKey(autoGenerate = true) var autoid: Long = 0,
    var id: Long = 0,
    var contentUri: String? = null,
    var title: String? = null,
    var duration: Long = 0,
    var date: Long = 0,
    var size: Long = 0,
    var orignalpath: String = "",
    val type: FrameDataType = FrameDataType.FRAME,
    val playlist_id: Long
) : Serializable
