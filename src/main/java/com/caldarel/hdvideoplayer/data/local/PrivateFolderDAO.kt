/*
 * Reads and writes the private_videos and private_audio tables; both read queries return Flows
 * that emit again each time their table changes.
 */
package com.caldarel.hdvideoplayer.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The vault's rows: videos and songs moved into the private folder.
 */
@Dao
interface PrivateFolderDAO {
    @Query("SELECT * FROM private_videos")
    fun getAllVideos(): Flow<List<VideoEntity>>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: VideoEntity)

    /**
     * Room finds the row to delete by the entity's primary key alone.
     */
    @Delete
    suspend fun deleteRow(video: VideoEntity)

    @Query("SELECT * FROM private_audio")
    fun getAllAudioFiles(): Flow<List<AudioEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudio(audio: AudioEntity)

    @Delete
    suspend fun deleteAudioRow(audio: AudioEntity)
}
