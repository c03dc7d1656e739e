/*
 * Keeps sort choices and equalizer settings as ints in one private SharedPreferences file, with
 * each key named after a PreferenceKey constant. Sort enums are stored by ordinal, and the typed
 * getters index the enum's entries with the stored number, falling back to a per-category default.
 * observeVideoSortOrder turns changes to the video sort key into a Flow that starts with the
 * current value.
 */
package app.media2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.music.sort.SortOrder
import app.music.sort.VideoSortOrder
import app.music.sort.SortType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SortPreferences(context: Context) {
    
    /**
     * Stored keys are the constant names, so renaming a constant loses its saved value; the
     * equalizer keys have no typed accessors here and go through readInt and writeInt.
     */
    enum class PreferenceKey {
        SONG_SORT_ORDER,
        SONG_SORT_TYPE,
        ALBUM_SORT_ORDER,
        ALBUM_SORT_TYPE,
        ARTIST_SORT_ORDER,
        ARTIST_SORT_TYPE,
        FOLDER_SORT_ORDER,
        FOLDER_SORT_TYPE,
        GENRE_SORT_ORDER,
        GENRE_SORT_TYPE,
        VIDEO_SORT_ORDER,
        EQUALIZER_ENABLED,
        EQUALIZER_PRESET,
        EQUALIZER_BANDS_LEVELS,
        EQUALIZER_BASS_BOOST_LEVEL,
        EQUALIZER_VIRTUALIZER_LEVEL
    }
    
    /**
     * Every instance opens the same named file, so a write through one is seen by the others.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("MUSIC_PLAYER_PREFERENCES", Context.MODE_PRIVATE)
    
    fun readInt(key: PreferenceKey, defaultValue: Int): Int {
        return prefs.getInt(key.name, defaultValue)
    }
    
    fun writeInt(key: PreferenceKey, value: Int) {
        // The androidx edit block applies by default, so the value is visible in memory at once
        // and written to disk in the background.
        prefs.edit { putInt(key.name, value) }
    }
    
    // Song Sort
    fun getSongSortOrder(): SortOrder = SortOrder.entries[readInt(PreferenceKey.SONG_SORT_ORDER, SortOrder.NAME_ASC.ordinal)]
    /**
     * Each category has its own default type: SONG_NAME here, ALBUM_NAME, ARTIST_NAME, FOLDER_NAME
     * and GENRE_NAME below.
     */
    fun getSongSortType(): SortType = SortType.entries[readInt(PreferenceKey.SONG_SORT_TYPE, SortType.SONG_NAME.ordinal)]
    fun setSongSortOrder(sortOrder: SortOrder) = writeInt(PreferenceKey.SONG_SORT_ORDER, sortOrder.ordinal)
    fun setSongSortType(sortType: SortType) = writeInt(PreferenceKey.SONG_SORT_TYPE, sortType.ordinal)
    
    // Album Sort
    fun getAlbumSortOrder(): SortOrder = SortOrder.entries[readInt(PreferenceKey.ALBUM_SORT_ORDER, SortOrder.NAME_ASC.ordinal)]
    fun getAlbumSortType(): SortType = SortType.entries[readInt(PreferenceKey.ALBUM_SORT_TYPE, SortType.ALBUM_NAME.ordinal)]
    fun setAlbumSortOrder(sortOrder: SortOrder) = writeInt(PreferenceKey.ALBUM_SORT_ORDER, sortOrder.ordinal)
    fun setAlbumSortType(sortType: SortType) = writeInt(PreferenceKey.ALBUM_SORT_TYPE, sortType.ordinal)
    
    // Artist Sort
    fun getArtistSortOrder(): SortOrder = SortOrder.entries[readInt(PreferenceKey.ARTIST_SORT_ORDER, SortOrder.NAME_ASC.ordinal)]
    fun getArtistSortType(): SortType = SortType.entries[readInt(PreferenceKey.ARTIST_SORT_TYPE, SortType.ARTIST_NAME.ordinal)]
    fun setArtistSortOrder(sortOrder: SortOrder) = writeInt(PreferenceKey.ARTIST_SORT_ORDER, sortOrder.ordinal)
    fun setArtistSortType(sortType: SortType) = writeInt(PreferenceKey.ARTIST_SORT_TYPE, sortType.ordinal)
    
    // Folder Sort
    fun getFolderSortOrder(): SortOrder = SortOrder.entries[readInt(PreferenceKey.FOLDER_SORT_ORDER, SortOrder.NAME_ASC.ordinal)]
    fun getFolderSortType(): SortType = SortType.entries[readInt(PreferenceKey.FOLDER_SORT_TYPE, SortType.FOLDER_NAME.ordinal)]
    fun setFolderSortOrder(sortOrder: SortOrder) = writeInt(PreferenceKey.FOLDER_SORT_ORDER, sortOrder.ordinal)
    fun setFolderSortType(sortType: SortType) = writeInt(PreferenceKey.FOLDER_SORT_TYPE, sortType.ordinal)
    
    // Genre Sort
    fun getGenreSortOrder(): SortOrder = SortOrder.entries[readInt(PreferenceKey.GENRE_SORT_ORDER, SortOrder.NAME_ASC.ordinal)]
    fun getGenreSortType(): SortType = SortType.entries[readInt(PreferenceKey.GENRE_SORT_TYPE, SortType.GENRE_NAME.ordinal)]
    fun setGenreSortOrder(sortOrder: SortOrder) = writeInt(PreferenceKey.GENRE_SORT_ORDER, sortOrder.ordinal)
    fun setGenreSortType(sortType: SortType) = writeInt(PreferenceKey.GENRE_SORT_TYPE, sortType.ordinal)
    
    // Video Sort
    fun getVideoSortOrder(): VideoSortOrder = VideoSortOrder.entries[readInt(PreferenceKey.VIDEO_SORT_ORDER, VideoSortOrder.DATE_DESC.ordinal)]
    fun setVideoSortOrder(sortOrder: VideoSortOrder) = writeInt(PreferenceKey.VIDEO_SORT_ORDER, sortOrder.ordinal)
    
    fun observeVideoSortOrder(): Flow<VideoSortOrder> = callbackFlow {
        // Fires for every key in the file, so other keys are filtered out here.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == PreferenceKey.VIDEO_SORT_ORDER.name) {
                // trySend is used because the listener runs outside the coroutine and cannot
                // suspend.
                trySend(getVideoSortOrder())
            }
        }
        // Registering before the first send means a change made right after the initial read still
        // reaches the collector.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(getVideoSortOrder())
        // Keeps the flow open until the collector cancels, then removes the listener so the
        // preferences stop calling it.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
