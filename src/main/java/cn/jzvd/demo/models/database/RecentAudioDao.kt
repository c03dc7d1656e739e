package cn.jzvd.demo.models.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.music.data.RecentAudioEntity
import kotlinx.coroutines.flow.Flow

/** Recently played songs, the last played first; rows are keyed by the song's id. */
@Dao
interface RecentAudioDao {
    @Query("SELECT * FROM recent_audio_songs ORDER BY id DESC")
    fun observeAll(): Flow<List<RecentAudioEntity>>

    @Insert
    suspend fun insert(song: RecentAudioEntity)

    @Query("DELETE FROM recent_audio_songs WHERE songId = :songId")
    suspend fun delete(songId: Long)
}
