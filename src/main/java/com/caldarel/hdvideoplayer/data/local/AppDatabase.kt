/*
 * Declares the app's Room database: eight entity classes become its tables and five abstract
 * getters hand out the DAOs, which Room implements.
 */
package com.caldarel.hdvideoplayer.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteDao
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities
import com.caldarel.hdvideoplayer.ui.playlist.dao.PlayListAudioDao
import com.caldarel.hdvideoplayer.ui.playlist.dao.PlaylistDao
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

/**
 * Changing any of these entities' columns needs a higher version and a migration, or Room rejects
 * an existing database file; with exportSchema false no schema file is written.
 */
@Database(
    entities = [
        Entities::class, FavoriteEntities::class, PlaylistModel::class, VideoEntityPlayList::class,
        PlaylistAudioModel::class, Audio::class, VideoEntity::class, AudioEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): EntitiesDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun audioDao(): PlayListAudioDao
    abstract fun privateFolderDAO(): PrivateFolderDAO
}
