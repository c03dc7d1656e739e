/*
 * Room access to the favorites table, where url serves as the lookup and delete key. Rows fall
 * into two groups by timestamp: those with updatedTimeStump are watched as LiveData, newest first,
 * and those with only timeStump are read once. updateByTimeStump moves a row from the second group
 * to the first. Non-suspend queries block, so callers must keep them off the main thread.
 */
package com.caldarel.hdvideoplayer.data.local.favorite

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavoriteDao {
    /**
     * A row whose key clashes with an existing one is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFavoriteEntities(bpEntities: FavoriteEntities)

    @Update
    suspend fun updateDocEntities(bpEntities: FavoriteEntities)

    @Delete
    suspend fun deleteFavoriteEntities(bpEntities: FavoriteEntities)

    @Query("SELECT * FROM favorites WHERE updatedTimeStump IS NOT NULL ORDER BY updatedTimeStump DESC")
    fun getEntitiesWithUpdatedTimeStump(): LiveData<List<FavoriteEntities>>

    @Query("SELECT * FROM favorites WHERE updatedTimeStump IS NULL AND timeStump IS NOT NULL ORDER BY timeStump DESC")
    fun getEntitiesWithUpdatedNew(): List<FavoriteEntities>

    /**
     * Passing 1700 fills updatedTimeStump, so the row moves into the LiveData list. Passing null
     * keeps it in getEntitiesWithUpdatedNew, with timeStump 0 sorting it last.
     */
    @Query("UPDATE favorites SET updatedTimeStump = :updatedTimeStump, timeStump = 0 WHERE url = :path")
    fun updateByTimeStump(path: String, updatedTimeStump: Long?)

    @Query("SELECT * FROM favorites WHERE url = :text")
    fun getEntitiesWithText(text: String): FavoriteEntities

    @Query("SELECT * FROM favorites WHERE url = :path")
    fun getEntitiesWithPath(path: String): FavoriteEntities

    @Query("DELETE FROM favorites WHERE url = :path")
    suspend fun deleteByPath(path: String)

    @Query("DELETE FROM favorites WHERE updatedTimeStump = :timeStamp")
    suspend fun deleteByTime(timeStamp: String)
}
