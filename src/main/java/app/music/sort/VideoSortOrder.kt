package app.music.sort

import androidx.annotation.StringRes
import com.bpva.video.player.free.R

/** Order of the video lists; stored by ordinal in SortPreferences. */
enum class VideoSortOrder(@StringRes val title: Int, private val ascending: Boolean) {
    NAME_ASC(R.string.sort_name_asc, true),
    NAME_DESC(R.string.sort_name_desc, false),
    DATE_ASC(R.string.sort_date_asc, true),
    DATE_DESC(R.string.sort_date_desc, false),
    SIZE_ASC(R.string.sort_size_asc, true),
    SIZE_DESC(R.string.sort_size_desc, false);

    fun <T> sort(list: List<T>, selector: (T) -> Comparable<*>?): List<T> =
        list.sortedWith(if (ascending) compareBy(selector) else compareByDescending(selector))
}
