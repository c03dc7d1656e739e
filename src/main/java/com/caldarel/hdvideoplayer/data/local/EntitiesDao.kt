package com.caldarel.hdvideoplayer.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The watch history (table history).
 */
@Dao
interface EntitiesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertEntities(entities: Entities)

    /**
     * Null when the URL was never played, although the type says otherwise: callers catch the
     * NullPointerException that the first read of the result throws.
     */
    @Query("SELECT * FROM history WHERE url = :url LIMIT 1")
    fun getEntitiesWithUrl(url: String): Entities

    @Query("UPDATE history SET updatedTimeStump = :updatedTimeStump WHERE url = :url")
    fun updateByTimeStump(url: String, updatedTimeStump: Long)

    @Query("SELECT EXISTS(SELECT 1 FROM history WHERE name = :name)")
    suspend fun existsByName(name: String): Boolean

    @Query("DELETE FROM history WHERE name = :name")
    suspend fun deleteSongByName(name: String)

    @Query("DELETE FROM history")
    suspend fun deleteAll()

    /** The whole history, the video played last first. */
    @Query("SELECT * FROM history ORDER BY updatedTimeStump DESC")
    fun getAllEntities(): LiveData<List<Entities>>
}
