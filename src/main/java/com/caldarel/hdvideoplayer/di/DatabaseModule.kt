/*
 * Hilt module in the singleton component that wires the Room database and everything derived from
 * it. provideAppDatabase builds a single AppDatabase, and the DAO providers and Repository all
 * take that instance. The DAO providers are unscoped, so each injection calls the accessor again
 * on that same database. It also re-exposes the application context as an unqualified Context.
 */
package com.caldarel.hdvideoplayer.di

import android.content.ContentResolver
import android.content.Context
import androidx.room.Room
import com.caldarel.hdvideoplayer.data.local.AppDatabase
import com.caldarel.hdvideoplayer.data.local.PrivateFolderDAO
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.playlist.dao.PlayListAudioDao
import com.caldarel.hdvideoplayer.ui.playlist.dao.PlaylistDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    fun playlistDao(appDatabase: AppDatabase): PlaylistDao {
        return appDatabase.playlistDao()
    }

    @Provides
    fun playlistAudioDao(appDatabase: AppDatabase): PlayListAudioDao {
        return appDatabase.audioDao()
    }


    @Provides
    @Singleton
    fun getContentResolver(@ApplicationContext context: Context): ContentResolver {
        return context.contentResolver

    }

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a migration, which erases stored playlists and private-folder
        // data.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "NORMELIA_VIDEO_APP_DATABASE.dp"
        ).fallbackToDestructiveMigration().build()
    }

    @Singleton
    @Provides
    fun providesRepository(appDatabase: AppDatabase): Repository {
        return Repository(appDatabase)
    }

    @Provides
    fun provideDatabaseDAO(appDatabase: AppDatabase): PrivateFolderDAO {
        return appDatabase.privateFolderDAO()
    }

    /**
     * This unqualified Context binding is what lets ApiModule's InAppPurchases take a plain
     * Context; it always resolves to the application context and never to an Activity.
     */
    @Provides
    @Singleton
    fun getContext(@ApplicationContext context: Context): Context {
        return context
    }

}
