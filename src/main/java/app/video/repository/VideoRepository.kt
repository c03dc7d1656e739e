/*
 * Keeps the app's video library as flows: scanned MediaStore folders live in a state flow, while
 * favorites and recent history come from Room tables and are joined into one folder list ending
 * with a "recent" folder. A content observer starts a rescan on IO whenever MediaStore video
 * entries change, and an atomic flag stops rescans from overlapping. Each time the favorites or
 * recent table emits, rows still held in the legacy database are copied into Room and deleted from
 * the legacy store.
 */
package app.video.repository

import android.app.Application
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.room.withTransaction
import app.db.DatabaseHelper
import cn.jzvd.demo.models.database.AppDatabase
import app.media2.FolderUtils
import app.media2.MediaFiles
import app.media2.PermissionHelper
import app.media2.SortPreferences
import app.media2.sortFiles
import app.music.data.FavoriteVideoEntity
import app.music.data.RecentVideoEntity
import app.music.data.VideoFolder
import app.music.data.VideoItem
import app.music.data.toFavoriteEntity
import app.music.data.toRecentEntity
import app.music.data.toVideo
import app.music.data.withFavorites
import app.music.sort.VideoSortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoRepository @Inject constructor(
    private val app: Application,
    private val db: DatabaseHelper,
    private val appDatabase: AppDatabase,
    private val preferences: SortPreferences
) {
    /**
     * SupervisorJob keeps one failed rescan from cancelling the scope and the rescans launched
     * after it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Re-sorts whenever the favorites table or the stored sort order changes; while legacy rows
     * remain, the migrated rows are emitted in place of the Room list.
     */
    private val favoritesFlow = combine(
        appDatabase.favoriteDao().observeAll(),
        preferences.observeVideoSortOrder()
    ) { favorites, sortOrder ->
        migrateFavoritesToRoom(favorites).map { it.toVideo(true) }.sortFiles(sortOrder)
    }

    private val recentFlow = appDatabase.recentDao().observeAll()
        .map { recent ->
            migrateRecentToRoom(recent).map { it.toVideo() }
        }

    /**
     * Null means no scan has finished yet, which differs from the empty list set after a failed
     * scan.
     */
    private val _allVideosFolders = MutableStateFlow<List<VideoFolder>?>(null)
    val favorites: Flow<List<VideoItem>> = favoritesFlow
    /**
     * combine emits only after all three sources have emitted once; folders are ordered by
     * lowercase directory name, so /b/apple comes before /a/Zoo, and "recent" is appended last.
     */
    val allVideosFolders: Flow<List<VideoFolder>?> = combine(
        _allVideosFolders, favorites, recentFlow
    ) { all, favorites, recent ->
        all?.map { it.withFavorites(favorites) }
            ?.sortedBy { File(it.path).name.lowercase() }
            ?.toMutableList()
            ?.apply { add(
                VideoFolder("recent", recent)
            )}
    }

    // Prevents overlapping folder refreshes
    private val migrating = AtomicBoolean(false)

    init {
        // Passing true also reports changes to individual item URIs under the collection;
        // callbacks arrive on the main looper.
        app.contentResolver.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    scope.launch(Dispatchers.IO) {
                        // Reads the sort order current at the moment of the change.
                        refreshFolders(getSortOrder())
                    }
                }
            }
        )
    }

    /**
     * Without a finished scan, or with an id not found in any scanned folder, nothing is recorded.
     */
    suspend fun addToRecent(deletedId: Long?) {
        if (deletedId == null) return

        _allVideosFolders.value?.let { folders ->
            folders.find { it.videos.any { it.id == deletedId } }?.let { folder ->
                folder.videos.find { it.id == deletedId }?.let { video ->
                    appDatabase.withTransaction {
                        // Delete then insert in one transaction replaces any existing row for this
                        // id instead of adding a second one.
                        appDatabase.recentDao().delete(video.id)
                        appDatabase.recentDao().insertAll(listOf(video.toRecentEntity()))
                    }
                }
            }
        }
    }

    suspend fun removeFavorite(video: VideoItem) {
        appDatabase.favoriteDao().delete(video.id)
    }

    suspend fun removeRecent(video: VideoItem) {
        appDatabase.recentDao().delete(video.id)
    }

    // Moves favorites left in the legacy database into Room
    suspend fun migrateFavoritesToRoom(
        favorites: List<FavoriteVideoEntity>,
    ): List<FavoriteVideoEntity> {
        // An empty legacy result means migration is done, so the Room list passes through
        // unchanged.
        val notMigrated = db.getFavorites()
        if (notMigrated.isEmpty()) {
            return favorites
        }
        val withDates = notMigrated.map {
            // Null path or name becomes an empty string; a missing modification date becomes 0.
            FavoriteVideoEntity(it.id, it.path ?: "", it.name ?: "", it.size, it.duration, it.width, it.height, MediaFiles.getDateModified(app, it.id) ?: 0L)
        }
        appDatabase.favoriteDao().insertAll(withDates)
        notMigrated.forEach { db.deleteFavorite(it.id) }
        // Returns only the migrated rows, not merged with the incoming Room list.
        return withDates
    }

    // Moves history left in the legacy database into Room
    suspend fun migrateRecentToRoom(
        recent: List<RecentVideoEntity>,
    ): List<RecentVideoEntity> {
        val notMigrated = db.getHistory()
        if (notMigrated.isEmpty()) {
            return recent
        }
        // Ids that get no date pair back from MediaStore are left out of the inserted rows.
        val withDates = MediaFiles.getDateModifiedPairs(app, notMigrated.map { it.id }).mapNotNull { (id, dateModified) ->
            val song = notMigrated.find { it.id == id.toInt().toLong() }
            if (song != null){
                RecentVideoEntity(videoId = song.id, path = song.path ?: "", name = song.name ?: "", size = song.size, duration = song.duration, width = song.width, height = song.height, lastModified = dateModified)
            } else null
        }
        appDatabase.recentDao().insertAll(withDates)
        // Every legacy history row is deleted here, including ones that were left out above.
        notMigrated.forEach { db.deleteHistory(it.id) }
        return withDates
    }


    fun getSortOrder() = preferences.getVideoSortOrder()

    fun setSortOrder(sortOrder: VideoSortOrder) {
        preferences.setVideoSortOrder(sortOrder)
    }

    suspend fun updateFavoriteName(video: VideoItem, name: String) {
        appDatabase.favoriteDao().updateName(video.id, name)
    }

    suspend fun updateRecentName(video: VideoItem, name: String) {
        appDatabase.recentDao().updateName(video.id, name)
    }

    suspend fun toggleFavorite(video: VideoItem) {
        val dao = appDatabase.favoriteDao()
        // The check and the following write are separate calls, not one transaction.
        val isFav = dao.isFavorite(video.id)
        if (isFav) dao.delete(video.id) else dao.insertAll(listOf(video.toFavoriteEntity()))
    }

    suspend fun refreshFolders(sortOrder: VideoSortOrder) {
        if (!PermissionHelper.isMediaPermissionGranted(app)) return
        // If a scan is already running, this call returns at once instead of waiting or queueing
        // another scan.
        if (!migrating.compareAndSet(false, true)) return
        try {
            _allVideosFolders.value = FolderUtils.groupVideosByFolder(MediaFiles.getVideoFiles(app, sortOrder))
        } catch (e: Exception) {
            // After a failure, collectors get an empty folder list (still followed by "recent")
            // rather than null.
            _allVideosFolders.value = emptyList()
            e.printStackTrace()
        } finally {
            // Clears the flag on success, failure or cancellation, so later refreshes can run.
            migrating.set(false)
        }
    }
}
