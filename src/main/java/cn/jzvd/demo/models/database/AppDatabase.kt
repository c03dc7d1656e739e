package cn.jzvd.demo.models.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.music.data.FavoriteVideoEntity
import app.music.data.RecentAudioEntity
import app.music.data.RecentVideoEntity

/** The music and video library's own store: favourite videos, recently played videos and songs. */
@Database(
    entities = [FavoriteVideoEntity::class, RecentVideoEntity::class, RecentAudioEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteVideoDao

    abstract fun recentDao(): RecentVideoDao

    abstract fun recentAudioDao(): RecentAudioDao
}
