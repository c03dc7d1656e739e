/*
 * Builds the music and video library's stores once for the whole app on the application context,
 * so they outlive any single screen and are shared by everything Hilt injects them into.
 */
package cn.jzvd.demo.models.database

import android.content.Context
import androidx.room.Room
import app.db.DatabaseHelper
import app.media2.SortPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The music and video library's stores: its Room database, the legacy SQLite helper and the sort preferences. */
@Module
@InstallIn(SingletonComponent::class)
object AppDatabaseModule {
    /**
     * Singleton scoping gives the app one Room instance and one connection pool, and Room opens
     * the database file on first use, not here.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "music_video_library.db").build()

    /**
     * Not scoped here, so whether injections share a helper rests on DatabaseHelper.getInstance.
     */
    @Provides
    fun provideDatabaseHelper(@ApplicationContext context: Context): DatabaseHelper = DatabaseHelper.getInstance(context)

    /**
     * One instance, so every screen reads and writes the same sort choices.
     */
    @Provides
    @Singleton
    fun provideSortPreferences(@ApplicationContext context: Context): SortPreferences = SortPreferences(context)
}
