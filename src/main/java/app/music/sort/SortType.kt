package app.music.sort

import androidx.annotation.StringRes
import com.bpva.video.player.free.R

/** What a music tab sorts by, with the orders that fit it (the first is the default); stored by ordinal. */
enum class SortType(@StringRes val title: Int, val orders: List<SortOrder>) {
    SONG_NAME(R.string.sort_type_song_name, NAMES),
    ALBUM_NAME(R.string.sort_type_album_name, NAMES),
    ARTIST_NAME(R.string.sort_type_artist_name, NAMES),
    FOLDER_NAME(R.string.sort_type_folder_name, NAMES),
    GENRE_NAME(R.string.sort_type_genre_name, NAMES),
    SONG_NUMBER(R.string.sort_type_song_number, COUNTS),
    ALBUM_NUMBER(R.string.sort_type_album_number, COUNTS),
}

private val NAMES get() = listOf(SortOrder.NAME_ASC, SortOrder.NAME_DESC)
private val COUNTS get() = listOf(SortOrder.COUNT_DESC, SortOrder.COUNT_ASC)
