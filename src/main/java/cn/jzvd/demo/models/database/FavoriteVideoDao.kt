/*
 * Room access to the favourite videos table: a live list to observe, plus suspend writes and a
 * membership check, each keyed by the video id.
 */
package cn.jzvd.demo.models.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.music.data.FavoriteVideoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteVideoDao {
    @Query("SELECT * FROM favorite_videos")
    fun observeAll(): Flow<List<FavoriteVideoEntity>>

    /**
     * With REPLACE, a row that clashes on a key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(videos: List<FavoriteVideoEntity>)

    @Query("DELETE FROM favorite_videos WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("UPDATE favorite_videos SET name = :name WHERE id = :id")
    suspend fun updateName(id: Long, name: String)

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorite_videos WHERE id = :id)")
    suspend fun isFavorite(id: Long): Boolean
}
