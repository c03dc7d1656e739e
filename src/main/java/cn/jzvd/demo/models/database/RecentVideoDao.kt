package cn.jzvd.demo.models.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.music.data.RecentVideoEntity
import kotlinx.coroutines.flow.Flow

/** Recently played videos, the last played first; rows are keyed by the video's id. */
@Dao
interface RecentVideoDao {
    @Query("SELECT * FROM recent_videos ORDER BY id DESC")
    fun observeAll(): Flow<List<RecentVideoEntity>>

    @Insert
    suspend fun insertAll(videos: List<RecentVideoEntity>)

    @Query("DELETE FROM recent_videos WHERE videoId = :id")
    suspend fun delete(id: Long)

    @Query("UPDATE recent_videos SET name = :name WHERE videoId = :id")
    suspend fun updateName(id: Long, name: String)
}
