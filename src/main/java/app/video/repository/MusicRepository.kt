/*
 * Reads the music library once on an IO thread and publishes it as a sorted snapshot in a
 * StateFlow. refreshMusic builds albums from the songs, artists from the albums and folders from
 * the songs, then sorts each list by its tab's stored type and order. updateSort saves the new
 * preference and re-sorts the snapshot already held without reading the device again. Recent songs
 * come from a separate database table, mapped to songs on each emission.
 */
package app.video.repository

import android.content.Context
import app.media2.AlbumRepository
import app.media2.ArtistRepository
import app.media2.FolderUtils
import app.media2.MediaFiles
import app.media2.MediaLibrary
import app.media2.SortPreferences
import app.media2.sortAlbums
import app.media2.sortArtists
import app.media2.sortFolders
import app.media2.sortGenres
import app.media2.sortSongs
import app.music.data.MusicData
import app.music.data.Song2
import app.music.data.toRecentAudioEntity
import app.music.data.toSong
import app.music.sort.SortOrder
import app.music.sort.SortType
import cn.jzvd.demo.models.database.AppDatabase
import cn.jzvd.demo.ui.musicList.MusicListCategory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The music library read from the device's media library: songs, albums, artists, folders and
 * genres, each sorted as its tab's sort preference says, and the recently played songs.
 */
@Singleton
class MusicRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appDatabase: AppDatabase,
    private val preferences: SortPreferences,
) {
    /**
     * Null means nothing has been read yet. Only refreshMusic and updateSort write to it.
     */
    private val _musicData = MutableStateFlow<MusicData?>(null)

    /** Null until the library has been read once. */
    val musicData: StateFlow<MusicData?> = _musicData.asStateFlow()

    /**
     * Emits again whenever the table changes. The order of rows is the one the DAO returns.
     */
    val recentSongs: Flow<List<Song2>> = appDatabase.recentAudioDao().observeAll().map { rows -> rows.map { it.toSong() } }

    suspend fun loadMusic() {
        // Only the first call reads the device; later calls keep the held snapshot. refreshMusic
        // forces a new read.
        if (_musicData.value == null) refreshMusic()
    }

    suspend fun refreshMusic() = withContext(Dispatchers.IO) {
        val songs = MediaFiles.getAudioFiles(context)
        // The order matters: albums are built from the songs, artists from those albums, and
        // folders are grouped from the same songs.
        val albums = AlbumRepository.loadAlbums(context, songs)
        // The snapshot is published only after sorting, so collectors never see an unsorted
        // library.
        _musicData.value = sorted(
            MusicData(
                songs = songs,
                albums = albums,
                artists = ArtistRepository.loadArtists(context, albums),
                folders = FolderUtils.groupSongsByFolder(songs),
                genres = MediaLibrary.loadGenres(context),
            )
        )
    }

    fun renameSong(song: Song2, newName: String) {
        // The held snapshot is not updated, so the old name stays in musicData until the next
        // refreshMusic.
        MediaFiles.renameAudio(context, song.id, newName)
    }

    suspend fun removeSongFromRecent(song: Song2) {
        // Deletes by song id from the table only. Collectors of recentSongs see the change through
        // the DAO flow.
        appDatabase.recentAudioDao().delete(song.id)
    }

    /** The song now playing joins the recent songs at their top, once. */
    suspend fun setCurrentSong(id: Long?) {
        // Returns without changes when id is null, when no library has been read, or when no song
        // has that id.
        val song = _musicData.value?.songs?.firstOrNull { it.id == id } ?: return
        // Deleting first means a song played again leaves a single row, not a duplicate. For a
        // song not in the table, the delete removes nothing.
        appDatabase.recentAudioDao().delete(song.id)
        appDatabase.recentAudioDao().insert(song.toRecentAudioEntity())
    }

    /**
     * PLAYLIST and RECENT have no stored preference and always report NAME_ASC.
     */
    fun getSortOrder(tab: MusicListCategory): SortOrder = when (tab) {
        MusicListCategory.SONGS -> preferences.getSongSortOrder()
        MusicListCategory.ALBUMS -> preferences.getAlbumSortOrder()
        MusicListCategory.ARTIST -> preferences.getArtistSortOrder()
        MusicListCategory.FOLDERS -> preferences.getFolderSortOrder()
        MusicListCategory.GENRES -> preferences.getGenreSortOrder()
        MusicListCategory.PLAYLIST, MusicListCategory.RECENT -> SortOrder.NAME_ASC
    }

    /**
     * Mirrors getSortOrder. PLAYLIST and RECENT always report SONG_NAME.
     */
    fun getSortType(tab: MusicListCategory): SortType = when (tab) {
        MusicListCategory.SONGS -> preferences.getSongSortType()
        MusicListCategory.ALBUMS -> preferences.getAlbumSortType()
        MusicListCategory.ARTIST -> preferences.getArtistSortType()
        MusicListCategory.FOLDERS -> preferences.getFolderSortType()
        MusicListCategory.GENRES -> preferences.getGenreSortType()
        MusicListCategory.PLAYLIST, MusicListCategory.RECENT -> SortType.SONG_NAME
    }

    /** Stores the tab's sort and sorts the library already read by it. */
    fun updateSort(tab: MusicListCategory, type: SortType, order: SortOrder) {
        when (tab) {
            MusicListCategory.SONGS -> preferences.run { setSongSortType(type); setSongSortOrder(order) }
            MusicListCategory.ALBUMS -> preferences.run { setAlbumSortType(type); setAlbumSortOrder(order) }
            MusicListCategory.ARTIST -> preferences.run { setArtistSortType(type); setArtistSortOrder(order) }
            MusicListCategory.FOLDERS -> preferences.run { setFolderSortType(type); setFolderSortOrder(order) }
            MusicListCategory.GENRES -> preferences.run { setGenreSortType(type); setGenreSortOrder(order) }
            // These tabs store nothing, so the return also skips re-sorting.
            MusicListCategory.PLAYLIST, MusicListCategory.RECENT -> return
        }
        // All five lists are re-sorted, because sorted reads every tab's preference. A null
        // snapshot stays null, and the new sort applies when the library is first read.
        _musicData.value = _musicData.value?.let { sorted(it) }
    }

    /**
     * Builds a new MusicData rather than changing the old one. For example, after
     * updateSort(ALBUMS, type, order), getSortType(ALBUMS) here reads back the stored type.
     */
    private fun sorted(music: MusicData) = MusicData(
        songs = music.songs.sortSongs(getSortType(MusicListCategory.SONGS), getSortOrder(MusicListCategory.SONGS)),
        albums = music.albums.sortAlbums(getSortType(MusicListCategory.ALBUMS), getSortOrder(MusicListCategory.ALBUMS)),
        artists = music.artists.sortArtists(getSortType(MusicListCategory.ARTIST), getSortOrder(MusicListCategory.ARTIST)),
        folders = music.folders.sortFolders(getSortType(MusicListCategory.FOLDERS), getSortOrder(MusicListCategory.FOLDERS)),
        genres = music.genres.sortGenres(getSortType(MusicListCategory.GENRES), getSortOrder(MusicListCategory.GENRES)),
    )
}
